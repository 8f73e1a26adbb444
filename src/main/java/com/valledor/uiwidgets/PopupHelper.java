/*
 * Opens a PopupWindow either below its anchor or, when the popup does not fit below and the anchor
 * sits in the lower half, above it. The usable height is the root view's height minus the
 * navigation bar size. That size is the real display height minus the height the display reports
 * to the app.
 */
package com.valledor.uiwidgets;

import android.app.Activity;
import android.graphics.Point;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class PopupHelper {
  public static void showBelowOrAboveAnchor(Activity activity, PopupWindow popupWindow, View anchorView) {
    // 根视图高度减去导航栏高度，作为可用的底部位置
    int anchorBottom = anchorView.getRootView().getHeight() - getNavBarSize(activity);

    // anchor高度
    int anchorHeight = anchorView.getMeasuredHeight();

    int[] location = new int[2];
    anchorView.getLocationOnScreen(location);

    // 获取popupWindow即将展现的容器
    View contentView = popupWindow.getContentView();
    // Both specs are 0, meaning UNSPECIFIED, so the measured height is the full height the content
    // asks for.
    contentView.measure(0, 0);

    // 容器实际高度
    int popupHeight = contentView.getMeasuredHeight();

    // popupWindow向下展开时可用的空间
    int topToBottom = anchorBottom - location[1] - anchorHeight;

    // 锚点的中心Y
    int anchorCenterY = location[1] + anchorHeight / 2;

    // 底部Y的1/2处
    int halfAnchorBottom = anchorBottom / 2;

    // Example: anchorBottom 1000, anchor at y 700 and 50 high. Then topToBottom = 250 and centre =
    // 725 ≥ 500, so a popup 400 high opens above.
    if (popupHeight == 0 || popupHeight <= topToBottom || anchorCenterY < halfAnchorBottom) {
      // 弹窗高度为0、下方空间足够或锚点位于上半部分时，向下展开
      popupWindow.setAnimationStyle(R.style.popWindow_anim_style);
      // Resets any fixed height that an earlier upward show set on the same window.
      popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
      popupWindow.showAsDropDown(anchorView);
    } else {
      // 设置向上展开动画
      popupWindow.setAnimationStyle(R.style.top_popWindow_anim_style);

      int x = location[0];
      // The height is capped at the anchor's top, the space above it. An anchor top of 250 with a
      // 400-high popup gives height 250 shown at y 0; a top of 700 gives height 400 at y 300.
      // Either way the popup's bottom meets the anchor's top.
      int popupWindowHeight = Math.min(popupHeight, location[1]);
      // With the anchor at the screen top the cap is 0, and the window keeps its existing height.
      if (popupWindowHeight > 0) {
        popupWindow.setHeight(popupWindowHeight);
      }

      popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, x, location[1] - popupWindowHeight);
    }
  }

  private static int getNavBarSize(Activity activity) {
    Display d = activity.getWindowManager().getDefaultDisplay();

    Point realDisplaySize = new Point();
    Point displaySize = new Point();

    d.getSize(displaySize);

    d.getRealSize(realDisplaySize);

    return realDisplaySize.y - displaySize.y;
  }
}
