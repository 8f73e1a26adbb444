package com.valledor.base.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import com.valledor.base.AppManager;

/**
 * The application context, messages on the front activity, and RecyclerView set-up.
 */
public class AppUtils {
    private static Application application;
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static void setApplication(Application app) {
        application = app;
    }

    public static Context getContext() {
        return application.getApplicationContext();
    }

    public static void showMessage(@NonNull CharSequence message, int seconds, boolean top) {
        showMessage(message, seconds, top, false);
    }

    /**
     * Shows message for the given seconds in a snack bar on the front activity, or as a toast
     * when no activity is open.
     *
     * @param top     at the top of the screen instead of the bottom
     * @param warning on a red background instead of the default one
     */
    public static void showMessage(@NonNull final CharSequence message, final int seconds, final boolean top,
                                   final boolean warning) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MAIN_HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    showMessage(message, seconds, top, warning);
                }
            });
            return;
        }
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        View content = activity == null ? null : activity.findViewById(android.R.id.content);
        if (content == null) {
            ToastUtils.show(message);
            return;
        }
        SnackBarHelper.Builder builder = SnackBarHelper.builder()
                .with(content)
                .setMessage(message)
                .setDuration(seconds * 1000)
                .setGravityFrameLayout((top ? Gravity.TOP : Gravity.BOTTOM) | Gravity.CENTER_HORIZONTAL);
        if (warning) {
            builder.setBackgroundColor(Color.RED);
        }
        SnackBarHelper helper = builder.build();
        AppManager.getAppManager().setSnackBarHelper(helper);
        helper.show();
    }

    public static void configRecyclerView(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }
}
