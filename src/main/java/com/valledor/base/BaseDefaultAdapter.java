package com.valledor.base;

import java.util.List;

/**
 * The list adapter of this package: uiwidgets.adapter.BaseDefaultAdapter under this package's
 * name.
 */
public abstract class BaseDefaultAdapter<T> extends com.valledor.uiwidgets.adapter.BaseDefaultAdapter<T> {

    public BaseDefaultAdapter(List<T> infos) {
        super(infos);
    }
}
