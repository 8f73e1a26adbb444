/*
 * Shows Toasts whose text color and background come from values set once in init or passed per
 * call. init stores the application context and defaults; each show variant ends in the
 * four-argument show, which first calls cancel() to close the current Toast, colors the whole text
 * with a span, builds a Toast around the default_toast_view layout and shows it near the bottom
 * center. The single static toast field is shared by show and cancel.
 */
package com.valledor.base.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.valledor.base.R;

public class ToastUtils {

    /**
     * Shared by show and cancel; cancel resets it to null after closing it.
     */
    private static Toast toast;
    @ColorInt
    private static int defaultMsgColor;
    /**
     * Holds the application context from init, not an Activity; every show call uses it, so init
     * must run first.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context context;
    private static Drawable defaultBgDrawable;

    private ToastUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 初始化
     *
     * @param context           Context
     * @param defaultMsgColor   默认字体颜色
     * @param defaultBgDrawable 默认背景图
     */
    public static void init(Context context, @ColorInt int defaultMsgColor, Drawable defaultBgDrawable) {
        ToastUtils.context = context.getApplicationContext();
        ToastUtils.defaultMsgColor = defaultMsgColor;
        ToastUtils.defaultBgDrawable = defaultBgDrawable;
    }

    /**
     * 短时间显示Toast
     *
     * @param res 资源ID
     */
    public static void show(@StringRes int res) {
        // Resolves the string through the stored context, then uses the default color and
        // background.
        show(context.getString(res));
    }

    /**
     * 短时间显示Toast
     */
    public static void show(CharSequence text) {
        show(text, Toast.LENGTH_SHORT, defaultMsgColor, defaultBgDrawable);
    }

    /**
     * 显示Toast
     *
     * @param text     显示内容
     * @param duration 显示时长(Toast.LENGTH_SHORT Or Toast.LENGTH_LONG)
     * @param msgColor 配置字体颜色
     * @param bgDrawable 配置整体背景图
     */
    @SuppressLint("ShowToast")
    public static void show(CharSequence text, int duration, @ColorInt int msgColor, @Nullable Drawable bgDrawable) {
        // After this call toast is null, so the Toast is built anew on every show.
        cancel();//防止Toast连着弹
        SpannableString msg = new SpannableString(text);
        ForegroundColorSpan span = new ForegroundColorSpan(msgColor);
        // One span over the whole text, from 0 to length, sets the text color; e.g. for "Saved" it
        // covers indices 0 to 5.
        msg.setSpan(span, 0, msg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (toast == null) {
            toast = Toast.makeText(context, msg, duration);
            toast = new Toast(context);
            // The inflated root must be a LinearLayout, because the background code below casts
            // getView() to that type.
            View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.default_toast_view, null);
            toast.setView(view);
            toast.setDuration(duration);
            toast.setText(msg);
        } else {
            toast.setText(msg);
            toast.setDuration(duration);
        }
        if (bgDrawable != null) {
            // Without a bgDrawable the layout keeps whatever background default_toast_view
            // defines.
            LinearLayout layout = (LinearLayout) toast.getView();
            layout.setBackground(bgDrawable);
        }
        // Anchors the Toast at bottom center, lifted 200 pixels from the bottom edge.
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 200);
        toast.show();
    }

    /**
     * 取消关闭Toast
     */
    public static void cancel() {
        if (toast != null) {
            toast.cancel();
            // Clearing the reference makes the next show build a new Toast instead of reusing the
            // cancelled one.
            toast = null;
        }
    }
}
