/*
 * Polls the CPU temperature once a minute on a shared scheduled pool and hands each reading, on
 * the main thread, to every registered listener. Listeners are stored in a map keyed by Class, so
 * registering twice with the same class replaces the earlier callback. start begins polling at
 * once and keeps the future that stop cancels, so start has to run before stop. A tick produces no
 * callbacks while the map is empty or when the utility returns no reading.
 */
package com.valledor.landleveler.manager;

import android.os.Handler;
import android.os.Looper;

import com.valledor.util.AndroidCpuUtils;
import com.valledor.util.ThreadPool;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class CpuManager {
    /**
     * Poll period in milliseconds: 60 * 1000 = 60000, so one reading per minute.
     */
    private static final long DELAYED = 60 * 1000;
    final HashMap<Class<?>, CpuCallback> callbackMap = new HashMap<>();
    /**
     * Bound to the main looper so onCpuTemperature always runs on the UI thread, whichever pool
     * thread took the reading.
     */
    final Handler mHandler = new Handler(Looper.getMainLooper());
    private ScheduledFuture<?> scheduledFuture;

    private CpuManager() {
    }

    private static volatile CpuManager instance;

    public static CpuManager getInstance() {
        if (instance == null) {
            synchronized (CpuManager.class) {
                if (instance == null) {
                    instance = new CpuManager();
                }
            }
        }
        return instance;
    }

    public void addCpuCallback(Class<?> clazz, CpuCallback callback) {
        callbackMap.put(clazz, callback);
    }

    public void removeCpuCallback(Class<?> clazz) {
        callbackMap.remove(clazz);
    }

    public void clearCpuCallback() {
        callbackMap.clear();
    }

    public void start() {
        scheduledFuture = ThreadPool.getInstance().getScheduledThreadPool().scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                // Skips the temperature read entirely while nothing is listening.
                if (callbackMap.size() > 0) {
                    Float temp=AndroidCpuUtils.attemptObtainCpuTemp();
                    // A null reading means none could be obtained, and that tick delivers nothing.
                    if (temp!=null){
                        mHandler.post(() -> {
                            Iterator iterator = callbackMap.entrySet().iterator();
                            while (iterator.hasNext()) {
                                Map.Entry<Class<?>, CpuCallback> entry = (Map.Entry) iterator.next();
                                ((CpuCallback) entry.getValue()).onCpuTemperature(temp);
                            }
                        });
                    }
                }
            }
        }, 0, DELAYED, TimeUnit.MILLISECONDS);
    }

    public void stop() {
        scheduledFuture.cancel(true);
    }

    public interface CpuCallback {
        void onCpuTemperature(float temp);
    }
}
