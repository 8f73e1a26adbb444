/*
 * Builds a configured Snackbar and wraps it so callers can show, change and query it after
 * construction. Builder collects message, background, action, alpha, gravity, margins, size,
 * corner radius and stroke settings; build() checks that a parent view and a message were given,
 * then the private constructor creates the Snackbar and applies each setting to its layout view in
 * one pass. Most wrapper methods forward to the held Snackbar, whose message TextView is looked up
 * once during construction. fixSnackBarLeakageBug uses reflection to unregister the bar view's
 * touch exploration listener from the system AccessibilityManager.
 */
package com.valledor.base.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.design.R;
import android.support.design.widget.BaseTransientBottomBar;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.accessibility.AccessibilityManagerCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.lang.reflect.Field;

/**
 * Instances come only from Builder.build(), so mSnackbar is set by the time any public method
 * runs.
 */
public class SnackBarHelper {
    private Snackbar mSnackbar;
    /**
     * Looked up once in the constructor from the support library's snackbar_text id; getTextView
     * returns this cached view.
     */
    private TextView tvSnackBarContent;

    /**
     * Only build() calls this, after checkBuilderConfig, so view and at least one message form are
     * present; the null check leaves mSnackbar unset.
     */
    private SnackBarHelper(Builder builder) {
        if (builder == null) return;
        // A text message wins over a resource id when both were given, because only a null message
        // selects the resource path.
        if (builder.message == null) {
            //传的是消息资源Id
            mSnackbar = Snackbar.make(builder.view, builder.messageResId, builder.duration);
        } else {
            //消息字符串
            mSnackbar = Snackbar.make(builder.view, builder.message, builder.duration);
        }
        // All later styling is applied to this layout view rather than through Snackbar's own API.
        Snackbar.SnackbarLayout snackbarLayout = getSnackBarView();
        //设置背景
        if (builder.backgroundDrawable != null) {
            // Background priority is Drawable, then drawable resource, then color; -1 marks the
            // int forms as unset, so with none of them the default background is kept.
            snackbarLayout.setBackground(builder.backgroundDrawable);
        } else if (builder.backgroundDrawableResId != -1) {
            snackbarLayout.setBackgroundResource(builder.backgroundDrawableResId);
        } else if (builder.backgroundColor != -1) {
            snackbarLayout.setBackgroundColor(builder.backgroundColor);
        }
        //设置透明度
        snackbarLayout.setAlpha(builder.alpha);
        // Clears the layout's minimum width so a width passed to setLayoutSize below that minimum
        // takes effect.
        snackbarLayout.setMinimumWidth(0);
        //得到内部的消息展示TextView
        tvSnackBarContent = (TextView) snackbarLayout.findViewById(R.id.snackbar_text);
        // messageTextColor defaults to -1, which as a color int is opaque white, so the text is
        // recolored even when the caller never set a color.
        tvSnackBarContent.setTextColor(builder.messageTextColor);
        // TEXT_ALIGNMENT_GRAVITY makes the text follow setGravity, so messageViewGravity controls
        // alignment inside the TextView as well as the TextView's position.
        tvSnackBarContent.setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY);
        tvSnackBarContent.setGravity(builder.messageViewGravity);
        //设置action
        if (builder.action != null) {
            //描述字符串
            setAction(builder.action, builder.listener);
        } else if (builder.actionResId != -1) {
            //描述资源Id
            setAction(builder.actionResId, builder.listener);
        }
        //设置action颜色
        if (builder.actionTextColor != -1) {
            //颜色值
            setActionTextColor(builder.actionTextColor);
        } else if (builder.actionTextColorStateList != null) {
            //颜色状态
            setActionTextColor(builder.actionTextColorStateList);
        }
        //设置整个控件位置
        switch (builder.layoutGravityType) {
            // Runs only if setGravityFrameLayout or setGravityCoordinatorLayout was called; with
            // the default type -1 neither case matches and layoutGravity is never applied.
            case Builder.GRAVITY_TYPE_FRAME_LAYOUT:
                // The existing params are copied into the parent-specific type so that the gravity
                // field exists; the caller must pick the type matching the actual parent of the
                // bar.
                FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(snackbarLayout.getLayoutParams());
                flp.gravity = builder.layoutGravity;
                snackbarLayout.setLayoutParams(flp);
                break;
            case Builder.GRAVITY_TYPE_COORDINATOR_LAYOUT:
                CoordinatorLayout.LayoutParams clp = new CoordinatorLayout.LayoutParams(snackbarLayout.getLayoutParams());
                clp.gravity = builder.layoutGravity;
                snackbarLayout.setLayoutParams(clp);
                break;
        }
        //设置消息内容位置
        FrameLayout.LayoutParams messageLp = new FrameLayout.LayoutParams(snackbarLayout.getChildAt(0).getLayoutParams());
        // The first child of the bar layout receives the same gravity as the message text,
        // positioning the whole content block within the bar.
        messageLp.gravity = builder.messageViewGravity;
        snackbarLayout.getChildAt(0).setLayoutParams(messageLp);
        //设置宽高
        ViewGroup.LayoutParams lp = snackbarLayout.getLayoutParams();
        //margin
        if (builder.margins != null) {
            ((ViewGroup.MarginLayoutParams) lp).setMargins(builder.margins.left, builder.margins.top, builder.margins.right, builder.margins.bottom);
        }
        // Width and height are written into the same params object that may have just received
        // margins, then reapplied in one setLayoutParams call.
        lp.height = builder.layoutHeight;
        lp.width = builder.layoutWidth;
        snackbarLayout.setLayoutParams(lp);
        //设置边框及圆角
        GradientDrawable drawable = getRadiusDrawable(snackbarLayout.getBackground());
        // Null when the background is neither a GradientDrawable nor a ColorDrawable, and then
        // radius and stroke are skipped.
        if (drawable != null) {
            drawable.setCornerRadius(builder.radius);
            // With default values the stroke width is 0 and the radius 0, giving square corners
            // and no visible border.
            drawable.setStroke(builder.strokeWidth, builder.strokeColor);
            snackbarLayout.setBackground(drawable);
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Returns this so calls can be chained, e.g. builder()...build().show().
     */
    public SnackBarHelper show() {
        mSnackbar.show();
        return this;
    }

    public SnackBarHelper dismiss() {
        mSnackbar.dismiss();
        return this;
    }

    public void setDuration(int duration) {
        mSnackbar.setDuration(duration);
    }

    public void setText(@NonNull CharSequence message) {
        mSnackbar.setText(message);
    }

    public void setText(@StringRes int resId) {
        mSnackbar.setText(resId);
    }

    public void setAction(@StringRes int resId, View.OnClickListener listener) {
        mSnackbar.setAction(resId, listener);
    }

    public void setAction(@NonNull CharSequence text, View.OnClickListener listener) {
        mSnackbar.setAction(text, listener);
    }

    public void setActionTextColor(ColorStateList colors) {
        mSnackbar.setActionTextColor(colors);
    }

    public void setActionTextColor(@ColorInt int color) {
        mSnackbar.setActionTextColor(color);
    }

    public void setBehavior(BaseTransientBottomBar.Behavior behavior) {
        mSnackbar.setBehavior(behavior);
    }

    public void addCallback(@NonNull BaseTransientBottomBar.BaseCallback<Snackbar> callback) {
        mSnackbar.addCallback(callback);
    }

    public void removeCallback(@NonNull BaseTransientBottomBar.BaseCallback<Snackbar> callback) {
        mSnackbar.removeCallback(callback);
    }

    /**
     * The cast relies on the support library's Snackbar view being a SnackbarLayout; the
     * constructor depends on this too.
     */
    @NonNull
    public Snackbar.SnackbarLayout getSnackBarView() {
        return (Snackbar.SnackbarLayout) mSnackbar.getView();
    }

    public int getDuration() {
        return mSnackbar.getDuration();
    }

    /**
     * Returns the message view cached at construction, so changes to its style affect the shown
     * bar.
     */
    public TextView getTextView() {
        return tvSnackBarContent;
    }

    @NonNull
    public BaseTransientBottomBar.Behavior getBehavior() {
        return mSnackbar.getBehavior();
    }

    public Snackbar getSnackBar() {
        return mSnackbar;
    }

    public boolean isShown() {
        return mSnackbar.isShown();
    }

    public boolean isShownOrQueued() {
        return mSnackbar.isShownOrQueued();
    }

    /**
     * 根据背景获取可设置圆角和边框的GradientDrawable
     *
     * @param formDrawable 背景Drawable
     * @return GradientDrawable
     */
    private GradientDrawable getRadiusDrawable(Drawable formDrawable) {
        // Converts a background into a GradientDrawable whose corners and stroke can be set.
        GradientDrawable customDrawable = null;
        if (formDrawable instanceof GradientDrawable) {
            // mutate() gives this drawable its own state, so changing radius or stroke does not
            // alter other views that share the same drawable.
            customDrawable = ((GradientDrawable) formDrawable.mutate());
        } else if (formDrawable instanceof ColorDrawable) {
            // A plain color background is rebuilt as a GradientDrawable filled with the same
            // color, since ColorDrawable has no corner radius.
            final int backgroundColor = ((ColorDrawable) formDrawable).getColor();
            customDrawable = new GradientDrawable();
            customDrawable.setColor(backgroundColor);
        }
        return customDrawable;
    }

    /**
     * SnackBar内存泄漏修复方法,在activity退出前执行
     *
     * @param context Context
     */
    public void fixSnackBarLeakageBug(Context context) {
        // Reads the private view field of Snackbar's superclass, then the private
        // touchExplorationStateChangeListener field of the view's superclass, and removes that
        // listener from the system AccessibilityManager.
        try {
            // Field names are looked up as strings, so a support library whose classes lack these
            // fields throws NoSuchFieldException, which lands in the catch below.
            Field fieldView = mSnackbar.getClass().getSuperclass().getDeclaredField("view");
            fieldView.setAccessible(true);
            Object obj = fieldView.get(mSnackbar);
            Field field = obj.getClass().getSuperclass().getDeclaredField("touchExplorationStateChangeListener");
            field.setAccessible(true);
            AccessibilityManagerCompat.TouchExplorationStateChangeListener listener = (AccessibilityManagerCompat.TouchExplorationStateChangeListener) field.get(obj);
            // The AccessibilityManager is fetched from the passed Context, so the caller supplies
            // the context whose service holds the listener.
            AccessibilityManagerCompat.removeTouchExplorationStateChangeListener((AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE), listener);
        } catch (Exception e) {
            // Every failure, reflective or otherwise, is only printed; the method never throws to
            // its caller.
            e.printStackTrace();
        }
    }

    /**
     * Setters only store values; nothing touches a view until build() runs the SnackBarHelper
     * constructor, so setter order does not matter except where two setters write the same field.
     */
    public static class Builder {
        private static final int GRAVITY_TYPE_FRAME_LAYOUT = 1;
        private static final int GRAVITY_TYPE_COORDINATOR_LAYOUT = 2;
        //View
        private View view;
        //消息
        private CharSequence message;
        //消息相关
        private int duration = -1;
        /**
         * -1 means no resource id was given; checkBuilderConfig and the constructor both test for
         * it.
         */
        @StringRes
        private int messageResId = -1;
        @ColorInt
        private int messageTextColor = -1;
        @DrawableRes
        private int backgroundDrawableResId = -1;
        /**
         * Only used when neither setBackground form was called.
         */
        @ColorInt
        private int backgroundColor = -1;
        private Drawable backgroundDrawable;
        //按钮描述
        private CharSequence action;
        private View.OnClickListener listener;
        @StringRes
        private int actionResId = -1;
        /**
         * -1 means unset; when set, this takes priority over actionTextColorStateList.
         */
        @ColorInt
        private int actionTextColor = -1;
        private ColorStateList actionTextColorStateList;
        //透明度
        private float alpha = 1;
        //消息内容位置
        private int messageViewGravity = GravityCompat.START;
        //布局位置 默认底部居中
        private int layoutGravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        /**
         * 1 selects FrameLayout params, 2 CoordinatorLayout params, -1 leaves the bar's layout
         * gravity untouched.
         */
        private int layoutGravityType = -1;
        //布局margin,默认不设置
        private Margins margins;
        //布局宽高,默认宽填充父容器
        private int layoutWidth = ViewGroup.LayoutParams.MATCH_PARENT;
        /**
         * Defaults make the bar match the parent's width and wrap its content in height.
         */
        private int layoutHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        //布局边框,默认不设置
        private int strokeWidth;
        @ColorInt
        private int strokeColor;
        //布局圆角
        private float radius;

        /**
         * Private so the only entry point is SnackBarHelper.builder().
         */
        private Builder() {
        }


        /**
         * 作用父容器
         */
        @NonNull
        public Builder with(@NonNull View view) {
            this.view = view;
            return this;
        }

        /**
         * 设置消息
         */
        @NonNull
        public Builder setMessage(@NonNull CharSequence message) {
            // If setMessage with a resource id is also called, this text still wins, because the
            // constructor checks message first.
            this.message = message;
            return this;
        }

        /**
         * 设置消息
         */
        @NonNull
        public Builder setMessage(@StringRes int resId) {
            this.messageResId = resId;
            return this;
        }

        /**
         * 设置消息的字体颜色
         */
        @NonNull
        public Builder setMessageTextColor(@ColorInt int color) {
            this.messageTextColor = color;
            return this;
        }

        /**
         * 设置消息的gravity
         */
        @NonNull
        public Builder setMessageGravity(int gravity) {
            this.messageViewGravity = gravity;
            return this;
        }

        /**
         * 设置时长
         */
        @NonNull
        public Builder setDuration(int duration) {
            this.duration = duration;
            return this;
        }

        /**
         * 设置背景，覆盖其它背景设置
         */
        @NonNull
        public Builder setBackground(Drawable drawable) {
            // A Drawable takes priority over setBackground(int) and setBackgroundColor whenever it
            // is non-null.
            this.backgroundDrawable = drawable;
            return this;
        }

        /**
         * 设置背景资源，优先级低于背景Drawable
         */
        @NonNull
        public Builder setBackground(@DrawableRes int resId) {
            this.backgroundDrawableResId = resId;
            return this;
        }

        /**
         * 设置背景颜色，未设置其它背景时才生效
         */
        @NonNull
        public Builder setBackgroundColor(@ColorInt int color) {
            this.backgroundColor = color;
            return this;
        }

        /**
         * 设置透明度 0~1
         */
        @NonNull
        public Builder setAlpha(float alpha) {
            // Clamps into 0 to 1: 1.5 becomes 1, -0.2 becomes 0, 0.4 is kept.
            this.alpha = alpha >= 1 ? 1 : Math.max(alpha, 0);
            return this;
        }

        /**
         * 设置Action和它的监听器
         */
        @NonNull
        public Builder setAction(@StringRes int resId, View.OnClickListener listener) {
            // Both setAction forms write the same listener field, so the listener from the last
            // call is used; the text form still wins over the resource id.
            this.actionResId = resId;
            this.listener = listener;
            return this;
        }

        /**
         * 设置Action和它的监听器
         */
        @NonNull
        public Builder setAction(@NonNull CharSequence action, View.OnClickListener listener) {
            // Checked before actionResId in the constructor, so this text is used whenever it is
            // non-null.
            this.action = action;
            this.listener = listener;
            return this;
        }

        /**
         * 设置Action文字颜色
         */
        @NonNull
        public Builder setActionTextColor(ColorStateList colorStateList) {
            this.actionTextColorStateList = colorStateList;
            return this;
        }

        /**
         * 设置Action文字颜色
         */
        @NonNull
        public Builder setActionTextColor(@ColorInt int color) {
            this.actionTextColor = color;
            return this;
        }

        /**
         * 设置布局宽高,wrap_content/match_parent/精准值
         */
        @NonNull
        public Builder setLayoutSize(int width, int height) {
            // Accepts MATCH_PARENT, WRAP_CONTENT or a pixel size; values go straight into the
            // bar's LayoutParams.
            this.layoutWidth = width;
            this.layoutHeight = height;
            return this;
        }

        /**
         * 设置布局对齐方式(根据FrameLayout属性设置)
         */
        @NonNull
        public Builder setGravityFrameLayout(int gravity) {
            // Also records the FrameLayout type, so calling setGravityCoordinatorLayout afterwards
            // replaces both gravity and type.
            this.layoutGravity = gravity;
            this.layoutGravityType = GRAVITY_TYPE_FRAME_LAYOUT;
            return this;
        }

        /**
         * 设置布局对齐方式(根据CoordinatorLayout属性设置)
         */
        @NonNull
        public Builder setGravityCoordinatorLayout(int gravity) {
            this.layoutGravity = gravity;
            this.layoutGravityType = GRAVITY_TYPE_COORDINATOR_LAYOUT;
            return this;
        }

        /**
         * 设置布局margin
         */
        @NonNull
        public Builder setMargins(int margin) {
            // Applies one value to all sides, e.g. setMargins(16) gives left, top, right and
            // bottom of 16.
            return setMargins(margin, margin, margin, margin);
        }

        /**
         * 设置布局margin
         */
        @NonNull
        public Builder setMargins(int left, int top, int right, int bottom) {
            // Margins are applied through MarginLayoutParams, so the bar's params must be of that
            // type when they are set.
            this.margins = new Margins(left, top, right, bottom);
            return this;
        }

        /**
         * 设置布局圆角
         */
        @NonNull
        public Builder setRadius(float radius) {
            // Negative radii become 0; e.g. -4f gives square corners.
            this.radius = radius < 0 ? 0 : radius;
            return this;
        }

        /**
         * 设置布局边框宽度和颜色
         */
        @NonNull
        public Builder setStroke(int strokeWidth, @ColorInt int strokeColor) {
            // Negative widths become 0, e.g. -2 gives no border; the color is stored unchanged.
            this.strokeWidth = Math.max(strokeWidth, 0);
            this.strokeColor = strokeColor;
            return this;
        }

        /**
         * 构建创建和配置SnackBar
         */
        @NonNull
        public SnackBarHelper build() {
            // Validation runs before construction, so a missing view or message fails here instead
            // of inside Snackbar.make.
            checkBuilderConfig(this);
            return new SnackBarHelper(this);
        }

        private void checkBuilderConfig(Builder builder) {
            if (builder.view == null) {
                throw new IllegalStateException("SnackBarHelper >> The parent view is required. << ");
            }
            // Either a text message or a resource id other than -1 satisfies this check.
            if (builder.message == null && builder.messageResId == -1) {
                throw new IllegalStateException("SnackBarHelper >> The snack bar message is required. << ");
            }
        }

        /**
         * Holds four pixel margins until the constructor copies them into the bar's LayoutParams.
         */
        private static class Margins {
            private int left;
            private int top;
            private int right;
            private int bottom;

            Margins(int left, int top, int right, int bottom) {
                this.left = left;
                this.top = top;
                this.right = right;
                this.bottom = bottom;
            }
        }
    }
}
