/*
 * RecyclerView whose measured height can be capped, either from the maxViewHeight attribute or
 * through setMaxHeight, by replacing the parent's height spec during measurement.
 */
package com.valledor.uiwidgets.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.valledor.uiwidgets.R;

/**
 * 最大高度的 rv
 */

public class MaxHeightRecyclerView extends RecyclerView {
    /**
     * Cap in pixels. Zero or any negative value means no cap, which also covers the match_parent
     * and wrap_content constants that getLayoutDimension can return.
     */
    private int mMaxHeight;

    public MaxHeightRecyclerView(Context context){
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);

        mMaxHeight = a.getLayoutDimension(R.styleable.MaxHeightRecyclerView_maxViewHeight, mMaxHeight);

        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is dropped entirely. With a cap of 600 and a parent offering
        // exactly 400, the list may still measure up to 600.
        heightMeasureSpec = mMaxHeight > 0 ? MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST) : heightMeasureSpec;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * No layout is requested here, so a new cap applies at the next measure pass.
     */
    public void setMaxHeight(int maxHeight) {
        this.mMaxHeight = maxHeight;
    }
}
