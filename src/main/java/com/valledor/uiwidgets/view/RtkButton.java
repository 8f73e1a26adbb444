/*
 * Button whose background drawable and text colour list are picked together from a numeric style
 * code. The code is either read from the RtkButtonStyle XML attribute or passed to
 * setBackgroundStyle. Code N, from 1 to 7, selects drawable sel_btn_N with colour list
 * tv_color_sel_btn_N. Any other code leaves the button's current look.
 */
package com.valledor.uiwidgets.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import com.valledor.uiwidgets.R;

/**
 * description: RTK 模块视图中使用的 Button
 **/
public class RtkButton extends AppCompatButton {

    /**
     * These final fields have constant initializers, so Java treats them as constants and accepts
     * them as case labels. Their values must match the integers the style attribute supplies.
     */
    final int HOLLOW_RADIUS_WHITE = 0x01; // 空心，radius,白色，绿色文字
    final int SOLID_RADIUS_GREEN = 0x02; // 实心，radius,绿色，白色文字
    final int SOLID_RADIUS_WHITE_GREEN = 0x03; // 实心，radius,白色，绿色文字
    final int SOLID_WHITE_GREEN = 0x04; // 实心，直角，白色，绿色文字
    final int HOLLOW_RADIUS_GREEN = 0X05; // 空心，radius，灰浅色，绿色文字
    final int SOLID_GREEN_WHITE = 0X06; // 实心，radius，绿色，白色文字
    final int SOLID_WHITE = 0X07; // 实心，radius，白色，黑色文字

    /**
     * This constructor applies no style, so the button keeps its default look until
     * setBackgroundStyle is called.
     */
    public RtkButton(Context context) {
        super(context);
    }

    public RtkButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RtkButton);
        // A missing attribute yields 0, which matches no case, so the default look stays.
        int buttonStyle = typedArray.getInt(R.styleable.RtkButton_RtkButtonStyle, 0);
        typedArray.recycle();
        setBackgroundStyle(buttonStyle);
    }

    /**
     * Example: style 2 loads sel_btn_2 and tv_color_sel_btn_2 and applies both. An unknown code
     * leaves both locals null, and the null checks below keep the existing background and text
     * colour instead of clearing them.
     */
    public void setBackgroundStyle(int style) {
        Context context = getContext();
        Resources resources = getResources();
        Drawable background = null;
        ColorStateList tvColor = null;

        switch (style) {
            case HOLLOW_RADIUS_WHITE: {
                background = ContextCompat.getDrawable(context, R.drawable.sel_btn_1);
                tvColor = resources.getColorStateList(R.color.tv_color_sel_btn_1);
            }
            break;

            case SOLID_RADIUS_GREEN: {
                background = ContextCompat.getDrawable(context, R.drawable.sel_btn_2);
                tvColor = resources.getColorStateList(R.color.tv_color_sel_btn_2);
            }
            break;

            case SOLID_RADIUS_WHITE_GREEN: {
                background = ContextCompat.getDrawable(context, R.drawable.sel_btn_3);
                tvColor = resources.getColorStateList(R.color.tv_color_sel_btn_3);
            }
            break;

            case SOLID_WHITE_GREEN: {
                background = ContextCompat.getDrawable(context, R.drawable.sel_btn_4);
                tvColor = resources.getColorStateList(R.color.tv_color_sel_btn_4);
            }
            break;

            case HOLLOW_RADIUS_GREEN: {
                background = ContextCompat.getDrawable(context, R.drawable.sel_btn_5);
                tvColor = resources.getColorStateList(R.color.tv_color_sel_btn_5);
            }
            break;

            case SOLID_GREEN_WHITE: {
                background = ContextCompat.getDrawable(context, R.drawable.sel_btn_6);
                tvColor =resources.getColorStateList(R.color.tv_color_sel_btn_6);
            }
            break;

            case SOLID_WHITE: {
                background = ContextCompat.getDrawable(context, R.drawable.sel_btn_7);
                tvColor = resources.getColorStateList(R.color.tv_color_sel_btn_7);
            }
            break;
        }

        if (background != null) {
            setBackground(background);
        }
        if (tvColor != null) {
            setTextColor(tvColor);
        }
    }
}
