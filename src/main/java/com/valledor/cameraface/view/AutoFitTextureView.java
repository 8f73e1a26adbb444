/*
 * Measures a TextureView so its size follows a stored width-to-height ratio. setAspectRatio stores
 * the ratio and requests a new layout. onMeasure then fits the size the parent offers to that
 * ratio, according to the mode set through setFitMode; with no ratio it keeps the offered size.
 */
package com.valledor.cameraface.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * A {@link TextureView} that can be adjusted to a specified aspect ratio.
 */
public class AutoFitTextureView extends TextureView {
    /**
     * Fit modes read by onMeasure: FIT_X keeps the offered width, FIT_Y keeps the offered height,
     * and FIT_XY takes the largest size that fits inside both. FIT_NONE leaves the size from
     * super.onMeasure in place.
     */
    public static final int FIT_NONE = 0;
    public static final int FIT_X = 1;
    public static final int FIT_Y = 2;
    public static final int FIT_XY = 3;
    // 宽高比例
    private int mRatioWidth = 0;
    private int mRatioHeight = 0;
    // 等比状态
    private int fitMode = FIT_NONE;

    public AutoFitTextureView(Context context) {
        this(context, null);
    }

    public AutoFitTextureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoFitTextureView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setFitMode(int mode) {
        fitMode = mode;
    }

    /**
     * 设置宽高比例,负数抛出异常
     */
    public void setAspectRatio(int width, int height) {
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Size cannot be negative.");
        }
        mRatioWidth = width;
        mRatioHeight = height;
        // 调整测量
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (0 == mRatioWidth || 0 == mRatioHeight) {
            setMeasuredDimension(width, height);
        } else {
            if (fitMode == FIT_XY) {
                // Integer math truncates here. With a 4:3 ratio and 1080 x 1920 offered, 1920 * 4
                // / 3 = 2560 is more than 1080, so the width limits and the result is 1080 x 810.
                if (width < height * mRatioWidth / mRatioHeight) {
                    setMeasuredDimension(width, width * mRatioHeight / mRatioWidth);
                } else {
                    setMeasuredDimension(height * mRatioWidth / mRatioHeight, height);
                }
            } else if (fitMode == FIT_X) {
                setMeasuredDimension(width, width * mRatioHeight / mRatioWidth);
            } else if (fitMode == FIT_Y) {
                setMeasuredDimension(height * mRatioWidth / mRatioHeight, height);
            }
        }
    }
}
