/*
 * Row of a title text view and an RtkEditText, inflated from a layout into this linear layout. The
 * attribute constructor fills the title, hint, text and colours, and can make the field read-only.
 * The fields are public, so callers can also reach the two views directly.
 */
package com.valledor.uiwidgets.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valledor.uiwidgets.R;

/**
 * description: RTK 中使用的 item
 **/
public class RtkEditItem extends LinearLayout {

    public TextView tv_item_title;
    public RtkEditText et_item;

    private void init(Context context) {
        View rootView = inflate(context, R.layout.util_item_edit, this);
        tv_item_title = rootView.findViewById(R.id.tv_item_title);
        et_item = rootView.findViewById(R.id.et_item);
    }

    public RtkEditItem(Context context) {
        super(context);
        init(context);
    }

    public RtkEditItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);

        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RtkEditItem);
        String title = ta.getString(R.styleable.RtkEditItem_edit_item_title);
        String hint = ta.getString(R.styleable.RtkEditItem_edit_item_hint);
        String text = ta.getString(R.styleable.RtkEditItem_edit_item_text);
        // Defaults to true, and only false changes anything below.
        boolean isClickable = ta.getBoolean(R.styleable.RtkEditItem_edit_item_clickable, true);
        // As in the button row, a colour is skipped only when it resolves to 0, so transparent
        // black cannot be set from XML.
        int hintTextColor = ta.getColor(R.styleable.RtkEditItem_edit_item_hint_text_color, 0xff888888);
        int textColor = ta.getColor(R.styleable.RtkEditItem_edit_item_text_color, 0xff000000);
        int titleColor = ta.getColor(R.styleable.RtkEditItem_edit_item_titleColor, 0xff000000);
        ta.recycle();

        if (!TextUtils.isEmpty(title)) {
            tv_item_title.setText(title);
        }

        if (!TextUtils.isEmpty(hint)) {
            et_item.setHint(hint);
        }

        if (!TextUtils.isEmpty(text)) {
            et_item.setText(text);
        }

        if (hintTextColor != 0) {
            et_item.setHintTextColor(hintTextColor);
        }

        if (textColor != 0) {
            et_item.setTextColor(textColor);
        }

        if (titleColor != 0) {
            tv_item_title.setTextColor(titleColor);
        }

        // Turning off click, focus and long click stops the user from editing or selecting the
        // text, while setText can still change it from code.
        if (!isClickable) {
            et_item.setClickable(isClickable);
            et_item.setFocusable(isClickable);
            et_item.setLongClickable(isClickable);
        }
    }

    public void setText(String text) {
        et_item.setText(text);
    }

    /**
     * Returns the current text, so it reflects the user's edits and not only what setText last
     * stored.
     */
    public String getText() {
        return et_item.getText().toString();
    }

}
