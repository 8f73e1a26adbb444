/*
 * Adds a placeholder row to BaseDefaultAdapter when there is no data. mViewType switches between
 * item mode and empty mode. In empty mode the adapter reports one extra row of the empty type,
 * builds it from the empty layout and holder hooks, and skips binding it. An observer registered
 * in the constructor recomputes the mode after full-change, insert and remove notifications. On a
 * GridLayoutManager the placeholder spans the full width.
 */
package com.valledor.uiwidgets.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * @param <T> Model
 */
public abstract class BaseDefaultEmptyAdapter<T> extends BaseDefaultAdapter<T> {

  private static final int ITEM_VIEW_TYPE = 0;
  private static final int EMPTY_VIEW_TYPE = 1;
  protected OnEmptyClickListener mOnEmptyClickListener = null;
  private int mViewType = ITEM_VIEW_TYPE;

  /**
   * @param infos List<T> 数据
   */
  public BaseDefaultEmptyAdapter(List<T> infos) {
    super(infos);
    // A null or empty list starts in empty mode, so the first layout already shows the
    // placeholder.
    if (infos == null || infos.isEmpty()) {
      mViewType = EMPTY_VIEW_TYPE;
    }
    registerAdapterDataObserver(adapterDataObserver);
  }

  /**
   * In empty mode getItemCount() already includes the placeholder, so a count of 1 there means the
   * list is still empty. For example, if one item is inserted while in empty mode, the count is 1
   * + 1 = 2 and the mode turns to item. With no items the count stays 1 and the mode stays empty.
   */
  private void checkDataEmpty() {
    int mCount = getItemCount();
    if (mCount == 0) {
      mViewType = EMPTY_VIEW_TYPE;
    } else if (mViewType == EMPTY_VIEW_TYPE && getItemCount() == 1) {
      mViewType = EMPTY_VIEW_TYPE;
    } else {
      mViewType = ITEM_VIEW_TYPE;
    }
  }

  /**
   * The mode only updates when changes are reported through the adapter's notify methods, since
   * this observer is what reacts to them.
   */
  private final RecyclerView.AdapterDataObserver adapterDataObserver
      = new RecyclerView.AdapterDataObserver() {
    @Override public void onChanged() {
      super.onChanged();
      checkDataEmpty();
    }

    @Override public void onItemRangeInserted(int positionStart, int itemCount) {
      super.onItemRangeInserted(positionStart, itemCount);
      checkDataEmpty();
    }

    @Override public void onItemRangeRemoved(int positionStart, int itemCount) {
      super.onItemRangeRemoved(positionStart, itemCount);
      checkDataEmpty();
    }
  };

  @NonNull
  public abstract BaseHolder<T> getEmptyHolder(@NonNull View v, int viewType);

  public abstract int getEmptyLayoutId(int viewType);

  public void release() {
    unregisterAdapterDataObserver(adapterDataObserver);
    // From here on the null list counts as zero rows, which leaves at most the placeholder.
    mInfos = null;
    mOnEmptyClickListener = null;
    mOnItemClickListener = null;
  }

  @Override public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
    super.onAttachedToRecyclerView(recyclerView);
    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
    if (!(layoutManager instanceof GridLayoutManager)) {
      return;
    }

    final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
    // 设置SpanSizeLookup来处理空布局
    gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      // In empty mode every row takes the whole span count; otherwise each row takes one span.
      // This lookup replaces any lookup already set on the manager.
      @Override public int getSpanSize(int position) {
        if (mViewType == EMPTY_VIEW_TYPE) {
          return gridLayoutManager.getSpanCount();
        }
        return 1;
      }
    });
  }

  @NotNull
  @Override
  public BaseHolder<T> onCreateViewHolder(ViewGroup parent, final int viewType) {
    // A click on the empty holder reports only the view; the position is ignored.
    if (EMPTY_VIEW_TYPE == viewType) {
      View view = LayoutInflater.from(parent.getContext())
          .inflate(getEmptyLayoutId(viewType), parent, false);
      BaseHolder<T> holder = getEmptyHolder(view, viewType);
      holder.setOnItemClickListener(new BaseHolder.OnViewClickListener() {//设置点击监听
        @Override
        public void onViewClick(View view, int position) {
          if (mOnEmptyClickListener != null) {
            mOnEmptyClickListener.onEmptyClick(view);
          }
        }
      });
      return holder;
    }
    return super.onCreateViewHolder(parent, viewType);
  }

  @Override
  public void onBindViewHolder(BaseHolder<T> holder, int position) {
    // In empty mode no bind happens, because the placeholder position has no entry in the list.
    if (EMPTY_VIEW_TYPE != getItemViewType(position)) {
      super.onBindViewHolder(holder, position);
    }
  }

  @Override public int getItemViewType(int position) {
    if (mViewType == EMPTY_VIEW_TYPE) {
      return EMPTY_VIEW_TYPE;
    }
    // Item mode keeps the base type, which is 0 by default and equals ITEM_VIEW_TYPE.
    return super.getItemViewType(position);
  }

  @Override public int getItemCount() {
    if (mViewType == EMPTY_VIEW_TYPE) {
      // mViewType is 1 here, so exactly one row is added.
      return super.getItemCount() + mViewType;
    }
    return super.getItemCount();
  }

  /**
   * The real data count, without the placeholder.
   */
  public int getExceptEmptyViewItemCount() {
    return super.getItemCount();
  }

  public int getViewType() {
    return mViewType;
  }

  public void setOnEmptyClickListener(
      OnEmptyClickListener onEmptyClickListener) {
    mOnEmptyClickListener = onEmptyClickListener;
  }

  public interface OnEmptyClickListener {
    void onEmptyClick(View view);
  }

  public static class DefaultEmptyHolder<T> extends BaseHolder<T> {

    public DefaultEmptyHolder(View view) {
      super(view);
    }

    /**
     * Left empty because onBindViewHolder never binds in empty mode.
     */
    @Override public void setData(@NonNull T data, int position) {
    }
  }
}
