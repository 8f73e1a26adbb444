/*
 * Schedules delayed, one-shot RTK work on a lazily created two-thread pool held by one shared
 * instance. Each task does not run its action on the pool thread; it hands the action to
 * UIHelper.post, so the pool only supplies the delay. stopTimer discards the pool and its pending
 * tasks, and the next schedule call builds a fresh pool.
 */
package com.valledor.rtk;

import android.support.annotation.NonNull;

import com.valledor.rtk.diff.DiffSignalSourcePresenter;
import com.valledor.util.AppUtils;
import com.valledor.util.UIHelper;

import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class RtkTimerManager {

    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a partly
     * built instance.
     */
    private static volatile RtkTimerManager instance;
    private ScheduledExecutorService pool;

    private RtkTimerManager() {
        initPool();
    }

    public static RtkTimerManager getInstance() {
        if (instance == null) {
            synchronized (RtkTimerManager.class) {
                if (instance == null) {
                    instance = new RtkTimerManager();
                }
            }
        }
        return instance;
    }

    /**
     * The delay is in milliseconds; initPool first restores a pool that stopTimer cleared, so
     * scheduling after a stop still works.
     */
    public void refreshRtkAccount(@NonNull String uid, long delay) {
        initPool();

        final TimerTask refreshTimerTask = new TimerTask() {
            @Override
            public void run() {
                UIHelper.post(() -> RtkAccountProvider.getInstance().performRtk(uid, AppUtils.getCurrentActivity()));
            }
        };
        pool.schedule(refreshTimerTask, delay, TimeUnit.MILLISECONDS);
    }

    public void terminateRtkServer(long delay) {
        initPool();

        final TimerTask terminateTimerTask = new TimerTask() {
            @Override
            public void run() {
                UIHelper.post(() -> DiffSignalSourcePresenter.getInstance().disconnectIceServer());
            }
        };
        pool.schedule(terminateTimerTask, delay, TimeUnit.MILLISECONDS);
    }

    /**
     * shutdownNow drops tasks still waiting on their delay, so a pending refresh or terminate
     * never fires; nulling the field lets initPool rebuild the pool.
     */
    public void stopTimer() {
        if (pool != null && !pool.isTerminated()) {
            pool.shutdownNow();
            pool = null;
        }
    }

    private void initPool() {
        if (pool == null || pool.isTerminated()) {
            // Custom pool contains two threads.
            pool = Executors.newScheduledThreadPool(2);
        }
    }

    public void pressureTest(@NonNull String uid) {
        ScheduledThreadPoolExecutor pool = new ScheduledThreadPoolExecutor(1);
        pool.schedule(() -> UIHelper.post(() -> RtkAccountProvider.getInstance().performRtk(uid, AppUtils.getCurrentActivity())),
                30L * 1000L,
                TimeUnit.MILLISECONDS);
        // The task scheduled above still fires after 30000 ms, because a
        // ScheduledThreadPoolExecutor keeps delayed tasks on shutdown by default; this separate
        // pool then ends.
        pool.shutdown();
    }

}
