/*
 * Declares one callback, onRtkWay, which hands a view a non-null IceServerAccountType.
 */
package com.valledor.rtk.diff;

import android.support.annotation.NonNull;

import com.valledor.data.dataBean.DiffSignalSourceConfig;

public interface IDiffSignalSourceView {

    void onRtkWay(@NonNull DiffSignalSourceConfig.IceServerAccountType type);
}
