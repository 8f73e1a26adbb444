package com.valledor.uiwidgets.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

/**
 * A horizontal ruler scale: a base line with a tick every tenth of the width, the middle and end
 * ticks long, the others short.
 */
public class RulerView extends View {

    private static final int DIVISIONS = 10;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RulerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
    }

    public RulerView(Context context) {
        this(context, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        float height = bottom - getPaddingTop();
        canvas.drawLine(left, bottom, right, bottom, paint);
        float step = (right - left) / DIVISIONS;
        for (int i = 0; i <= DIVISIONS; i++) {
            boolean major = i == 0 || i == DIVISIONS || i == DIVISIONS / 2;
            float x = left + i * step;
            canvas.drawLine(x, bottom, x, bottom - (major ? height : height / 2), paint);
        }
    }
}
