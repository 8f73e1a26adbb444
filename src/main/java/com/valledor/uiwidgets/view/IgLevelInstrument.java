/*
 * Level ruler with an indicator whose top margin shows how far an altitude lies from a base level,
 * clamped to plus or minus the max offset (default 0.2). onMeasure derives the ruler height from
 * the height spec, setAltitude turns the clamped deviation into a margin, and setBaseLevel also
 * shows the base with three decimals. The margin is 0 until onMeasure has run.
 */
package com.valledor.uiwidgets.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valledor.uiwidgets.R;

public class IgLevelInstrument extends RelativeLayout {
    private ImageView _imgRuler;
    private TextView _levelNumber;
    private double _max_offset;
    private LinearLayout _indicator;
    private int _ruler_height;
    private double _base_level = 0.00000;
    private int _ruler_margin = 0;
    private int _last_ruler_margin = 0;

    public IgLevelInstrument(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.merge_level_instrument, this, true);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IgLevelInstrument);
        _max_offset = typedArray.getFloat(R.styleable.IgLevelInstrument_instrument_max_offset, 0.2f);
        typedArray.recycle();
        _indicator = (LinearLayout) findViewById(R.id.level_deviation_indicator);
        _imgRuler = (ImageView) findViewById(R.id.pd_level_ruler_img);
        _levelNumber = (TextView) findViewById(R.id.txt_level_altitude);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Read from the spec rather than the measured height, so the ruler height follows the
        // space offered by the parent.
        int size = MeasureSpec.getSize(heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int indicatorHeight = _indicator.getMeasuredHeight();
        _ruler_height = size - indicatorHeight;
        _ruler_margin = indicatorHeight / 2;
    }

    public void setAltitude(double altitude) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) _indicator.getLayoutParams();
        // Positive when the altitude is below the base level, which moves the indicator down;
        // negative moves it up by a negative margin.
        double level = _base_level - altitude;
        if (level > 0 && level > _max_offset) {
            level = _max_offset;
        }
        if (level < 0 && level < -_max_offset) {
            level = -_max_offset;
        }
        // The result lies within plus or minus the ruler height, and the margin within half of it.
        // Example: ruler 200, max 0.2, base 0, altitude -0.5 is clamped to 0.2, giving 200 and a
        // margin of 100; altitude 0.05 gives -50 and a margin of -25. The int cast truncates
        // toward zero.
        int level2 = (int) (_ruler_height * level / _max_offset);
        lp.setMargins(0, (int) (level2) / 2, 0, 0);
        _indicator.setLayoutParams(lp);
    }

    public void setBaseLevel(double base_level) {
        this._base_level = base_level;
        // String.format uses the default locale, so the decimal separator can differ from a dot.
        _levelNumber.setText(String.format("%.3f", base_level));
    }
}
