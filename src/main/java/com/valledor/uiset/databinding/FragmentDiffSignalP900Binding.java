/*
 * Gives typed access to the fragment_diff_signal_p900 layout: two Buttons, three EditTexts, two
 * ConstraintLayout Guidelines, four LinearLayouts and a TextView. They are held in final fields
 * that the protected constructor sets once. The inflate overloads build the tree through
 * DataBindingUtil, and the bind overloads attach to a tree already inflated from that layout.
 * Overloads that lack a DataBindingComponent pass DataBindingUtil's default and delegate. Each
 * result is cast from ViewDataBinding to this type, and a subclass supplies the resolved views to
 * the constructor.
 */
package com.valledor.uiset.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valledor.uiset.R;

public abstract class FragmentDiffSignalP900Binding extends ViewDataBinding {
  @NonNull
  public final Button btnGet;

  @NonNull
  public final Button btnUse;

  @NonNull
  public final EditText editBaseStationId;

  @NonNull
  public final EditText editSegment;

  @NonNull
  public final EditText editZone;

  /**
   * Guidelines are invisible ConstraintLayout positioning helpers; like any view with an id, they
   * get a field.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final LinearLayout layoutBaseStationId;

  @NonNull
  public final LinearLayout layoutSegment;

  @NonNull
  public final LinearLayout layoutState;

  @NonNull
  public final LinearLayout layoutZone;

  @NonNull
  public final TextView tvUseState;

  /**
   * Subclasses must pass views in this parameter order. The three EditTexts, two Guidelines and
   * four LinearLayouts share types, so a swapped argument compiles yet binds the wrong view to a
   * field.
   */
  protected FragmentDiffSignalP900Binding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnGet, Button btnUse, EditText editBaseStationId,
      EditText editSegment, EditText editZone, Guideline guidelineLeft, Guideline guidelineRight,
      LinearLayout layoutBaseStationId, LinearLayout layoutSegment, LinearLayout layoutState,
      LinearLayout layoutZone, TextView tvUseState) {
    // The count passed here is how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGet = btnGet;
    this.btnUse = btnUse;
    this.editBaseStationId = editBaseStationId;
    this.editSegment = editSegment;
    this.editZone = editZone;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.layoutBaseStationId = layoutBaseStationId;
    this.layoutSegment = layoutSegment;
    this.layoutState = layoutState;
    this.layoutZone = layoutZone;
    this.tvUseState = tvUseState;
  }

  @NonNull
  public static FragmentDiffSignalP900Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDiffSignalP900Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters, and root may be null.
    return (FragmentDiffSignalP900Binding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_diff_signal_p900, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDiffSignalP900Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDiffSignalP900Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Same as the four-argument form with a null parent and attachToRoot false, so the tree is
    // returned unattached.
    return (FragmentDiffSignalP900Binding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_diff_signal_p900, null, false, component);
  }

  public static FragmentDiffSignalP900Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentDiffSignalP900Binding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Reuses or creates the binding for a view already inflated from fragment_diff_signal_p900
    // rather than inflating a new one.
    return (FragmentDiffSignalP900Binding)bind(component, view, R.layout.fragment_diff_signal_p900);
  }
}
