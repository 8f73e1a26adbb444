package com.valledor.base;

import android.view.View;

/**
 * The row holder of the base adapters: uiwidgets.adapter.BaseHolder under this package's name.
 */
public abstract class BaseHolder<T> extends com.valledor.uiwidgets.adapter.BaseHolder<T> {

    public BaseHolder(View itemView) {
        super(itemView);
    }
}
