package com.valledor.uiwidgets.view;

import android.view.View;
import android.view.ViewGroup;

/**
 * Scales a view's box by AutoAdaptiveSizeUtils.getSizeScale: fixed width and height, margins and
 * padding. Each LayoutParams object is scaled once, when the view asks for a layout after getting
 * it (adaptiveRequestLayout), or at the latest when it is measured (adaptiveOnMeasure). Padding is
 * scaled once per view, with its first LayoutParams.
 */
public class AutoAdaptiveSizeHelper {

    private final View mView;
    private final float mScale;
    private ViewGroup.LayoutParams mAdaptedParams;
    private boolean mPaddingAdapted;
    private boolean mAdapting;

    public AutoAdaptiveSizeHelper(View view) {
        mView = view;
        mScale = AutoAdaptiveSizeUtils.getSizeScale(view.getContext());
    }

    /** Called from the view's requestLayout, before super.requestLayout. */
    public void adaptiveRequestLayout() {
        adapt();
    }

    /**
     * Returns the measure specs to hand to super.onMeasure. An exact size that came from the not
     * yet scaled LayoutParams is scaled here.
     */
    public int[] adaptiveOnMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ViewGroup.LayoutParams params = mView.getLayoutParams();
        if (params != null && params != mAdaptedParams && mScale != 1f) {
            widthMeasureSpec = scaleExactSpec(widthMeasureSpec, params.width);
            heightMeasureSpec = scaleExactSpec(heightMeasureSpec, params.height);
        }
        adapt();
        return new int[]{widthMeasureSpec, heightMeasureSpec};
    }

    private int scaleExactSpec(int measureSpec, int paramSize) {
        if (paramSize > 0 && View.MeasureSpec.getMode(measureSpec) == View.MeasureSpec.EXACTLY
                && View.MeasureSpec.getSize(measureSpec) == paramSize) {
            return View.MeasureSpec.makeMeasureSpec(scale(paramSize), View.MeasureSpec.EXACTLY);
        }
        return measureSpec;
    }

    private void adapt() {
        if (mAdapting || mScale == 1f) {
            return;
        }
        mAdapting = true;
        try {
            ViewGroup.LayoutParams params = mView.getLayoutParams();
            if (params != null && params != mAdaptedParams) {
                mAdaptedParams = params;
                if (!mPaddingAdapted) {
                    mPaddingAdapted = true;
                    mView.setPadding(scale(mView.getPaddingLeft()), scale(mView.getPaddingTop()),
                            scale(mView.getPaddingRight()), scale(mView.getPaddingBottom()));
                }
                if (params.width > 0) {
                    params.width = scale(params.width);
                }
                if (params.height > 0) {
                    params.height = scale(params.height);
                }
                if (params instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
                    boolean relative = margins.isMarginRelative();
                    int start = margins.getMarginStart();
                    int end = margins.getMarginEnd();
                    margins.setMargins(scale(margins.leftMargin), scale(margins.topMargin),
                            scale(margins.rightMargin), scale(margins.bottomMargin));
                    if (relative) {
                        margins.setMarginStart(scale(start));
                        margins.setMarginEnd(scale(end));
                    }
                }
            }
        } finally {
            mAdapting = false;
        }
    }

    private int scale(int size) {
        return Math.round(size * mScale);
    }
}
