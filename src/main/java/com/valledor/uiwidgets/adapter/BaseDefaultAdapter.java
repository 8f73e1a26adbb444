/*
 * Base RecyclerView adapter that inflates a layout for each view type, builds holders through
 * subclass hooks and binds each row from the list given at construction. Row clicks reported by a
 * holder become item callbacks that carry the view type, data item and position. The list is
 * stored as passed, so any change to it must be followed by the usual notify calls.
 */
package com.valledor.uiwidgets.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * @param <T> Model
 */
public abstract class BaseDefaultAdapter<T> extends RecyclerView.Adapter<BaseHolder<T>> {

  /**
   * 数据
   */
  protected List<T> mInfos;
  /**
   * 回调
   */
  protected OnRecyclerViewItemClickListener mOnItemClickListener = null;

  /**
   * @param infos List<T> 数据
   */
  public BaseDefaultAdapter(List<T> infos) {
    this.mInfos = infos;
  }

  /**
   * A null RecyclerView is ignored. Only holders currently attached as children are visited, so
   * recycled holders are not released.
   */
  public static void releaseAllHolder(RecyclerView recyclerView) {
    if (recyclerView == null) {
      return;
    }
    for (int i = recyclerView.getChildCount() - 1; i >= 0; i--) {
      final View view = recyclerView.getChildAt(i);
      RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
      if (viewHolder instanceof BaseHolder) {
        ((BaseHolder) viewHolder).onRelease();
      }
    }
  }

  @NonNull
  public abstract BaseHolder<T> getHolder(@NonNull View v, int viewType);

  public abstract int getLayoutId(int viewType);

  @NotNull
  @Override
  public BaseHolder<T> onCreateViewHolder(ViewGroup parent, final int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(getLayoutId(viewType), parent, false);
    BaseHolder<T> holder = getHolder(view, viewType);
    holder.setOnItemClickListener(new BaseHolder.OnViewClickListener() {//设置点击监听
      @Override
      public void onViewClick(View view, int position) {
        // The holder's position indexes mInfos directly. No callback fires while no listener is
        // set or while the list is empty.
        if (mOnItemClickListener != null && mInfos.size() > 0) {
          mOnItemClickListener.onItemClick(view, viewType, mInfos.get(position), position);
        }
      }
    });
    return holder;
  }

  @Override
  public void onBindViewHolder(BaseHolder<T> holder, int position) {
    // Calls List.get, so the position must lie within the list.
    holder.setData(mInfos.get(position), position);
  }

  @Override
  public int getItemCount() {
    // A null list counts as zero rows.
    return mInfos == null ? 0 : mInfos.size();
  }

  public List<T> getInformationList() {
    return mInfos;
  }

  /**
   * 获取对象
   *
   * @param position 位置
   * @return 对象
   */
  public T getItem(int position) {
    // Returns null for a null list; an out-of-range position still throws from List.get.
    if (mInfos == null) {
      return null;
    }

    return mInfos.get(position);
  }

  public void setOnItemClickListener(OnRecyclerViewItemClickListener<T> onItemClickListener) {
    mOnItemClickListener = onItemClickListener;
  }

  public interface OnRecyclerViewItemClickListener<T> {
    void onItemClick(@NonNull View view, int viewType, @NonNull T data, int position);
  }
}
