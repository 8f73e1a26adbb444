/*
 * Vertical color bar whose indicator image is moved by its top margin to show how far an altitude
 * lies from a base level. The constructor reads max_offset (default 0.3) and builds topP, a table
 * from hundredths of deviation to one of thirteen slots, 0 at the top to 12 at the bottom.
 * onMeasure stores the usable bar height, and setAltitude turns a table slot into a margin of
 * height times slot over 12.
 */
package com.valledor.uiwidgets.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.valledor.uiwidgets.R;

public class IgAltitudeColorbar extends LinearLayout {

    private ImageView _indicator;
    private View _bar_body;
    private double _max_offset;
    private int _bar_height;
    private double _base_level = 0.0;
    private int[] topP;


    public IgAltitudeColorbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.merge_altitude_colorbar, this, true);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IgAltitudeColorbar);
        _max_offset = typedArray.getFloat(R.styleable.IgAltitudeColorbar_max_offset, .3f);
        typedArray.recycle();
        _indicator = (ImageView) findViewById(R.id.colorbar_offset_indicator);
        _bar_body = findViewById(R.id.colorbar_body);
        // Length is twice the offset in hundredths plus three: one entry per hundredth across the
        // range, plus two clamp entries at the end. For 0.3 that is 63.
        topP = new int[((int) Math.round(_max_offset * 100) * 2) + 3];
        for (int i = 0; i < topP.length; i++) {
            // Map i onto the 63-entry layout of the default 0.3 offset.
            int j = i < topP.length - 2 ? (int) Math.round(i * 60.0 / (topP.length - 3)) : i - topP.length + 63;
            if (j < 10) {
                topP[i] = 1;
            } else if (j < 20) {
                topP[i] = 2;
            } else if (j < 25) {
                topP[i] = 3;
            } else if (j < 27) {
                topP[i] = 4;
            } else if (j < 29) {
                topP[i] = 5;
            } else if (j < 31) {
                topP[i] = 6;
            } else if (j < 33) {
                topP[i] = 7;
            } else if (j < 35) {
                topP[i] = 8;
            } else if (j < 40) {
                topP[i] = 9;
            } else if (j < 50) {
                topP[i] = 10;
            } else if (j <= 60) {
                topP[i] = 11;
            } else if (j == 61) {
                topP[i] = 12;
            } else if (j == 62) {
                topP[i] = 0;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Subtracting the indicator height keeps the indicator inside the body at the largest
        // margin (slot 12).
        _bar_height = _bar_body.getMeasuredHeight() - _indicator.getMeasuredHeight();
    }

    public void setAltitude(double altitude) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) _indicator.getLayoutParams();
        double level = altitude - _base_level;
        // Inside the range level1 runs from 0 (altitude at base plus max offset) to twice the max
        // offset (base minus max offset). Example with max 0.3 and base 100: altitude 100.1 gives
        // level1 0.2, index 20, slot 3, margin a quarter of the bar height.
        double level1 = _max_offset - level;
        // Out of range, the indicator jumps to the clamp entries: above the range to slot 0 (top),
        // below it to slot 12 (bottom), past the in-range slots 1 to 11.
        if (level1 < 0) {
            level1 = (topP.length - 1) / 100.0;
        } else if (level1 > _max_offset * 2) {
            level1 = (topP.length - 2) / 100.0;
        }
        int level2 = Long.valueOf(Math.round(level1 * 100)).intValue();
        lp.setMargins(0, _bar_height * topP[level2] / 12, 0, 0);
        _indicator.setLayoutParams(lp);
    }

    public void setBaseLevel(double baseLevel) {
        this._base_level = baseLevel;
    }
}
