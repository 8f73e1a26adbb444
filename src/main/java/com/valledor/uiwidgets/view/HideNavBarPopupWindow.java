/*
 * Keeps the system bars hidden while this popup is showing. Every show override runs the same
 * wrapper: the popup is made non-focusable, the platform show runs, then the anchor or parent view
 * gets immersive-sticky fullscreen flags with a hidden navigation bar and the popup is made
 * focusable again.
 */
package com.valledor.uiwidgets.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

public class HideNavBarPopupWindow extends PopupWindow {

    public HideNavBarPopupWindow(Context context) {
        super(context);
    }

    public HideNavBarPopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HideNavBarPopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HideNavBarPopupWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void showAsDropDown(View anchor) {
        beforeShow();
        super.showAsDropDown(anchor);
        afterShow(anchor);

    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        beforeShow();
        super.showAsDropDown(anchor, xoff, yoff);
        afterShow(anchor);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        beforeShow();
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        afterShow(anchor);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        beforeShow();
        super.showAtLocation(parent, gravity, x, y);
        afterShow(parent);
    }

    /**
     * Runs before super's show so the popup window is created without taking focus.
     */
    private void beforeShow() {
        setFocusable(false);
    }

    /**
     * PopupWindow applies a focusable change made while showing only on the next show or update(),
     * so the popup stays non-focusable for this display.
     */
    private void afterShow(View parent) {
        int visible = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        parent.setSystemUiVisibility(visible);
        setFocusable(true);
    }

}
