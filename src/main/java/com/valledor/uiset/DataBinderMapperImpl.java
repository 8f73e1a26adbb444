/*
 * Maps this module's layout resource ids to their data-binding classes. A static SparseIntArray
 * turns each R.layout id into a local index from 1 to 11, and getDataBinder switches on that
 * index, checks the root view's tag and constructs the matching binding. getLayoutId answers the
 * reverse question from a tag string, convertBrIdToString names binding variable ids, and
 * collectDependencies lists two further DataBinderMapper instances from other packages.
 */
package com.valledor.uiset;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.valledor.uiset.databinding.ActivityDiffSignalSourceBindingImpl;
import com.valledor.uiset.databinding.ActivityUnitOfMeasureSettingBindingImpl;
import com.valledor.uiset.databinding.FragmentCmccDiffBindingImpl;
import com.valledor.uiset.databinding.FragmentDiffSignalP900BindingImpl;
import com.valledor.uiset.databinding.FragmentIceConfigBindingImpl;
import com.valledor.uiset.databinding.FragmentIceQxConfigBindingImpl;
import com.valledor.uiset.databinding.FragmentMqttConfigBindingImpl;
import com.valledor.uiset.databinding.FragmentNtripConfigBindingImpl;
import com.valledor.uiset.databinding.FragmentQxConfigBindingImpl;
import com.valledor.uiset.databinding.LayoutValledorQxBindingImpl;
import com.valledor.uiset.databinding.LayoutOwnerQxBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can only
   * mean the layout is not one of these.
   */
  private static final int LAYOUT_ACTIVITYDIFFSIGNALSOURCE = 1;

  private static final int LAYOUT_ACTIVITYUNITOFMEASURESETTING = 2;

  private static final int LAYOUT_FRAGMENTCMCCDIFF = 3;

  private static final int LAYOUT_FRAGMENTDIFFSIGNALP900 = 4;

  private static final int LAYOUT_FRAGMENTICECONFIG = 5;

  private static final int LAYOUT_FRAGMENTICEQXCONFIG = 6;

  private static final int LAYOUT_FRAGMENTMQTTCONFIG = 7;

  private static final int LAYOUT_FRAGMENTNTRIPCONFIG = 8;

  private static final int LAYOUT_FRAGMENTQXCONFIG = 9;

  private static final int LAYOUT_LAYOUTICEGPSQX = 10;

  private static final int LAYOUT_LAYOUTOWNERQX = 11;

  /**
   * Sized for the eleven layouts registered in the static block below; keys are R.layout ids,
   * values the LAYOUT_ indexes.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_diff_signal_source, LAYOUT_ACTIVITYDIFFSIGNALSOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_unit_of_measure_setting, LAYOUT_ACTIVITYUNITOFMEASURESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cmcc_diff, LAYOUT_FRAGMENTCMCCDIFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_diff_signal_p900, LAYOUT_FRAGMENTDIFFSIGNALP900);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ice_config, LAYOUT_FRAGMENTICECONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ice_qx_config, LAYOUT_FRAGMENTICEQXCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mqtt_config, LAYOUT_FRAGMENTMQTTCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ntrip_config, LAYOUT_FRAGMENTNTRIPCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qx_config, LAYOUT_FRAGMENTQXCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_valledor_qx, LAYOUT_LAYOUTICEGPSQX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_owner_qx, LAYOUT_LAYOUTOWNERQX);
  }

  /**
   * Returns null when layoutId is not in the lookup; for a known layout it either builds the
   * binding or throws on a missing or unexpected root tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag is a hard error, not a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: a view from R.layout.fragment_mqtt_config maps to 7, and only the tag
      // "layout/fragment_mqtt_config_0" yields a FragmentMqttConfigBindingImpl; a tag such as
      // "layout/fragment_mqtt_config_1" throws IllegalArgumentException naming the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDIFFSIGNALSOURCE: {
          if("layout/activity_diff_signal_source_0".equals(tag)) {
            return new ActivityDiffSignalSourceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_diff_signal_source is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUNITOFMEASURESETTING: {
          if("layout/activity_unit_of_measure_setting_0".equals(tag)) {
            return new ActivityUnitOfMeasureSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_unit_of_measure_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCMCCDIFF: {
          if("layout/fragment_cmcc_diff_0".equals(tag)) {
            return new FragmentCmccDiffBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cmcc_diff is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIFFSIGNALP900: {
          if("layout/fragment_diff_signal_p900_0".equals(tag)) {
            return new FragmentDiffSignalP900BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_diff_signal_p900 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTICECONFIG: {
          if("layout/fragment_ice_config_0".equals(tag)) {
            return new FragmentIceConfigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ice_config is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTICEQXCONFIG: {
          if("layout/fragment_ice_qx_config_0".equals(tag)) {
            return new FragmentIceQxConfigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ice_qx_config is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMQTTCONFIG: {
          if("layout/fragment_mqtt_config_0".equals(tag)) {
            return new FragmentMqttConfigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mqtt_config is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNTRIPCONFIG: {
          if("layout/fragment_ntrip_config_0".equals(tag)) {
            return new FragmentNtripConfigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ntrip_config is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQXCONFIG: {
          if("layout/fragment_qx_config_0".equals(tag)) {
            return new FragmentQxConfigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_qx_config is invalid. Received: " + tag);
        }
        // This index is registered for R.layout.layout_valledor_qx in the lookup table, so the
        // case and its tag check refer to that layout.
        case  LAYOUT_LAYOUTICEGPSQX: {
          if("layout/layout_valledor_qx_0".equals(tag)) {
            return new LayoutValledorQxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_valledor_qx is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTOWNERQX: {
          if("layout/layout_owner_qx_0".equals(tag)) {
            return new LayoutOwnerQxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_owner_qx is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Multi-view variant: only the tag of views[0] is checked, and a null or empty array returns
   * null before any lookup.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a layout tag string to its R.layout id, e.g.
   * "layout/fragment_ntrip_config_0" gives R.layout.fragment_ntrip_config; null or unknown tags
   * give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The unboxing in the return happens only after the null check, so an unknown tag cannot cause
    // a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns null for any id not registered in InnerBrLookup, where only 0 ("_all") is present.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The list holds the base adapters mapper and then the com.valledor.data mapper; a fresh list
   * and fresh mapper instances are built on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.valledor.data.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class, so the id-to-name table is built only when convertBrIdToString first touches it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder class built on first use by getLayoutId; its keys are the same tag strings checked in
   * getDataBinder, each ending in _0.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/activity_diff_signal_source_0", R.layout.activity_diff_signal_source);
      sKeys.put("layout/activity_unit_of_measure_setting_0", R.layout.activity_unit_of_measure_setting);
      sKeys.put("layout/fragment_cmcc_diff_0", R.layout.fragment_cmcc_diff);
      sKeys.put("layout/fragment_diff_signal_p900_0", R.layout.fragment_diff_signal_p900);
      sKeys.put("layout/fragment_ice_config_0", R.layout.fragment_ice_config);
      sKeys.put("layout/fragment_ice_qx_config_0", R.layout.fragment_ice_qx_config);
      sKeys.put("layout/fragment_mqtt_config_0", R.layout.fragment_mqtt_config);
      sKeys.put("layout/fragment_ntrip_config_0", R.layout.fragment_ntrip_config);
      sKeys.put("layout/fragment_qx_config_0", R.layout.fragment_qx_config);
      sKeys.put("layout/layout_valledor_qx_0", R.layout.layout_valledor_qx);
      sKeys.put("layout/layout_owner_qx_0", R.layout.layout_owner_qx);
    }
  }
}
