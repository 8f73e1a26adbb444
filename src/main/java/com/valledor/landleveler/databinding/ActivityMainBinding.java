/*
 * Holds typed references to the views of the activity_main layout, so callers reach each view as a
 * final field instead of looking it up by id. The static inflate overloads create the layout
 * through DataBindingUtil, and the bind overloads attach to a view tree already built from that
 * layout. Both paths return an instance of a concrete subclass, whose construction passes every
 * view through the protected constructor here. Inside that constructor the binding of the included
 * left-top layout is linked to this binding as a contained binding. Overloads that take no
 * DataBindingComponent fall back to DataBindingUtil's default component, so plain inflate and bind
 * calls use whatever default the app has registered, or null if none was set.
 */
package com.valledor.landleveler.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valledor.landleveler.OLMapView;
import com.valledor.landleveler.R;
import com.valledor.uiwidgets.view.AutoAdaptiveLinearLayout;
import com.valledor.uiwidgets.view.AutoAdaptiveRecyclerView;
import com.valledor.uiwidgets.view.AutoAdaptiveRelativeLayout;
import com.valledor.uiwidgets.view.AutoAdaptiveSizeButton;
import com.valledor.uiwidgets.view.AutoAdaptiveSizeImageView;
import com.valledor.uiwidgets.view.AutoAdaptiveSizeTextView;
import com.valledor.uiwidgets.view.IgAltitudeColorbar;
import com.valledor.uiwidgets.view.IgLevelInstrument;
import com.valledor.uiwidgets.view.RtkButton;
import com.valledor.uiwidgets.view.RulerView;

/**
 * Declared abstract, so callers never construct it directly and always obtain instances from
 * inflate or bind; the abstract binding logic inherited from ViewDataBinding is left for the
 * concrete subclass to supply.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned exactly once in the constructor, so a reference read
   * from a binding stays the same object for that binding's whole life; showing a fresh view tree
   * means obtaining a new binding, not reassigning fields. The NonNull annotation is a promise to
   * callers that they can use these references without null checks.
   */
  @NonNull
  public final AutoAdaptiveLinearLayout allChangWorkView;

  @NonNull
  public final AutoAdaptiveSizeTextView btnChangeSlop;

  @NonNull
  public final AutoAdaptiveRelativeLayout btnChangetype;

  @NonNull
  public final AutoAdaptiveRelativeLayout btnChangeworkview;

  @NonNull
  public final AutoAdaptiveSizeTextView btnCloseNew;

  @NonNull
  public final AutoAdaptiveSizeButton btnSetcursorToablineNew;

  @NonNull
  public final AutoAdaptiveSizeButton btnUseNew;

  @NonNull
  public final AutoAdaptiveSizeTextView btnUseab;

  @NonNull
  public final AutoAdaptiveLinearLayout compassView;

  @NonNull
  public final AutoAdaptiveRecyclerView historylistNew;

  @NonNull
  public final AutoAdaptiveSizeImageView iconStartStopWork;

  @NonNull
  public final AutoAdaptiveSizeImageView imgPdMeterView;

  @NonNull
  public final AutoAdaptiveSizeImageView imgPdTopo;

  @NonNull
  public final AutoAdaptiveSizeImageView indicatorGoDownGray;

  @NonNull
  public final AutoAdaptiveSizeImageView indicatorGoDownGreen;

  @NonNull
  public final AutoAdaptiveSizeImageView indicatorGoUpGray;

  @NonNull
  public final AutoAdaptiveSizeImageView indicatorGoUpGreen;

  @NonNull
  public final AutoAdaptiveSizeImageView ivCompassNew;

  @NonNull
  public final AutoAdaptiveSizeImageView ivMaptypeNew;

  @NonNull
  public final AutoAdaptiveSizeTextView ivSetAPointNew;

  @NonNull
  public final AutoAdaptiveSizeTextView ivSetBPointNew;

  @NonNull
  public final AutoAdaptiveSizeImageView ivSetOffsetNew;

  @NonNull
  public final AutoAdaptiveSizeImageView ivSettingNew;

  @NonNull
  public final AutoAdaptiveSizeImageView ivWheelNew;

  @NonNull
  public final AutoAdaptiveLinearLayout layAuto;

  @NonNull
  public final AutoAdaptiveLinearLayout layHistoryAblineNew;

  @NonNull
  public final RelativeLayout layLeftBottomFunNew;

  @NonNull
  public final AutoAdaptiveRelativeLayout layLeftmenu;

  @NonNull
  public final AutoAdaptiveLinearLayout layMaptype;

  @NonNull
  public final AutoAdaptiveLinearLayout layNav;

  /**
   * Unlike its neighbours this field holds a binding for an included layout rather than a view, so
   * the views of that sub-layout are reached through this object's own fields, for example
   * leftTopView followed by one of its members.
   */
  @NonNull
  public final LayoutMainLeftTopViewBinding leftTopView;

  @NonNull
  public final LinearLayout llAbPointNew;

  @NonNull
  public final LinearLayout llDeviation2;

  @NonNull
  public final AutoAdaptiveLinearLayout llNewWork;

  @NonNull
  public final AutoAdaptiveLinearLayout llRightNew;

  @NonNull
  public final LinearLayout llSetOfffsetNew;

  @NonNull
  public final LinearLayout panelLAndRDeviation;

  @NonNull
  public final ConstraintLayout panelLevelControl;

  /**
   * Typed as a custom instrument widget rather than a plain layout, so any code that drives the
   * level display calls its own API through this reference; the matching constructor parameter
   * must keep the same type.
   */
  @NonNull
  public final IgLevelInstrument panelLevelRuler;

  @NonNull
  public final LinearLayout panelPushAndPull;

  @NonNull
  public final LinearLayout panelRiseAndDecline;

  @NonNull
  public final IgAltitudeColorbar pdAltitudeColorbar;

  @NonNull
  public final LinearLayout pdSencondTargetPanel;

  @NonNull
  public final RtkButton rbtLoadingHint;

  @NonNull
  public final LinearLayout rlLoading;

  @NonNull
  public final AutoAdaptiveRelativeLayout rlNewRed;

  @NonNull
  public final RulerView rulerViewNew;

  @NonNull
  public final AutoAdaptiveSizeTextView tvCpuTemp;

  @NonNull
  public final AutoAdaptiveLinearLayout tvDeclineNew;

  @NonNull
  public final TextView tvGbmnNew;

  @NonNull
  public final AutoAdaptiveSizeTextView tvHintNew;

  @NonNull
  public final AutoAdaptiveLinearLayout tvHistoryNew;

  @NonNull
  public final AutoAdaptiveLinearLayout tvLDeviationNew;

  @NonNull
  public final AutoAdaptiveLinearLayout tvMeasureNew;

  @NonNull
  public final AutoAdaptiveLinearLayout tvPullNew;

  @NonNull
  public final AutoAdaptiveLinearLayout tvPushNew;

  @NonNull
  public final AutoAdaptiveLinearLayout tvRDeviationNew;

  @NonNull
  public final AutoAdaptiveLinearLayout tvRiseNew;

  @NonNull
  public final AutoAdaptiveSizeTextView tvRulerNew;

  @NonNull
  public final AutoAdaptiveLinearLayout tvSettingNew;

  @NonNull
  public final AutoAdaptiveSizeTextView tvShowAblineNew;

  @NonNull
  public final AutoAdaptiveLinearLayout tvSignalNew;

  @NonNull
  public final AutoAdaptiveLinearLayout tvStartOrStopWorkNew;

  @NonNull
  public final AutoAdaptiveLinearLayout tvTopoSurvey;

  @NonNull
  public final AutoAdaptiveLinearLayout tvTurnLower;

  @NonNull
  public final AutoAdaptiveSizeTextView tvTurnLowerUnit;

  @NonNull
  public final AutoAdaptiveLinearLayout tvTurnUpper;

  @NonNull
  public final AutoAdaptiveSizeTextView tvTurnUpperUnit;

  @NonNull
  public final AutoAdaptiveLinearLayout tvZoominNew;

  @NonNull
  public final AutoAdaptiveLinearLayout tvZoomoutNew;

  @NonNull
  public final AutoAdaptiveSizeTextView txtDec;

  @NonNull
  public final AutoAdaptiveSizeTextView txtJh;

  @NonNull
  public final AutoAdaptiveSizeTextView txtLeftDeviation;

  @NonNull
  public final AutoAdaptiveSizeTextView txtRightDeviation;

  @NonNull
  public final AutoAdaptiveSizeTextView txtSingleDeviation;

  @NonNull
  public final AutoAdaptiveSizeTextView txtStartOrStop;

  @NonNull
  public final AutoAdaptiveSizeTextView txtTargetAltitude;

  @NonNull
  public final AutoAdaptiveSizeTextView txtTargetEndAltitude;

  /**
   * Typed as this app's OLMapView rather than a stock widget; if the layout switches this view to
   * another class, the field type and the constructor parameter must change together or the
   * assignment no longer compiles.
   */
  @NonNull
  public final OLMapView webview;

  @NonNull
  public final AutoAdaptiveLinearLayout workpanel;

  /**
   * Fields and parameters follow the alphabetical order of their names, which puts workpanelTxt10
   * between workpanelTxt1 and workpanelTxt2; code that walks the panel texts by number must use
   * the names, not the declaration order.
   */
  @NonNull
  public final AutoAdaptiveSizeTextView workpanelTxt1;

  @NonNull
  public final AutoAdaptiveSizeTextView workpanelTxt10;

  @NonNull
  public final AutoAdaptiveSizeTextView workpanelTxt2;

  @NonNull
  public final AutoAdaptiveSizeTextView workpanelTxt3;

  @NonNull
  public final AutoAdaptiveSizeTextView workpanelTxt4;

  @NonNull
  public final AutoAdaptiveSizeTextView workpanelTxt5;

  @NonNull
  public final AutoAdaptiveSizeTextView workpanelTxt6;

  @NonNull
  public final AutoAdaptiveSizeTextView workpanelTxt7;

  @NonNull
  public final AutoAdaptiveSizeTextView workpanelTxt8;

  @NonNull
  public final AutoAdaptiveSizeTextView workpanelTxt9;

  /**
   * Every view arrives as a positional argument, and many arguments share one type, for example
   * the ten workpanelTxt text views or the dozens of AutoAdaptiveLinearLayout panels. The compiler
   * therefore cannot catch two views passed in swapped positions, and a swap would show values in
   * the wrong places without any error. Any subclass call must keep its argument list in exactly
   * this order.
   */
  protected ActivityMainBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AutoAdaptiveLinearLayout allChangWorkView,
      AutoAdaptiveSizeTextView btnChangeSlop, AutoAdaptiveRelativeLayout btnChangetype,
      AutoAdaptiveRelativeLayout btnChangeworkview, AutoAdaptiveSizeTextView btnCloseNew,
      AutoAdaptiveSizeButton btnSetcursorToablineNew, AutoAdaptiveSizeButton btnUseNew,
      AutoAdaptiveSizeTextView btnUseab, AutoAdaptiveLinearLayout compassView,
      AutoAdaptiveRecyclerView historylistNew, AutoAdaptiveSizeImageView iconStartStopWork,
      AutoAdaptiveSizeImageView imgPdMeterView, AutoAdaptiveSizeImageView imgPdTopo,
      AutoAdaptiveSizeImageView indicatorGoDownGray,
      AutoAdaptiveSizeImageView indicatorGoDownGreen,
      AutoAdaptiveSizeImageView indicatorGoUpGray, AutoAdaptiveSizeImageView indicatorGoUpGreen,
      AutoAdaptiveSizeImageView ivCompassNew, AutoAdaptiveSizeImageView ivMaptypeNew,
      AutoAdaptiveSizeTextView ivSetAPointNew, AutoAdaptiveSizeTextView ivSetBPointNew,
      AutoAdaptiveSizeImageView ivSetOffsetNew, AutoAdaptiveSizeImageView ivSettingNew,
      AutoAdaptiveSizeImageView ivWheelNew, AutoAdaptiveLinearLayout layAuto,
      AutoAdaptiveLinearLayout layHistoryAblineNew, RelativeLayout layLeftBottomFunNew,
      AutoAdaptiveRelativeLayout layLeftmenu, AutoAdaptiveLinearLayout layMaptype,
      AutoAdaptiveLinearLayout layNav, LayoutMainLeftTopViewBinding leftTopView,
      LinearLayout llAbPointNew, LinearLayout llDeviation2, AutoAdaptiveLinearLayout llNewWork,
      AutoAdaptiveLinearLayout llRightNew, LinearLayout llSetOfffsetNew,
      LinearLayout panelLAndRDeviation, ConstraintLayout panelLevelControl,
      IgLevelInstrument panelLevelRuler, LinearLayout panelPushAndPull,
      LinearLayout panelRiseAndDecline, IgAltitudeColorbar pdAltitudeColorbar,
      LinearLayout pdSencondTargetPanel, RtkButton rbtLoadingHint, LinearLayout rlLoading,
      AutoAdaptiveRelativeLayout rlNewRed, RulerView rulerViewNew,
      AutoAdaptiveSizeTextView tvCpuTemp, AutoAdaptiveLinearLayout tvDeclineNew,
      TextView tvGbmnNew, AutoAdaptiveSizeTextView tvHintNew, AutoAdaptiveLinearLayout tvHistoryNew,
      AutoAdaptiveLinearLayout tvLDeviationNew, AutoAdaptiveLinearLayout tvMeasureNew,
      AutoAdaptiveLinearLayout tvPullNew, AutoAdaptiveLinearLayout tvPushNew,
      AutoAdaptiveLinearLayout tvRDeviationNew, AutoAdaptiveLinearLayout tvRiseNew,
      AutoAdaptiveSizeTextView tvRulerNew, AutoAdaptiveLinearLayout tvSettingNew,
      AutoAdaptiveSizeTextView tvShowAblineNew, AutoAdaptiveLinearLayout tvSignalNew,
      AutoAdaptiveLinearLayout tvStartOrStopWorkNew, AutoAdaptiveLinearLayout tvTopoSurvey,
      AutoAdaptiveLinearLayout tvTurnLower, AutoAdaptiveSizeTextView tvTurnLowerUnit,
      AutoAdaptiveLinearLayout tvTurnUpper, AutoAdaptiveSizeTextView tvTurnUpperUnit,
      AutoAdaptiveLinearLayout tvZoominNew, AutoAdaptiveLinearLayout tvZoomoutNew,
      AutoAdaptiveSizeTextView txtDec, AutoAdaptiveSizeTextView txtJh,
      AutoAdaptiveSizeTextView txtLeftDeviation, AutoAdaptiveSizeTextView txtRightDeviation,
      AutoAdaptiveSizeTextView txtSingleDeviation, AutoAdaptiveSizeTextView txtStartOrStop,
      AutoAdaptiveSizeTextView txtTargetAltitude, AutoAdaptiveSizeTextView txtTargetEndAltitude,
      OLMapView webview, AutoAdaptiveLinearLayout workpanel, AutoAdaptiveSizeTextView workpanelTxt1,
      AutoAdaptiveSizeTextView workpanelTxt10, AutoAdaptiveSizeTextView workpanelTxt2,
      AutoAdaptiveSizeTextView workpanelTxt3, AutoAdaptiveSizeTextView workpanelTxt4,
      AutoAdaptiveSizeTextView workpanelTxt5, AutoAdaptiveSizeTextView workpanelTxt6,
      AutoAdaptiveSizeTextView workpanelTxt7, AutoAdaptiveSizeTextView workpanelTxt8,
      AutoAdaptiveSizeTextView workpanelTxt9) {
    // Must run first, as Java requires. The local field count tells ViewDataBinding how many
    // observable fields it may watch, which sizes the array that holds its per-field listeners.
    super(_bindingComponent, _root, _localFieldCount);
    this.allChangWorkView = allChangWorkView;
    this.btnChangeSlop = btnChangeSlop;
    this.btnChangetype = btnChangetype;
    this.btnChangeworkview = btnChangeworkview;
    this.btnCloseNew = btnCloseNew;
    this.btnSetcursorToablineNew = btnSetcursorToablineNew;
    this.btnUseNew = btnUseNew;
    this.btnUseab = btnUseab;
    this.compassView = compassView;
    this.historylistNew = historylistNew;
    this.iconStartStopWork = iconStartStopWork;
    this.imgPdMeterView = imgPdMeterView;
    this.imgPdTopo = imgPdTopo;
    this.indicatorGoDownGray = indicatorGoDownGray;
    this.indicatorGoDownGreen = indicatorGoDownGreen;
    this.indicatorGoUpGray = indicatorGoUpGray;
    this.indicatorGoUpGreen = indicatorGoUpGreen;
    this.ivCompassNew = ivCompassNew;
    this.ivMaptypeNew = ivMaptypeNew;
    this.ivSetAPointNew = ivSetAPointNew;
    this.ivSetBPointNew = ivSetBPointNew;
    this.ivSetOffsetNew = ivSetOffsetNew;
    this.ivSettingNew = ivSettingNew;
    this.ivWheelNew = ivWheelNew;
    this.layAuto = layAuto;
    this.layHistoryAblineNew = layHistoryAblineNew;
    this.layLeftBottomFunNew = layLeftBottomFunNew;
    this.layLeftmenu = layLeftmenu;
    this.layMaptype = layMaptype;
    this.layNav = layNav;
    this.leftTopView = leftTopView;
    // Runs after the assignment above because it reads this.leftTopView; it records this binding
    // as the container of the included one, linking the two so that the nested binding is tied to
    // this parent rather than standing alone.
    setContainedBinding(this.leftTopView);
    this.llAbPointNew = llAbPointNew;
    this.llDeviation2 = llDeviation2;
    this.llNewWork = llNewWork;
    this.llRightNew = llRightNew;
    this.llSetOfffsetNew = llSetOfffsetNew;
    this.panelLAndRDeviation = panelLAndRDeviation;
    this.panelLevelControl = panelLevelControl;
    this.panelLevelRuler = panelLevelRuler;
    this.panelPushAndPull = panelPushAndPull;
    this.panelRiseAndDecline = panelRiseAndDecline;
    this.pdAltitudeColorbar = pdAltitudeColorbar;
    this.pdSencondTargetPanel = pdSencondTargetPanel;
    this.rbtLoadingHint = rbtLoadingHint;
    this.rlLoading = rlLoading;
    this.rlNewRed = rlNewRed;
    this.rulerViewNew = rulerViewNew;
    this.tvCpuTemp = tvCpuTemp;
    this.tvDeclineNew = tvDeclineNew;
    this.tvGbmnNew = tvGbmnNew;
    this.tvHintNew = tvHintNew;
    this.tvHistoryNew = tvHistoryNew;
    this.tvLDeviationNew = tvLDeviationNew;
    this.tvMeasureNew = tvMeasureNew;
    this.tvPullNew = tvPullNew;
    this.tvPushNew = tvPushNew;
    this.tvRDeviationNew = tvRDeviationNew;
    this.tvRiseNew = tvRiseNew;
    this.tvRulerNew = tvRulerNew;
    this.tvSettingNew = tvSettingNew;
    this.tvShowAblineNew = tvShowAblineNew;
    this.tvSignalNew = tvSignalNew;
    this.tvStartOrStopWorkNew = tvStartOrStopWorkNew;
    this.tvTopoSurvey = tvTopoSurvey;
    this.tvTurnLower = tvTurnLower;
    this.tvTurnLowerUnit = tvTurnLowerUnit;
    this.tvTurnUpper = tvTurnUpper;
    this.tvTurnUpperUnit = tvTurnUpperUnit;
    this.tvZoominNew = tvZoominNew;
    this.tvZoomoutNew = tvZoomoutNew;
    this.txtDec = txtDec;
    this.txtJh = txtJh;
    this.txtLeftDeviation = txtLeftDeviation;
    this.txtRightDeviation = txtRightDeviation;
    this.txtSingleDeviation = txtSingleDeviation;
    this.txtStartOrStop = txtStartOrStop;
    this.txtTargetAltitude = txtTargetAltitude;
    this.txtTargetEndAltitude = txtTargetEndAltitude;
    this.webview = webview;
    this.workpanel = workpanel;
    this.workpanelTxt1 = workpanelTxt1;
    this.workpanelTxt10 = workpanelTxt10;
    this.workpanelTxt2 = workpanelTxt2;
    this.workpanelTxt3 = workpanelTxt3;
    this.workpanelTxt4 = workpanelTxt4;
    this.workpanelTxt5 = workpanelTxt5;
    this.workpanelTxt6 = workpanelTxt6;
    this.workpanelTxt7 = workpanelTxt7;
    this.workpanelTxt8 = workpanelTxt8;
    this.workpanelTxt9 = workpanelTxt9;
  }

  /**
   * With a non-null root, LayoutInflater can build layout parameters for the layout's root view
   * from the parent's type. With attachToRoot true the new tree is also added to root; the
   * returned binding still refers to the activity_main views, not to root itself.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so this overload behaves like the four-argument one with no
    // custom component chosen.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // DataBindingUtil picks the binding class from the layout id, so the cast holds only while
    // R.layout.activity_main maps to this class; pointing this call at another layout would fail
    // with a ClassCastException here.
    return (ActivityMainBinding)DataBindingUtil.inflate(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must place the returned root into the view hierarchy
   * itself, for example by passing the binding's root to setContentView.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passing null as the parent and false for attaching means LayoutInflater creates no layout
    // parameters for the root view; those are assigned when the caller later adds the root to a
    // container.
    return (ActivityMainBinding)DataBindingUtil.<ActivityMainBinding>inflate(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * For a view tree that already exists, such as one inflated earlier without binding; the given
   * view should be the root of a tree built from activity_main, since the lookup below is keyed on
   * that layout id.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMainBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Delegates to ViewDataBinding's protected static bind with this layout's id; the component
    // may be null, and the cast relies on the same id-to-class mapping as the inflate overloads.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
