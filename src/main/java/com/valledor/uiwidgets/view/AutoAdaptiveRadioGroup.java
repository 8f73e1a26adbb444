/*
 * Routes a RadioGroup's layout requests and measurement through an AutoAdaptiveSizeHelper, which
 * is created lazily and then shared by both overrides.
 */
package com.valledor.uiwidgets.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.RadioGroup;

public class AutoAdaptiveRadioGroup extends RadioGroup {

    private AutoAdaptiveSizeHelper mAutoAdaptiveSizeHelper;

    public AutoAdaptiveRadioGroup(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoAdaptiveRadioGroup(Context context) {
        super(context);
    }


    @Override
    public void requestLayout() {
        if (mAutoAdaptiveSizeHelper == null) {
            mAutoAdaptiveSizeHelper = new AutoAdaptiveSizeHelper(this);
        }
        // The helper's hook runs first, and only then does the request reach the superclass.
        mAutoAdaptiveSizeHelper.adaptiveRequestLayout();
        super.requestLayout();

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int[] adaptiveOnMeasure = mAutoAdaptiveSizeHelper.adaptiveOnMeasure(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(adaptiveOnMeasure[0], adaptiveOnMeasure[1]);
    }
}
