/*
 * Shows and removes a loading overlay inside the activity's content frame. showLoading inflates
 * the progress layout and adds it on top of the frame's other children. isLoading and hideLoading
 * find the overlay again by the cover_root id, and only as a direct child of the content frame.
 * Because showLoading checks isLoading first, repeated calls do not stack overlays.
 */
package com.valledor.uiwidgets;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class LoadingViewUtil {
  /**
   * 加载弹窗最小展示时间
   */
  public static final long MIN_HIDE_LOADING_VIEW_DELAY = 1000L;
  public static final long LOADING_LONG_DELAY = 8000L;
  public static final long LOADING_MIDDLE_DELAY = 5000L;
  public static final long LOADING_SHORT_DELAY = 3000L;

  public static void showLoading(@NonNull final Activity activity, final boolean enableCover) {
    showLoading(activity, enableCover, null);
  }

  /**
   * A null loadingText hides the detail text view; any other value is shown in it.
   */
  public static void showLoading(@NonNull final Activity activity, final boolean enableCover, CharSequence loadingText) {
    if (isLoading(activity)) {
      return;
    }

    final FrameLayout decorView = (FrameLayout) activity.getWindow().getDecorView().findViewById(android.R.id.content);
    if (decorView != null) {
      final View coverView = LayoutInflater.from(activity).inflate(R.layout.progress_bar_loading, null);

      // 全屏覆盖防穿透
      if (enableCover) {
        // The empty click handler consumes taps on the cover, so the views beneath do not receive
        // them while loading.
        coverView.findViewById(R.id.cover).setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View view) {
          }
        });
      }

      // With the cover off it is GONE, so touches pass through to the screen below.
      coverView.findViewById(R.id.cover).setVisibility(enableCover ? View.VISIBLE : View.GONE);

      TextView tvDetails = (TextView) coverView.findViewById(R.id.tv_details);
      tvDetails.setVisibility(loadingText != null ? View.VISIBLE : View.GONE);
      if (loadingText != null) {
        tvDetails.setText(loadingText);
      }

      decorView.removeView(coverView);
      decorView.addView(coverView);
    }
  }

  public static void hideLoading(@NonNull final Activity activity) {
    FrameLayout decorView = (FrameLayout) activity.getWindow().getDecorView().findViewById(android.R.id.content);
    if (decorView != null) {
      View coverView = decorView.findViewById(R.id.cover_root);
      if (coverView != null) {
        //hide loading view
        decorView.removeView(coverView);
      }
    }
  }

  public static boolean isLoading(@NonNull final Activity activity) {
    FrameLayout decorView = (FrameLayout) activity.getWindow().getDecorView().findViewById(android.R.id.content);
    if (decorView != null) {
      View coverView = decorView.findViewById(R.id.cover_root);
      // findViewById searches the whole tree, so the index check confirms the match is a direct
      // child of the content frame, the level at which showLoading adds its view.
      return coverView != null && decorView.indexOfChild(coverView) != -1;
    }
    return false;
  }
}
