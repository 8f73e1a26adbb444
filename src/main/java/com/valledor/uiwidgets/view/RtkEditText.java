/*
 * EditText that sets its text colour to the theme colour resource when it is built from XML.
 */
package com.valledor.uiwidgets.view;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

import com.valledor.uiwidgets.R;

/**
 * description: RTK 模块中使用的 EditText 框
 **/
public class RtkEditText extends AppCompatEditText {

    public RtkEditText(Context context) {
        super(context);
    }

    public RtkEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This runs after the superclass has applied the XML attributes, so it overrides any text
        // colour given there. The code-only constructor keeps the default colour.
        setBackgroundStyle();
    }

    public void setBackgroundStyle() {

        Context context = getContext();
        Resources resources = getResources();
        ContextCompat.getDrawable(context, R.drawable.sel_btn_5);
        int tvColor = resources.getColor(R.color.themeColor);

        setTextColor(tvColor);
    }
}
