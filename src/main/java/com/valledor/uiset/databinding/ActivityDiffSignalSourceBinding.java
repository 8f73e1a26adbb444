/*
 * Gives typed access to the views of the activity_diff_signal_source layout: a frame layout, a
 * text view and a toolbar view, held in final fields that the protected constructor sets once. The
 * inflate overloads build the view tree through DataBindingUtil, and the bind overloads attach to
 * a view already inflated from that layout. Overloads without a DataBindingComponent pass
 * DataBindingUtil's default component and delegate. Every result is cast from ViewDataBinding to
 * this type, and a concrete subclass does the view lookup.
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
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valledor.uiset.R;

public abstract class ActivityDiffSignalSourceBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayoutDiff;

  @NonNull
  public final TextView spinnerDiffMenu;

  @NonNull
  public final View toolbar;

  /**
   * Passes the component, root and observable-field count to ViewDataBinding, then stores the
   * three views, which the subclass has already resolved from the layout.
   */
  protected ActivityDiffSignalSourceBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameLayoutDiff, TextView spinnerDiffMenu, View toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayoutDiff = frameLayoutDiff;
    this.spinnerDiffMenu = spinnerDiffMenu;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityDiffSignalSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDiffSignalSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters and may be null.
    return (ActivityDiffSignalSourceBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_diff_signal_source, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDiffSignalSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDiffSignalSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Same as the four-argument form with a null parent and attachToRoot false, so the tree comes
    // back detached.
    return (ActivityDiffSignalSourceBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_diff_signal_source, null, false, component);
  }

  public static ActivityDiffSignalSourceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDiffSignalSourceBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Reuses or creates the binding for a view already inflated from activity_diff_signal_source
    // instead of inflating a new one.
    return (ActivityDiffSignalSourceBinding)bind(component, view, R.layout.activity_diff_signal_source);
  }
}
