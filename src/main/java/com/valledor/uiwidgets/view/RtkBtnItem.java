/*
 * Row of a title text view and a button, inflated from a layout into this adaptive-size linear
 * layout. The attribute constructor fills the title, hint, button text and three colours from XML.
 * setText, getText and the click listener all act on the inner button.
 */
package com.valledor.uiwidgets.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.valledor.uiwidgets.R;

/**
 * description: RTK 中使用的 item
 **/
public class RtkBtnItem extends AutoAdaptiveLinearLayout {

    private AutoAdaptiveSizeButton btn_item;
    private AutoAdaptiveSizeTextView tv_item_title;

    /**
     * Both constructors call this before anything else, because every other method reads these two
     * fields.
     */
    private void init(Context context) {
        View rootView = inflate(context, R.layout.util_item_btn, this);
        btn_item = rootView.findViewById(R.id.btn_item);
        tv_item_title = rootView.findViewById(R.id.tv_item_title);
    }

    public RtkBtnItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);

        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RtkBtnItem);
        String title = ta.getString(R.styleable.RtkBtnItem_rtk_btn_item_title);
        String hint = ta.getString(R.styleable.RtkBtnItem_rtk_btn_item_hint);
        String text = ta.getString(R.styleable.RtkBtnItem_rtk_btn_item_text);
        // The defaults are opaque grey and black, so the zero checks below skip a colour only when
        // the attribute resolves to 0 (fully transparent black). In that case the layout's own
        // colour stays.
        int hintTextColor = ta.getColor(R.styleable.RtkBtnItem_rtk_btn_item_hint_text_color, 0xff888888);
        int textColor = ta.getColor(R.styleable.RtkBtnItem_rtk_btn_item_text_color, 0xff000000);
        int titleColor = ta.getColor(R.styleable.RtkBtnItem_rtk_btn_item_title_color, 0xff000000);
        ta.recycle();

        // An empty or absent string leaves the layout's text in place instead of clearing it.
        if (!TextUtils.isEmpty(title)) {
            tv_item_title.setText(title);
        }

        if (!TextUtils.isEmpty(hint)) {
            btn_item.setHint(hint);
        }

        if (!TextUtils.isEmpty(text)) {
            btn_item.setText(text);
        }

        if (hintTextColor != 0) {
            btn_item.setHintTextColor(hintTextColor);
        }

        if (textColor != 0) {
            btn_item.setTextColor(textColor);
        }

        if (titleColor != 0) {
            tv_item_title.setTextColor(titleColor);
        }
    }

    /**
     * No attributes are read here, so the row shows only what its layout defines.
     */
    public RtkBtnItem(Context context) {
        super(context);
        init(context);
    }

    /**
     * Listeners go to the inner button, so clicks on the title area are not delivered; the
     * listener is handed this item, so it sees the item's id.
     */
    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        btn_item.setOnClickListener(l == null ? null : v -> l.onClick(this));
    }

    public void setText(String text) {
        btn_item.setText(text);
    }

    /**
     * Returns the button's current text, never its hint, so an empty string means no text was set.
     */
    public String getText() {
        return btn_item.getText().toString();
    }
}
