package com.valledor.uiset.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.valledor.uiset.R;

/**
 * Typed holder for fragment_ice_config: the base station row (sn, distance, drop-down icon, bottom line), a state label and a use button.
 */
public abstract class FragmentIceConfigBinding extends ViewDataBinding {
  @NonNull
  public final Button btnUse;

  @NonNull
  public final ImageView ivDropDown;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvSn;

  @NonNull
  public final TextView tvUseState;

  @NonNull
  public final View vBottomGlideLine;

  protected FragmentIceConfigBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnUse, ImageView ivDropDown, TextView tvDistance, TextView tvSn, TextView tvUseState, View vBottomGlideLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUse = btnUse;
    this.ivDropDown = ivDropDown;
    this.tvDistance = tvDistance;
    this.tvSn = tvSn;
    this.tvUseState = tvUseState;
    this.vBottomGlideLine = vBottomGlideLine;
  }

  @NonNull
  public static FragmentIceConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentIceConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (FragmentIceConfigBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_ice_config, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIceConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentIceConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (FragmentIceConfigBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_ice_config, null, false, component);
  }

  public static FragmentIceConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentIceConfigBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (FragmentIceConfigBinding)bind(component, view, R.layout.fragment_ice_config);
  }
}
