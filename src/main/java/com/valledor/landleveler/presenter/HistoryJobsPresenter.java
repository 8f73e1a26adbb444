package com.valledor.landleveler.presenter;

import com.valledor.data.PdJob;
import com.valledor.data.gen.GreenDaoUtils;
import com.valledor.data.gen.PdGPSTrackDao;
import com.valledor.data.gen.PdJobDao;
import com.valledor.landleveler.view.HistoryActivityView;
import com.valledor.util.ThreadPool;
import com.valledor.util.UIHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 历史任务：在线程池中读取、删除任务（连同其轨迹），结果在主线程回调给界面
 */
public class HistoryJobsPresenter {

    private static volatile HistoryJobsPresenter instance;
    private WeakReference<HistoryActivityView> viewRef;

    private HistoryJobsPresenter() {
    }

    public static HistoryJobsPresenter getInstance() {
        if (instance == null) {
            synchronized (HistoryJobsPresenter.class) {
                if (instance == null) {
                    instance = new HistoryJobsPresenter();
                }
            }
        }
        return instance;
    }

    public void init(HistoryActivityView view) {
        viewRef = new WeakReference<>(view);
    }

    /**
     * 读取全部任务，新建的在前
     */
    public void loadJobs() {
        ThreadPool.getInstance().executeFixed(() -> {
            try {
                List<PdJob> jobs = GreenDaoUtils.daoSession.getPdJobDao().queryBuilder()
                        .orderDesc(PdJobDao.Properties.CreateDate)
                        .list();
                UIHelper.post(() -> {
                    HistoryActivityView view = getView();
                    if (view != null) {
                        view.onLoadJobsSuccess(jobs);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                UIHelper.post(() -> {
                    HistoryActivityView view = getView();
                    if (view != null) {
                        view.onLoadJobsFailed(e);
                    }
                });
            }
        });
    }

    /**
     * 在一个事务中删除任务及其轨迹点
     */
    public void deleteJobs(List<PdJob> jobs) {
        final List<PdJob> deleteJobs = new ArrayList<>(jobs);
        ThreadPool.getInstance().executeFixed(() -> {
            try {
                GreenDaoUtils.daoSession.runInTx(() -> {
                    PdGPSTrackDao trackDao = GreenDaoUtils.daoSession.getPdGPSTrackDao();
                    for (PdJob job : deleteJobs) {
                        trackDao.queryBuilder()
                                .where(PdGPSTrackDao.Properties.JobId.eq(job.getJobId()))
                                .buildDelete()
                                .executeDeleteWithoutDetachingEntities();
                    }
                    GreenDaoUtils.daoSession.getPdJobDao().deleteInTx(deleteJobs);
                });
                GreenDaoUtils.daoSession.getPdGPSTrackDao().detachAll();
                UIHelper.post(() -> {
                    HistoryActivityView view = getView();
                    if (view != null) {
                        view.onDeleteJobsSuccess(deleteJobs);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                UIHelper.post(() -> {
                    HistoryActivityView view = getView();
                    if (view != null) {
                        view.onDeleteJobsFailed(e);
                    }
                });
            }
        });
    }

    private HistoryActivityView getView() {
        return viewRef == null ? null : viewRef.get();
    }
}
