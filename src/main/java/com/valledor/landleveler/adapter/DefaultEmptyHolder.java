/*
 * Holder for the empty-state row. setData does nothing, because the empty layout has no item data
 * to bind.
 */
package com.valledor.landleveler.adapter;

import android.support.annotation.NonNull;
import android.view.View;

import com.valledor.base.BaseHolder;

public class DefaultEmptyHolder<T> extends BaseHolder<T> {
    public DefaultEmptyHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(@NonNull Object data, int position) {

    }
}
