// Stand-in for the NumberPickerView library (cn.carbswang.android, no registry serves it): a
// vertical wheel of displayed values between 0 and maxValue. Dragging moves the selection one
// row per row height; the scroll listener hears TOUCH_SCROLL when a drag starts and IDLE when
// it ends. Only the members the app calls are here.
package cn.carbswang.android.numberpickerview.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class NumberPickerView extends View {

    public interface OnScrollListener {
        int SCROLL_STATE_IDLE = 0;
        int SCROLL_STATE_TOUCH_SCROLL = 1;

        void onScrollStateChange(NumberPickerView view, int scrollState);
    }

    private static final int SHOWN_COUNT = 3;

    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] displayedValues;
    private int maxValue;
    private int value;
    private OnScrollListener onScrollListener;
    private float downY;
    private int downValue;
    private boolean scrolling;

    public NumberPickerView(Context context) {
        this(context, null);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().scaledDensity;
        normalPaint.setColor(Color.GRAY);
        normalPaint.setTextSize(16 * density);
        normalPaint.setTextAlign(Paint.Align.CENTER);
        selectedPaint.setColor(Color.BLACK);
        selectedPaint.setTextSize(20 * density);
        selectedPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Shows these texts for the values 0..length-1; needRefresh redraws now. */
    public void setDisplayedValues(String[] newDisplayedValues, boolean needRefresh) {
        displayedValues = newDisplayedValues;
        if (needRefresh) {
            invalidate();
        }
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = Math.max(0, maxValue);
        if (value > this.maxValue) {
            value = this.maxValue;
        }
        invalidate();
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = Math.max(0, Math.min(value, maxValue));
        invalidate();
    }

    public void setOnScrollListener(OnScrollListener listener) {
        onScrollListener = listener;
    }

    private String textOf(int v) {
        if (displayedValues != null && v >= 0 && v < displayedValues.length) {
            return displayedValues[v];
        }
        return String.valueOf(v);
    }

    private float rowHeight() {
        return Math.max(1f, getHeight() / (float) SHOWN_COUNT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int row = (int) (selectedPaint.getTextSize() * 2);
        setMeasuredDimension(resolveSize(row * 3, widthMeasureSpec), resolveSize(row * SHOWN_COUNT, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float row = rowHeight();
        float x = getWidth() / 2f;
        for (int i = -(SHOWN_COUNT / 2); i <= SHOWN_COUNT / 2; i++) {
            int v = value + i;
            if (v < 0 || v > maxValue) {
                continue;
            }
            Paint paint = i == 0 ? selectedPaint : normalPaint;
            float centerY = getHeight() / 2f + i * row;
            canvas.drawText(textOf(v), x, centerY - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downValue = value;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!scrolling) {
                    scrolling = true;
                    notifyScrollState(OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
                }
                int rows = Math.round((downY - event.getY()) / rowHeight());
                setValue(downValue + rows);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!scrolling) {
                    // a tap above or below the middle row steps one value that way
                    float offset = event.getY() - getHeight() / 2f;
                    if (Math.abs(offset) > rowHeight() / 2) {
                        notifyScrollState(OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
                        setValue(value + (offset > 0 ? 1 : -1));
                        scrolling = true;
                    }
                }
                if (scrolling) {
                    scrolling = false;
                    notifyScrollState(OnScrollListener.SCROLL_STATE_IDLE);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void notifyScrollState(int state) {
        if (onScrollListener != null) {
            onScrollListener.onScrollStateChange(this, state);
        }
    }
}
