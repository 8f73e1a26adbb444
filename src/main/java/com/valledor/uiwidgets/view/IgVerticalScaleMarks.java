/*
 * Shows thirteen labelled bands as text, with each band's boundaries converted from a centimetre
 * offset by UnitOfMeasureUtils.conversionLength. The constructor inflates the band layout into
 * this LinearLayout and binds every label once. refreshValue then rewrites all thirteen texts from
 * a single waterLine value. The two outer bands show one converted boundary followed by a string
 * resource. The eleven inner bands show two converted boundaries joined by a tilde. Until
 * refreshValue is first called, the labels keep whatever text the layout gives them.
 */
package com.valledor.uiwidgets.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valledor.uiwidgets.R;
import com.valledor.util.UnitOfMeasureUtils;

import java.util.Locale;

/**
 * Vertical scale of colour-coded ranges, given in centimetres (-30 to 30) and shown in the chosen unit.
 */

public class IgVerticalScaleMarks extends LinearLayout {

    /**
     * Labels are bound in initView and written only by refreshValue. The names drop the minus
     * sign, so the fields from _3_1 through _30_20 and _30_down show negative boundaries. For
     * example, tv_color_code_3_1 shows the -1 and -3 boundaries.
     */
    private TextView tv_color_code_30_up;
    private TextView tv_color_code_20_30;
    private TextView tv_color_code_10_20;
    private TextView tv_color_code_5_10;
    private TextView tv_color_code_3_5;
    private TextView tv_color_code_1_3;
    private TextView tv_color_code_1_1;
    private TextView tv_color_code_3_1;
    private TextView tv_color_code_5_3;
    private TextView tv_color_code_10_5;
    private TextView tv_color_code_20_10;
    private TextView tv_color_code_30_20;
    private TextView tv_color_code_30_down;

    /**
     * Only an XML-style constructor exists, so code that builds this view directly must pass an
     * AttributeSet, which may be null.
     */
    public IgVerticalScaleMarks(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Attaching to this view adds the layout's children to it, and inflate then returns this
        // view, so the lookups in initView search those children.
        View rootView = LayoutInflater.from(context).inflate(R.layout.merge_vertical_scale_marks, this, true);

        initView(rootView);
    }

    /**
     * Each id must name a TextView in that layout. A missing id leaves its field null, which makes
     * refreshValue throw NullPointerException. A different view type fails the cast here with
     * ClassCastException.
     */
    private void initView(View rootView) {
        tv_color_code_30_up = (TextView) rootView.findViewById(R.id.tv_color_code_30_up);
        tv_color_code_20_30 = (TextView) rootView.findViewById(R.id.tv_color_code_20_30);
        tv_color_code_10_20 = (TextView) rootView.findViewById(R.id.tv_color_code_10_20);
        tv_color_code_5_10 = (TextView) rootView.findViewById(R.id.tv_color_code_5_10);
        tv_color_code_3_5 = (TextView) rootView.findViewById(R.id.tv_color_code_3_5);
        tv_color_code_1_3 = (TextView) rootView.findViewById(R.id.tv_color_code_1_3);
        tv_color_code_1_1 = (TextView) rootView.findViewById(R.id.tv_color_code_1_1);
        tv_color_code_3_1 = (TextView) rootView.findViewById(R.id.tv_color_code_3_1);
        tv_color_code_5_3 = (TextView) rootView.findViewById(R.id.tv_color_code_5_3);
        tv_color_code_10_5 = (TextView) rootView.findViewById(R.id.tv_color_code_10_5);
        tv_color_code_20_10 = (TextView) rootView.findViewById(R.id.tv_color_code_20_10);
        tv_color_code_30_20 = (TextView) rootView.findViewById(R.id.tv_color_code_30_20);
        tv_color_code_30_down = (TextView) rootView.findViewById(R.id.tv_color_code_30_down);
    }

    /**
     * Every label is recomputed on each call. The first four conversion arguments are the same
     * every time and only the centimetre boundary changes, so a shared boundary such as 30 or -1
     * is converted once for each label that shows it. The context is used only to read the two
     * suffix strings. As with any view text change, call this on the main thread.
     */
    public void refreshValue(int waterLine, Context context) {
        // Locale.CHINA fixes the decimal separator as a period, so the output does not follow the
        // device locale. %.2f rounds to two decimals, so a result of 11.8110 would show as 11.81,
        // and the suffix string follows with no space.
        tv_color_code_30_up.setText(String.format(Locale.CHINA, "%.2f%s", UnitOfMeasureUtils.conversionLength(0, waterLine,
                UnitOfMeasureUtils.LengthOfMetric.CM, UnitOfMeasureUtils.LengthOfInch.INCHES, 30),
                context.getString(R.string.color_card_over_30)));

        // Inner bands above zero put the smaller boundary first, so this label reads as the value
        // for 20, a tilde, then the value for 30, each to two decimals.
        tv_color_code_20_30.setText(String.format(Locale.CHINA, "%.2f~%.2f", UnitOfMeasureUtils.conversionLength(0, waterLine,
                UnitOfMeasureUtils.LengthOfMetric.CM, UnitOfMeasureUtils.LengthOfInch.INCHES, 20),
                UnitOfMeasureUtils.conversionLength(0, waterLine,
                        UnitOfMeasureUtils.LengthOfMetric.CM, UnitOfMeasureUtils.LengthOfInch.INCHES, 30)));

        tv_color_code_10_20.setText(String.format(Locale.CHINA, "%.2f~%.2f", UnitOfMeasureUtils.conversionLength(0, waterLine,
                UnitOfMeasureUtils.LengthOfMetric.CM, UnitOfMeasureUtils.LengthOfInch.INCHES, 10),
                UnitOfMeasureUtils.conversionLength(0, waterLine,
                        UnitOfMeasureUtils.LengthOfMetric.CM, UnitOfMeasureUtils.LengthOfInch.INCHES, 20)));

        tv_color_code_5_10.setText(String.format(Locale.CHINA, "%.2f~%.2f", UnitOfMeasureUtils.conversionLength(0, waterLine,
                UnitOfMeasureUtils.LengthOfMetric.CM, UnitOfMeasureUtils.LengthOfInch.INCHES, 5),
                UnitOfMeasureUtils.conversionLength(0, waterLine,
                        UnitOfMeasureUtils.LengthOfMetric.CM, UnitOfMeasureUtils.LengthOfInch.INCHES, 10)));

        tv_color_code_3_5.setText(String.format(Locale.CHINA, "%.2f~%.2f", UnitOfMeasureUtils.conversionLength(0, waterLine,
                UnitOfMeasureUtils.LengthOfMetric.CM, UnitOfMeasureUtils.LengthOfInch.INCHES, 3),
                UnitOfMeasureUtils.conversionLength(0, waterLine,
                        UnitOfMeasureUtils.LengthOfMetric.CM, UnitOfMeasureUtils.LengthOfInch.INCHES, 5)));

        tv_color_code_1_3.setText(String.format(Locale.CHINA, "%.2f~%.2f", UnitOfMeasureUtils.conversionLength(0, waterLine,
                UnitOfMeasureUtils.LengthOfMetric.CM, UnitOfMeasureUtils.LengthOfInch.INCHES, 1),
                UnitOfMeasureUtils.conversionLength(0, waterLine,
                        UnitOfMeasureUtils.LengthOfMetric.CM, UnitOfMeasureUtils.LengthOfInch.INCHES, 3)));

        // The band around zero spans the -1 and 1 boundaries, with the negative value written
        // first, as in the bands above it.
        tv_color_code_1_1.setText(String.format(Locale.CHINA, "%.2f~%.2f", UnitOfMeasureUtils.conversionLength(0, waterLine,
                UnitOfMeasureUtils.LengthOfMetric.CM, UnitOfMeasureUtils.LengthOfInch.INCHES, -1),
                UnitOfMeasureUtils.conversionLength(0, waterLine,
                        UnitOfMeasureUtils.LengthOfMetric.CM, UnitOfMeasureUtils.LengthOfInch.INCHES, 1)));

        // Bands below zero put the boundary nearer zero first, so this label shows the -1 value
        // before the -3 value. The same order holds down to the -20 and -30 band.
        tv_color_code_3_1.setText(String.format(Locale.CHINA, "%.2f~%.2f", UnitOfMeasureUtils.conversionLength(0, waterLine,
                UnitOfMeasureUtils.LengthOfMetric.CM, UnitOfMeasureUtils.LengthOfInch.INCHES, -1),
                UnitOfMeasureUtils.conversionLength(0, waterLine,
                        UnitOfMeasureUtils.LengthOfMetric.CM, UnitOfMeasureUtils.LengthOfInch.INCHES, -3)));

        tv_color_code_5_3.setText(String.format(Locale.CHINA, "%.2f~%.2f", UnitOfMeasureUtils.conversionLength(0, waterLine,
                UnitOfMeasureUtils.LengthOfMetric.CM, UnitOfMeasureUtils.LengthOfInch.INCHES, -3),
                UnitOfMeasureUtils.conversionLength(0, waterLine,
                        UnitOfMeasureUtils.LengthOfMetric.CM, UnitOfMeasureUtils.LengthOfInch.INCHES, -5)));

        tv_color_code_10_5.setText(String.format(Locale.CHINA, "%.2f~%.2f", UnitOfMeasureUtils.conversionLength(0, waterLine,
                UnitOfMeasureUtils.LengthOfMetric.CM, UnitOfMeasureUtils.LengthOfInch.INCHES, -5),
                UnitOfMeasureUtils.conversionLength(0, waterLine,
                        UnitOfMeasureUtils.LengthOfMetric.CM, UnitOfMeasureUtils.LengthOfInch.INCHES, -10)));

        tv_color_code_20_10.setText(String.format(Locale.CHINA, "%.2f~%.2f", UnitOfMeasureUtils.conversionLength(0, waterLine,
                UnitOfMeasureUtils.LengthOfMetric.CM, UnitOfMeasureUtils.LengthOfInch.INCHES, -10),
                UnitOfMeasureUtils.conversionLength(0, waterLine,
                        UnitOfMeasureUtils.LengthOfMetric.CM, UnitOfMeasureUtils.LengthOfInch.INCHES, -20)));

        tv_color_code_30_20.setText(String.format(Locale.CHINA, "%.2f~%.2f", UnitOfMeasureUtils.conversionLength(0, waterLine,
                UnitOfMeasureUtils.LengthOfMetric.CM, UnitOfMeasureUtils.LengthOfInch.INCHES, -20),
                UnitOfMeasureUtils.conversionLength(0, waterLine,
                        UnitOfMeasureUtils.LengthOfMetric.CM, UnitOfMeasureUtils.LengthOfInch.INCHES, -30)));

        // The lowest band mirrors the top one: it shows the -30 boundary plus the below-30 suffix
        // string instead of a second number.
        tv_color_code_30_down.setText(String.format(Locale.CHINA, "%.2f%s", UnitOfMeasureUtils.conversionLength(0, waterLine,
                UnitOfMeasureUtils.LengthOfMetric.CM, UnitOfMeasureUtils.LengthOfInch.INCHES, -30),
                context.getString(R.string.color_card_below_30)));
    }
}
