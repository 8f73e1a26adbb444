/*
 * Draws two text labels over a ProgressBar: a percentage near the right edge, recomputed on every
 * setProgress, and a free caption set through setContent near the left. initText creates both
 * Paints during construction with a fixed text size. Later, setColor changes the percent paint and
 * refreshDraw replaces the caption paint.
 */
package com.valledor.uiwidgets.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.valledor.uiwidgets.R;

public class TextProgressBar extends ProgressBar {
	private static final int TEXT_SIZE = 20;

	private Paint mPaint2;
	private Paint mPaint1;
	private String text;
	private String content;
	private int textColor;
	/**
	 * Runs before each constructor body, so the int-color constructor can override it before
	 * initText copies it into the caption paint.
	 */
	private int contentColor = getResources().getColor(R.color.bucket_calibration_font2);

	public TextProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initText();
	}

	public TextProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initText();
	}

	public TextProgressBar(Context context, int mContentColor) {
		super(context);
		contentColor = mContentColor;
		initText();
	}

	public TextProgressBar(Context context) {
		super(context);
		initText();
	}

	@Override
	public synchronized void setProgress(int progress) {
		// The label is computed before the superclass stores the value, so the next draw shows the
		// new percent.
		setText(progress);
		super.setProgress(progress);

	}

	public void refreshDraw(int b) {
		Canvas canvas = new Canvas();
		Rect rect = new Rect();
		// Replacing mPaint2 also changes the colour onDraw uses for the caption from then on.
		mPaint2 = new Paint();
		mPaint2.setAntiAlias(true);
		mPaint2.setColor(b);
		mPaint2.setTextSize(TEXT_SIZE);
		if (null == content) {
			content = "     ";
		}
		mPaint2.getTextBounds(content, 0, content.length(), rect);
		int w2 = rect.centerX() / 4;
		int h2 = this.getHeight() / 2 - rect.centerY();
		canvas.drawText(content, w2, h2, mPaint2);


	}

	@Override
	protected synchronized void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Rect rect = new Rect();
		if (null == text) {
			text = "     ";
		}
		mPaint1.getTextBounds(text, 0, text.length(), rect);
		int w1 = this.getWidth() - rect.width() - 5;
		// Text bounds are measured from the baseline, so subtracting the bounds' centre y from
		// half the height centres the glyphs vertically. The percent text ends 5 pixels from the
		// right edge.
		int h1 = this.getHeight() / 2 - rect.centerY();
		canvas.drawText(text, w1, h1, mPaint1);

		if (null == content) {
			content = "     ";
		}
		mPaint2.getTextBounds(content, 0, content.length(), rect);
		// The caption starts one fourteenth of the width from the left, for example 20 pixels on a
		// 280-pixel-wide bar.
		int w2 = this.getWidth() / 14;
		int h2 = this.getHeight() / 2 - rect.centerY();
		canvas.drawText(content, w2, h2, mPaint2);
	}

	private void initText() {
		this.mPaint1 = new Paint();

		this.mPaint1.setAntiAlias(true);
		// textColor is still zero during construction, so the percent paint starts black until
		// setColor is called.
		if (textColor == 0) {
			this.mPaint1.setColor(Color.BLACK);
		} else {
			this.mPaint1.setColor(textColor);
		}
		this.mPaint1.setTextSize(TEXT_SIZE);
		this.mPaint2 = new Paint();
		this.mPaint2.setAntiAlias(true);
		this.mPaint2.setColor(contentColor);
		this.mPaint2.setTextSize(TEXT_SIZE);

	}

	private void setText() {
		setText(this.getProgress());
	}

	public void setContent(String s) {
		content = s;
	}

	private void setText(int progress) {
		// Integer division truncates, so progress 37 of max 200 gives 18%.
		int i = (int) ((progress * 100) / this.getMax());
		this.text = String.valueOf(i) + "%";
	}

	public void setColor(int color) {
		this.textColor = color;
		this.mPaint1.setColor(color);
	}

}
