/*
 * Resolves data-binding classes for this module's four layouts. A layout resource id is first
 * mapped to a local constant from 1 to 4. The root view's tag must then match the exact
 * "layout/<name>_0" string before the binding class is built. getLayoutId runs the reverse lookup
 * from tag to resource id, and convertBrIdToString maps BR ids to names. collectDependencies lists
 * the mappers of other modules for layouts this one does not know.
 */
package com.valledor.landleveler;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.valledor.landleveler.databinding.AcHistoryItemBindingImpl;
import com.valledor.landleveler.databinding.ActivityMainBindingImpl;
import com.valledor.landleveler.databinding.DialogDownloadBindingImpl;
import com.valledor.landleveler.databinding.LayoutMainLeftTopViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_ACHISTORYITEM = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_DIALOGDOWNLOAD = 3;

  private static final int LAYOUT_LAYOUTMAINLEFTTOPVIEW = 4;

  /**
   * SparseIntArray.get returns 0 for a missing key, so the local constants start at 1 and 0 means
   * "not this module's layout".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_history_item, LAYOUT_ACHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_download, LAYOUT_DIALOGDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_main_left_top_view, LAYOUT_LAYOUTMAINLEFTTOPVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unknown layout id gives 0, skips the switch and ends in null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A view in a known layout must carry its generated tag; without one no binding class can
        // be chosen.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACHISTORYITEM: {
          // Only the exact "_0" tag matches. Any other tag throws, and the message names the
          // layout and the tag received.
          if("layout/ac_history_item_0".equals(tag)) {
            return new AcHistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_history_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDOWNLOAD: {
          if("layout/dialog_download_0".equals(tag)) {
            return new DialogDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_download is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMAINLEFTTOPVIEW: {
          if("layout/layout_main_left_top_view_0".equals(tag)) {
            return new LayoutMainLeftTopViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_main_left_top_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays give null. For a known layout, only the first view's tag is checked,
    // and the method still returns null every time.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag returns 0, the same value used for a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 2 are not in the table, so SparseArray.get returns null for them.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Three dependent mappers are returned: the base adapters, the data module and the uiset
    // module.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.valledor.data.DataBinderMapperImpl());
    result.add(new com.valledor.uiset.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "location");
      sKeys.put(2, "job");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/ac_history_item_0", com.valledor.landleveler.R.layout.ac_history_item);
      sKeys.put("layout/activity_main_0", com.valledor.landleveler.R.layout.activity_main);
      sKeys.put("layout/dialog_download_0", com.valledor.landleveler.R.layout.dialog_download);
      sKeys.put("layout/layout_main_left_top_view_0", com.valledor.landleveler.R.layout.layout_main_left_top_view);
    }
  }
}
