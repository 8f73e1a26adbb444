/*
 * Shows text options as buttons, of which at most one is marked selected. setSelIndex records the
 * chosen position and rebinds all rows, and convert compares each row's layout position against
 * it. An optional fixed width is applied when row views are created.
 */
package com.valledor.uiset.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valledor.uiset.R;

import java.util.List;

public class PopOptionsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int itemWidth;
    private Context context;
    /**
     * -1 matches no row, so nothing starts selected.
     */
    private int selIndex = -1;

    public PopOptionsAdapter(int layoutResId, @Nullable List<String> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    @Override
    @SuppressLint("ResourceType")
    protected void convert(BaseViewHolder helper, String item) {
        final TextView tvOptions = helper.getView(R.id.tv);
        tvOptions.setText(item);
        tvOptions.setBackground(ContextCompat.getDrawable(context, R.drawable.sel_btn_4));
        tvOptions.setTextColor(ContextCompat.getColorStateList(context, R.drawable.tv_color_sel_btn_4));
        tvOptions.setSelected(helper.getLayoutPosition() == selIndex);

    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        View view = super.getItemView(layoutResId, parent);
        // Zero or less keeps the layout's width; it only affects views created after setItemWidth,
        // so set it before rows are built.
        if (itemWidth > 0) {
            view.getLayoutParams().width = itemWidth;
            view.requestLayout();
        }
        return view;
    }

    public void setSelIndex(int index) {
        selIndex = index;
        notifyDataSetChanged();
    }

}
