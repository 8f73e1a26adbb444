package com.valledor.uiwidgets;

import android.content.Context;

public class ScreenUtils {

  private ScreenUtils() {
  }

  /**
   * Height of the display in pixels, in the current orientation.
   */
  public static int getScreenHeight(Context context) {
    return context.getResources().getDisplayMetrics().heightPixels;
  }
}
