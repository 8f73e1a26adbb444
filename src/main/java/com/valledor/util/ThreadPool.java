package com.valledor.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Shared executors: a cached pool for short async work, a single thread for ordered writes, a
 * fixed pool sized to the CPUs and a scheduled pool for periodic tasks.
 */
public class ThreadPool {
    private static volatile ThreadPool instance;

    private final ExecutorService cachedThreadPool;
    private final ExecutorService singleThreadPool;
    private final ExecutorService fixedThreadPool;
    private final ScheduledExecutorService scheduledThreadPool;

    private ThreadPool() {
        int cpus = Runtime.getRuntime().availableProcessors();
        cachedThreadPool = Executors.newCachedThreadPool();
        singleThreadPool = Executors.newSingleThreadExecutor();
        fixedThreadPool = Executors.newFixedThreadPool(Math.max(2, cpus));
        scheduledThreadPool = Executors.newScheduledThreadPool(Math.max(2, cpus));
    }

    public static ThreadPool getInstance() {
        if (instance == null) {
            synchronized (ThreadPool.class) {
                if (instance == null) {
                    instance = new ThreadPool();
                }
            }
        }
        return instance;
    }

    public static ScheduledExecutorService newScheduledThreadPool(int corePoolSize) {
        return Executors.newScheduledThreadPool(corePoolSize);
    }

    public void executeCache(Runnable runnable) {
        cachedThreadPool.execute(runnable);
    }

    public void executeSingle(Runnable runnable) {
        singleThreadPool.execute(runnable);
    }

    public void executeFixed(Runnable runnable) {
        fixedThreadPool.execute(runnable);
    }

    public ScheduledExecutorService getScheduledThreadPool() {
        return scheduledThreadPool;
    }
}
