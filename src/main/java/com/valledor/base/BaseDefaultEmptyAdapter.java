/*
 * Shows a single placeholder row in a list adapter whenever its data is empty. mViewType is the
 * only switch. In empty mode getItemCount reports the data size plus one and every position
 * reports the empty type, so one holder is built from getEmptyLayoutId and getEmptyHolder and is
 * never bound to data. A data observer registered in the constructor recomputes the mode after
 * change, insert and remove notifications, and release unregisters it.
 */
package com.valledor.base;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.valledor.uiwidgets.adapter.BaseHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * @Description : 带空显示
 */
public abstract class BaseDefaultEmptyAdapter<T> extends BaseDefaultAdapter<T> {
    private static final int ITEM_VIEW_TYPE = 0;
    private static final int EMPTY_VIEW_TYPE = 1;

    private int mViewType = ITEM_VIEW_TYPE;//0为item,1为空布局
    protected OnEmptyClickListener mOnEmptyClickListener = null;
    private final RecyclerView.AdapterDataObserver adapterDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            checkDataEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            super.onItemRangeInserted(positionStart, itemCount);
            checkDataEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            super.onItemRangeRemoved(positionStart, itemCount);
            checkDataEmpty();
        }
    };

    public BaseDefaultEmptyAdapter(List<T> t) {
        super(t);
        if (t == null || t.isEmpty()) {
            mViewType = EMPTY_VIEW_TYPE;
        }
        registerAdapterDataObserver(adapterDataObserver);
    }

    // 根据item数切换空布局
    private void checkDataEmpty() {
        // getItemCount already includes the placeholder, so empty mode with no data gives 1 and
        // the middle branch keeps empty mode; 0 occurs only in item mode after the last row is
        // removed. For example, inserting three rows in empty mode gives 4 and switches to item
        // mode; removing all three gives 0 and switches back.
        int size = getItemCount();
        if (size == 0) {
            this.mViewType = EMPTY_VIEW_TYPE;
        } else if (mViewType == EMPTY_VIEW_TYPE && getItemCount() == 1) {
            this.mViewType = EMPTY_VIEW_TYPE;
        } else {
            this.mViewType = ITEM_VIEW_TYPE;
        }
    }

    /**
     * After this the adapter stops reacting to data changes and drops its data and both listeners.
     */
    public void release() {
        unregisterAdapterDataObserver(adapterDataObserver);
        this.mInfos = null;
        this.mOnEmptyClickListener = null;
        this.mOnItemClickListener = null;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (!(manager instanceof GridLayoutManager)) {
            return;
        }
        GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The placeholder spans the whole row, e.g. all 3 columns of a 3-span grid; data
                // rows take one column each.
                return mViewType == EMPTY_VIEW_TYPE ? gridLayoutManager.getSpanCount() : 1;
            }
        });
    }

    @NotNull
    @Override
    public BaseHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        if (EMPTY_VIEW_TYPE == viewType) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(getEmptyLayoutId(viewType), parent, false);
            BaseHolder<T> baseHolder = getEmptyHolder(view, viewType);
            // The listener field is read at click time, so setOnEmptyClickListener may be called
            // after holders exist.
            baseHolder.setOnItemClickListener(new BaseHolder.OnViewClickListener() {
                @Override
                public void onViewClick(View v, int position) {
                    if (mOnEmptyClickListener != null) {
                        mOnEmptyClickListener.onEmptyClick(v);
                    }
                }
            });
            return baseHolder;
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(BaseHolder<T> holder, int position) {
        if (EMPTY_VIEW_TYPE != getItemViewType(position)) {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (mViewType == EMPTY_VIEW_TYPE) {
            return EMPTY_VIEW_TYPE;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public int getItemCount() {
        if (mViewType == EMPTY_VIEW_TYPE) {
            // mViewType is 1 on this branch, so this adds exactly one placeholder slot.
            return super.getItemCount() + mViewType;
        } else {
            return super.getItemCount();
        }
    }

    /**
     * Number of data items without the placeholder.
     */
    public int getExceptEmptyViewItemCount() {
        return super.getItemCount();
    }

    public int getViewType() {
        return mViewType;
    }

    public void setOnEmptyClickListener(OnEmptyClickListener mOnEmptyClickListener) {
        this.mOnEmptyClickListener = mOnEmptyClickListener;
    }

    @NonNull
    public abstract BaseHolder<T> getEmptyHolder(@NonNull View view, int viewType);

    public abstract int getEmptyLayoutId(int viewType);

    public interface OnEmptyClickListener {
        void onEmptyClick(View view);
    }
}
