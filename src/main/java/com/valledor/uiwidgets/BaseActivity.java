/*
 * Gives each screen a fixed startup sequence and keeps the system bars hidden. onCreate sets the
 * layout from layout(), applies the full-screen flags, then calls init() and setListener() in that
 * order. Subclasses can therefore look up views in init() and wire handlers to them in
 * setListener(). The flags are applied again whenever the window regains focus, because dialogs or
 * the system can bring the bars back.
 */
package com.valledor.uiwidgets;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.valledor.uiwidgets.view.AutoAdaptiveSizeImageView;
import com.valledor.uiwidgets.view.AutoAdaptiveSizeTextView;

public abstract class BaseActivity extends AppCompatActivity implements BaseActivityView {

  /**
   * Set to this in onCreate, so it is null before then.
   */
  public Activity activity;
  public AutoAdaptiveSizeImageView toolbar_iv_location_status_new;
  protected AutoAdaptiveSizeTextView toolbar_tv_speed;
  protected AutoAdaptiveSizeTextView toolbar_tv_satellite_sum_new;
  protected AutoAdaptiveSizeTextView toolbar_tv_location_status_new;
  protected AutoAdaptiveSizeImageView toolbar_iv_bsv_power;
  protected AutoAdaptiveSizeTextView toolbar_tv_delay_new;


  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    activity = this;
    // Must run before init() so that view lookups in subclasses find the inflated layout.
    setContentView(layout());

    hideNavigationBar();

    init();

    setListener();
  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    // Only gaining focus reapplies the flags; losing focus, as when a dialog opens, leaves them as
    // they are.
    if (hasFocus) {
      hideNavigationBar();
    }
  }

  /**
   * From KitKat on, immersive sticky lets a swipe show the bars briefly before they hide again.
   * Older versions use low profile instead, which dims the system bar icons rather than hiding
   * them.
   */
  public int getUIFlags() {
    int uiOptions = 0;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
              |View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
              | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
    } else {
      uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LOW_PROFILE
              | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
              | View.SYSTEM_UI_FLAG_FULLSCREEN;
    }
    return uiOptions;
  }

  /**
   * Writes the flags into the window's layout parameters rather than onto a view. setAttributes is
   * what makes the window apply the changed value.
   */
  private void hideNavigationBar() {
    int uiOptions = getUIFlags();
    Window window = getWindow();
    WindowManager.LayoutParams params = window.getAttributes();
    params.systemUiVisibility = uiOptions;
    window.setAttributes(params);
  }


  @Override
  protected void attachBaseContext(Context newBase) {
    super.attachBaseContext(newBase);
  }

  /**
   * Satisfies BaseActivityView by returning the activity itself.
   */
  @Override public BaseActivity getActivity() {
    return this;
  }

  public Context getContext() {
    return this;
  }

  /**
   * Layout
   *
   * @return Layout Id
   */
  protected abstract int layout();

  /**
   * 初始化数据
   */
  protected abstract void init();

  /**
   * 配置监听
   */
  protected abstract void setListener();
}
