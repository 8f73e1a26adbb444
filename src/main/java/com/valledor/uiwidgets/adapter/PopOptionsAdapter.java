/*
 * Lists string options as selectable buttons and highlights the one at selIndex. Each row gets its
 * text, the button background, the color selector and a selected state that is true only at
 * selIndex.
 */
package com.valledor.uiwidgets.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valledor.uiwidgets.R;

import java.util.List;

public class PopOptionsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
  private Context context;
  /**
   * -1 matches no position, so nothing is highlighted until setSelIndex is called.
   */
  private int selIndex = -1;
  private int itemWidth;

  public PopOptionsAdapter(int layoutResId, @Nullable List<String> data, Context context) {
    super(layoutResId, data);
    this.context = context;
  }

  @Override protected void convert(BaseViewHolder helper, String item) {
    TextView textView = helper.getView(R.id.tv_title);
    textView.setText(item);
    textView.setBackground(ContextCompat.getDrawable(context, R.drawable.sel_btn_4));
    textView.setTextColor(ContextCompat.getColorStateList(context, R.drawable.tv_color_sel_btn_4));
    textView.setSelected(helper.getLayoutPosition() == selIndex);
  }

  @Override protected View getItemView(int layoutResId, ViewGroup parent) {
    View itemView = super.getItemView(layoutResId, parent);
    // A width of 0 or less keeps the layout's own width.
    if (itemWidth > 0) {
      itemView.getLayoutParams().width = itemWidth;
      itemView.requestLayout();
    }
    return itemView;
  }

  public void setSelIndex(int selIndex) {
    this.selIndex = selIndex;
    // Rebinds every row, so the old highlight clears and the new one shows.
    notifyDataSetChanged();
  }

  public void setItemWidth(int itemWidth) {
    // There is no refresh here, so only item views created afterwards get the new width.
    this.itemWidth = itemWidth;
  }
}
