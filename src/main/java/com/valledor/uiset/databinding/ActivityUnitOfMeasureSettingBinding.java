/*
 * Gives typed access to the activity_unit_of_measure_setting layout: a radio group, two radio
 * buttons, five LinearLayouts and five TextViews. They are held in final fields that the protected
 * constructor sets once. The inflate overloads build the tree through DataBindingUtil, bind
 * attaches to a tree already inflated from that layout, and overloads lacking a
 * DataBindingComponent pass DataBindingUtil's default and delegate. A subclass resolves each view
 * and passes them to the constructor in its parameter order. A view added to the layout therefore
 * needs a field, a parameter and a matching argument there.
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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.valledor.uiset.R;

public abstract class ActivityUnitOfMeasureSettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llMeasureArea;

  @NonNull
  public final LinearLayout llMeasureHeight;

  @NonNull
  public final LinearLayout llMeasureLength;

  @NonNull
  public final LinearLayout llMeasureSpeed;

  @NonNull
  public final LinearLayout llMeasureVolume;

  @NonNull
  public final RadioButton rbUnitOfInch;

  @NonNull
  public final RadioButton rbUnitOfMetric;

  @NonNull
  public final RadioGroup rgUnitChoice;

  @NonNull
  public final TextView tvAreaUnit;

  @NonNull
  public final TextView tvHeightUnit;

  @NonNull
  public final TextView tvLengthUnit;

  @NonNull
  public final TextView tvSpeedUnit;

  @NonNull
  public final TextView tvVolumeUnit;

  /**
   * The parameter order is the contract the subclass call follows. Swapping two arguments of the
   * same type, such as two of the five LinearLayouts or two of the five TextViews, still compiles
   * but binds the wrong view to a field.
   */
  protected ActivityUnitOfMeasureSettingBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llMeasureArea, LinearLayout llMeasureHeight,
      LinearLayout llMeasureLength, LinearLayout llMeasureSpeed, LinearLayout llMeasureVolume,
      RadioButton rbUnitOfInch, RadioButton rbUnitOfMetric, RadioGroup rgUnitChoice,
      TextView tvAreaUnit, TextView tvHeightUnit, TextView tvLengthUnit, TextView tvSpeedUnit,
      TextView tvVolumeUnit) {
    // The count passed here is the number of observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.llMeasureArea = llMeasureArea;
    this.llMeasureHeight = llMeasureHeight;
    this.llMeasureLength = llMeasureLength;
    this.llMeasureSpeed = llMeasureSpeed;
    this.llMeasureVolume = llMeasureVolume;
    this.rbUnitOfInch = rbUnitOfInch;
    this.rbUnitOfMetric = rbUnitOfMetric;
    this.rgUnitChoice = rgUnitChoice;
    this.tvAreaUnit = tvAreaUnit;
    this.tvHeightUnit = tvHeightUnit;
    this.tvLengthUnit = tvLengthUnit;
    this.tvSpeedUnit = tvSpeedUnit;
    this.tvVolumeUnit = tvVolumeUnit;
  }

  @NonNull
  public static ActivityUnitOfMeasureSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUnitOfMeasureSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // parameters and may be null.
    return (ActivityUnitOfMeasureSettingBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_unit_of_measure_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUnitOfMeasureSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUnitOfMeasureSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Same as the four-argument form with a null parent and attachToRoot false, so the returned
    // tree is detached.
    return (ActivityUnitOfMeasureSettingBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_unit_of_measure_setting, null, false, component);
  }

  public static ActivityUnitOfMeasureSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityUnitOfMeasureSettingBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Reuses or creates the binding for a view already inflated from
    // activity_unit_of_measure_setting rather than inflating again.
    return (ActivityUnitOfMeasureSettingBinding)bind(component, view, R.layout.activity_unit_of_measure_setting);
  }
}
