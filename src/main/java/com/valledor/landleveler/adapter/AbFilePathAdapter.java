/*
 * Binds a list of path strings to rows: each row shows its path in a text view, and clicks on the
 * row's delete button are passed to the adapter's child-click listener.
 */
package com.valledor.landleveler.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valledor.landleveler.R;

import java.util.List;

public class AbFilePathAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public AbFilePathAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String path) {
        holder.setText(R.id.tv, path)
                .addOnClickListener(R.id.delete_button);
    }
}
