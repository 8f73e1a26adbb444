package com.valledor.uiwidgets.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;

import com.valledor.util.NavigationBarUtil;

/**
 * Dialog that keeps the navigation bar hidden: its window is shown without focus, the bar is
 * hidden on it, then focus is allowed again (the same order as in CustomDialog).
 */
public class HideNavigationDialog extends android.app.Dialog {

    public HideNavigationDialog(@NonNull Context context) {
        super(context);
    }

    public HideNavigationDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void show() {
        NavigationBarUtil.focusNotAle(getWindow());
        super.show();
        NavigationBarUtil.hideNavigationBar(getWindow());
        NavigationBarUtil.clearFocusNotAle(getWindow());
    }
}
