/*
 * Shows a list of strings in which each row is painted as selected or not from a position-keyed
 * map the caller owns. Long presses are reported by position through a small callback interface.
 * The adapter passes the same map reference and the listener into each holder when it is created,
 * so holders read the caller's map on every bind.
 */
package com.valledor.uiset.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.valledor.uiwidgets.R;
import com.valledor.uiwidgets.adapter.BaseDefaultAdapter;
import com.valledor.uiwidgets.adapter.BaseHolder;

import java.util.List;
import java.util.Map;

public class DiffSourceAdapter extends BaseDefaultAdapter<String> {
    private final Context mContext;
    private Map<Integer, Boolean> selectedStatus;
    /**
     * Captured by each holder at creation, so it must be set before the list inflates its rows;
     * holders made earlier keep the value they were given.
     */
    private OnLongClickListener onLongClickListener;

    public DiffSourceAdapter(Context context, List<String> data, Map<Integer, Boolean> selectedStatus) {
        super(data);
        this.mContext = context;
        this.selectedStatus = selectedStatus;
    }

    @NonNull
    @Override
    public BaseHolder<String> getHolder(@NonNull View view, int viewType) {
        return new SpinnerHolder(mContext, view, onLongClickListener, selectedStatus);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_spinner_string_layout;
    }

    public void setOnLongClickListener(OnLongClickListener listener) {
        this.onLongClickListener = listener;
    }

    private static class SpinnerHolder extends BaseHolder<String> {
        private View itemView;
        private TextView tvName;
        private final Context mContext;
        private final DiffSourceAdapter.OnLongClickListener onLongClickListener;
        private Map<Integer, Boolean> selectedStatus;

        public SpinnerHolder(Context context, View view, DiffSourceAdapter.OnLongClickListener onLongClickListener, Map<Integer, Boolean> selectedStatus) {
            super(view);
            this.itemView = view;
            tvName = view.findViewById(R.id.tv_name);
            this.mContext = context;
            this.onLongClickListener = onLongClickListener;
            this.selectedStatus = selectedStatus;
        }

        @Override
        public void setData(@NonNull String data, int position) {
            // The map needs an entry for every bound position: a true entry gives the highlight
            // background with white text, anything else a white background with black text.
            if (selectedStatus.get(position)){
                itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.font_color_317827));
                tvName.setTextColor(ContextCompat.getColor(mContext, R.color.font_color_white));
            }else{
                itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_color_white));
                tvName.setTextColor(ContextCompat.getColor(mContext, R.color.font_color_000));
            }

            tvName.setText(data);
            // A fresh listener is attached on every bind, so the reported position is the one from
            // the latest bind; returning true consumes the press even when no callback is set.
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (onLongClickListener != null){
                        onLongClickListener.onLongClick(position);
                    }
                    return true;
                }
            });

        }
    }

    public interface OnLongClickListener{
        void onLongClick(int position);
    }
    
}
