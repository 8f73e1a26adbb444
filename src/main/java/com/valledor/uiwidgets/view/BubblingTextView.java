package com.valledor.uiwidgets.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

/**
 * Text in a speech bubble: a rounded frame with a small tail on its left side, drawn in the
 * current text colour, so setTextColor recolours text and bubble together.
 */
public class BubblingTextView extends AutoAdaptiveSizeTextView {

    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path bubblePath = new Path();
    private final RectF bubbleRect = new RectF();
    private final float tailSize;
    private final float cornerRadius;

    public BubblingTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        tailSize = 6 * density;
        cornerRadius = 4 * density;
        bubblePaint.setStyle(Paint.Style.STROKE);
        bubblePaint.setStrokeWidth(density);
        setPadding(getPaddingLeft() + (int) (tailSize + 4 * density), getPaddingTop() + (int) (2 * density),
                getPaddingRight() + (int) (4 * density), getPaddingBottom() + (int) (2 * density));
    }

    public BubblingTextView(Context context) {
        this(context, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = bubblePaint.getStrokeWidth() / 2;
        bubbleRect.set(tailSize + half, half, getWidth() - half, getHeight() - half);
        float centerY = getHeight() / 2f;
        bubblePath.reset();
        bubblePath.addRoundRect(bubbleRect, cornerRadius, cornerRadius, Path.Direction.CW);
        bubblePath.moveTo(bubbleRect.left, centerY - tailSize / 2);
        bubblePath.lineTo(half, centerY);
        bubblePath.lineTo(bubbleRect.left, centerY + tailSize / 2);
        bubblePaint.setColor(getCurrentTextColor());
        canvas.drawPath(bubblePath, bubblePaint);
        super.onDraw(canvas);
    }
}
