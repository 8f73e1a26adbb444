package com.valledor.uiwidgets.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Row holder of BaseDefaultAdapter: fills its views in setData, and reports a click on the row to
 * the listener the adapter sets, with the row's adapter position.
 *
 * @param <T> Model
 */
public abstract class BaseHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener {

  protected OnViewClickListener mOnViewClickListener = null;

  public BaseHolder(View itemView) {
    super(itemView);
    itemView.setOnClickListener(this);
  }

  /**
   * 设置数据
   */
  public abstract void setData(@NonNull T data, int position);

  /**
   * 释放资源; called from BaseDefaultAdapter.releaseAllHolder.
   */
  protected void onRelease() {
  }

  @Override
  public void onClick(View view) {
    int position = getAdapterPosition();
    if (mOnViewClickListener != null && position != RecyclerView.NO_POSITION) {
      mOnViewClickListener.onViewClick(view, position);
    }
  }

  public void setOnItemClickListener(OnViewClickListener listener) {
    this.mOnViewClickListener = listener;
  }

  public interface OnViewClickListener {
    void onViewClick(View view, int position);
  }
}
