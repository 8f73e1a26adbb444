/*
 * Wrap-content popup window that closes on outside touches. Callers must still give it a content
 * view before showing it.
 */
package com.valledor.uiwidgets.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * description: RTK 模块使用的 popupWindow
 **/
public class RtkPopupWindow extends PopupWindow {

    private Activity activity;

    public RtkPopupWindow(Activity activity) {
        super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        // Older Android versions dismiss a popup on an outside touch only when a background
        // drawable is set, which is why an empty ColorDrawable is used here.
        setBackgroundDrawable(new ColorDrawable());

        this.activity = activity;
    }

}
