package com.valledor.uiset.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valledor.uiset.R;

/**
 * Binding for layout fragment_ice_qx_config. Its only view reference is the included layout_valledor_qx, exposed as a nested binding.
 */
public abstract class FragmentIceQxConfigBinding extends ViewDataBinding {
  @NonNull
  public final LayoutValledorQxBinding layoutValledor;

  protected FragmentIceQxConfigBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LayoutValledorQxBinding layoutValledor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutValledor = layoutValledor;
    setContainedBinding(this.layoutValledor);
  }

  @NonNull
  public static FragmentIceQxConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentIceQxConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (FragmentIceQxConfigBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_ice_qx_config, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIceQxConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentIceQxConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (FragmentIceQxConfigBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_ice_qx_config, null, false, component);
  }

  public static FragmentIceQxConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentIceQxConfigBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (FragmentIceQxConfigBinding)bind(component, view, R.layout.fragment_ice_qx_config);
  }
}
