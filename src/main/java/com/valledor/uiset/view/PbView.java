/*
 * Draws a circular progress ring: a full grey circle as the track, with a blue arc over it that
 * has rounded ends. The arc's length is set through setSweepAngle, which stores the angle and
 * invalidates the view. Both circles are inset by dp_10 from the view edges. The canvas is rotated
 * so the arc starts at the top and runs clockwise.
 */
package com.valledor.uiset.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.valledor.uiset.R;

public class PbView extends View {

    private Paint paint;
    private Paint bgPaint;
    private float sweepAngle;
    private float startAngle;
    private int dp10;

    public PbView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        //dp10
        dp10 = getResources().getDimensionPixelSize(R.dimen.dp_10);

        //画笔
        paint = new Paint();
        paint.setColor(Color.parseColor("#3480BC"));
        paint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.dp5));
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);

        //背景画笔
        bgPaint = new Paint();
        bgPaint.setColor(Color.parseColor("#E7E7E7"));
        bgPaint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.dp5));
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        RectF oval = new RectF();
        // The dp_10 inset keeps the 5dp stroke inside the view bounds instead of clipping it at
        // the edges.
        oval.set(dp10, dp10, getWidth() - dp10, getHeight() - dp10);

        // Rotating -90° about the centre moves angle 0 from three o'clock to twelve o'clock.
        // startAngle is never assigned here, so it stays 0.
        canvas.rotate(-90, getWidth() / 2, getHeight() / 2);

        canvas.drawArc(oval, 0, 360, false, bgPaint);

        canvas.drawArc(oval, startAngle, sweepAngle, false, paint);
    }

    /**
     * The angle is in degrees: 360 fills the ring and 90 draws a quarter.
     */
    public void setSweepAngle(float angle) {
        sweepAngle = angle;
        invalidate();
    }
}
