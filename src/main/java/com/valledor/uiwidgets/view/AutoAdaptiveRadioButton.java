/*
 * Scales a radio button's text size and compound drawable padding by the factor from
 * AutoAdaptiveSizeUtils.getSizeScale, and sends layout requests and measurement through an
 * AutoAdaptiveSizeHelper.
 */
package com.valledor.uiwidgets.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RadioButton;

public class AutoAdaptiveRadioButton extends RadioButton {

    private AutoAdaptiveSizeHelper mAutoAdaptiveSizeHelper;

    private float sizeScale;

    public AutoAdaptiveRadioButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    @Override
    public void setCompoundDrawablePadding(int pad) {

        // Reads the scale again rather than trusting the field, which stays 0 until init runs; the
        // int cast drops the fraction, so padding 8 at scale 1.5 gives 12.
        sizeScale = AutoAdaptiveSizeUtils.getSizeScale(getContext());

        super.setCompoundDrawablePadding((int) (pad * sizeScale));
    }

    public AutoAdaptiveRadioButton(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        sizeScale = AutoAdaptiveSizeUtils.getSizeScale(context);
        // getTextSize returns pixels, and the non-overridden two-argument call applies the scale
        // once: 30 px at scale 1.2 becomes 36 px.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize() * sizeScale);
    }




    /**
     * Treats the argument as pixels rather than the platform's default unit, scaled by sizeScale:
     * 20 at scale 1.5 gives 30 px.
     */
    @Override
    public void setTextSize(float size) {
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size * sizeScale);
    }

    @Override
    public void requestLayout() {
        if (mAutoAdaptiveSizeHelper == null) {
            mAutoAdaptiveSizeHelper = new AutoAdaptiveSizeHelper(this);
        }
        mAutoAdaptiveSizeHelper.adaptiveRequestLayout();
        super.requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int[] adaptiveOnMeasure = mAutoAdaptiveSizeHelper.adaptiveOnMeasure(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(adaptiveOnMeasure[0], adaptiveOnMeasure[1]);
    }
}
