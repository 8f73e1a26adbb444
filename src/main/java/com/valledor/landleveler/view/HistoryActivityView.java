/*
 * View contract for the history screen, through which the outcome of loading and deleting PdJob
 * lists is reported as success or failure callbacks.
 */
package com.valledor.landleveler.view;

import android.support.annotation.NonNull;

import com.valledor.data.PdJob;
import com.valledor.uiwidgets.BaseActivityView;

import java.util.List;

public interface HistoryActivityView extends BaseActivityView {
    void onLoadJobsSuccess(@NonNull List<PdJob> jobs);

    void onLoadJobsFailed(Throwable e);

    void onDeleteJobsSuccess(@NonNull List<PdJob> pdJobsDeleted);

    void onDeleteJobsFailed(Throwable e);
}
