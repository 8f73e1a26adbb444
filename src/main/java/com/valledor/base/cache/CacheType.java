package com.valledor.base.cache;

import android.app.ActivityManager;
import android.content.Context;

/**
 * The app's caches: an id, a size cap and the share of the app's memory class (in MB) that sets
 * the size on smaller devices.
 */
public enum CacheType {
    EXTRAS(2, 500, 0.0008f),
    ACTIVITY_CACHE(3, 80, 0.0008f),
    FRAGMENT_CACHE(4, 80, 0.0008f);

    private final int cacheTypeId;
    private final int maxSize;
    private final float memoryCacheSizePercentage;

    CacheType(int cacheTypeId, int maxSize, float memoryCacheSizePercentage) {
        this.cacheTypeId = cacheTypeId;
        this.maxSize = maxSize;
        this.memoryCacheSizePercentage = memoryCacheSizePercentage;
    }

    public int getCacheTypeId() {
        return cacheTypeId;
    }

    /**
     * Number of entries the cache may hold on this device.
     */
    public int calculateCacheSize(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        int memoryClass = activityManager == null ? 0 : activityManager.getMemoryClass();
        int targetMemoryCacheSize = (int) (memoryClass * memoryCacheSizePercentage * 1024);
        if (targetMemoryCacheSize <= 0 || targetMemoryCacheSize >= maxSize) {
            return maxSize;
        }
        return targetMemoryCacheSize;
    }
}
