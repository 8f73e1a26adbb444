/*
 * Gives typed access to the fragment_cmcc_diff layout: two Buttons, a custom BubblingTextView, two
 * RelativeLayouts and four TextViews. They are held in final fields that the protected constructor
 * sets once. The inflate overloads build the tree through DataBindingUtil, and the bind overloads
 * attach to a tree already inflated from that layout. Overloads without a DataBindingComponent
 * pass DataBindingUtil's default and delegate to the fuller form, and each result is cast to this
 * type.
 */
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valledor.uiset.R;
import com.valledor.uiwidgets.view.BubblingTextView;

public abstract class FragmentCmccDiffBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBuy;

  @NonNull
  public final Button btnUse;

  @NonNull
  public final BubblingTextView btvActivationDate;

  @NonNull
  public final RelativeLayout rlAccount;

  @NonNull
  public final RelativeLayout rlActivationDate;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAccountText;

  @NonNull
  public final TextView tvDateNull;

  @NonNull
  public final TextView tvUseState;

  /**
   * A subclass passes views in exactly this parameter order. Two Buttons, two RelativeLayouts and
   * four TextViews share types, so a swapped argument compiles and silently binds the wrong view.
   */
  protected FragmentCmccDiffBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnBuy, Button btnUse, BubblingTextView btvActivationDate,
      RelativeLayout rlAccount, RelativeLayout rlActivationDate, TextView tvAccount,
      TextView tvAccountText, TextView tvDateNull, TextView tvUseState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuy = btnBuy;
    this.btnUse = btnUse;
    this.btvActivationDate = btvActivationDate;
    this.rlAccount = rlAccount;
    this.rlActivationDate = rlActivationDate;
    this.tvAccount = tvAccount;
    this.tvAccountText = tvAccountText;
    this.tvDateNull = tvDateNull;
    this.tvUseState = tvUseState;
  }

  @NonNull
  public static FragmentCmccDiffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCmccDiffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters, and
    // root may be null.
    return (FragmentCmccDiffBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_cmcc_diff, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCmccDiffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCmccDiffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Equivalent to passing a null parent and attachToRoot false, so the tree is returned
    // detached.
    return (FragmentCmccDiffBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_cmcc_diff, null, false, component);
  }

  public static FragmentCmccDiffBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCmccDiffBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Reuses or creates the binding for a view already inflated from fragment_cmcc_diff instead of
    // inflating a new tree.
    return (FragmentCmccDiffBinding)bind(component, view, R.layout.fragment_cmcc_diff);
  }
}
