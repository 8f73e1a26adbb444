/*
 * Reports total and free space in bytes for the internal data partition and for external storage
 * from StatFs block counts, and flags low free space below a fixed threshold. External queries
 * first check that storage is mounted and throw RuntimeException otherwise. cleanTempFile deletes
 * .tmp files under /data/app through a root shell command.
 */
package com.valledor.util;

import android.os.Environment;
import android.os.StatFs;

/**
 * android 内存工具类
 *
 */
public class MemoryUtil {

    /**
     * 低内存阈值，byte为单位
     */
    private static final long LOW_ROM_VALVE = 500 * 1024 * 1024;

    /**
     * 是否内存不足
     *
     * @return true 不足
     */
    public static boolean hasLowROM() {
        // The threshold is 500 * 1024 * 1024 = 524,288,000 bytes, which fits in int without
        // overflow; free data-partition space below it counts as low.
        return getAvailableInternalMemorySize() < MemoryUtil.LOW_ROM_VALVE;
    }

    /**
     * 获取总内存内容大小, byte为单位
     */
    public static long getTotalInternalMemorySize() {
        return getTotalSpace(Environment.getDataDirectory().getAbsolutePath());
    }

    /**
     * 获取总外部存储大小, byte为单位
     */
    public static long getTotalExternalMemorySize() {
        // Only MEDIA_MOUNTED counts, so storage mounted read-only also leads to the exception.
        if (externalMemoryAvailable()) {
            return getTotalSpace(Environment.getExternalStorageDirectory().getAbsolutePath());
        } else {
            throw new RuntimeException("Don't have sdcard!");
        }

    }

    /**
     * 获取可用内存 byte为单位
     */
    public static long getAvailableInternalMemorySize() {
        return getAvailableSpace(Environment.getDataDirectory().getAbsolutePath());
    }

    /**
     * 获取外部存储可用内存 byte为单位
     */
    public static long getAvailableExternalMemorySize() {
        if (externalMemoryAvailable()) {
            return getAvailableSpace(Environment.getExternalStorageDirectory().getAbsolutePath());
        } else {
            throw new RuntimeException("Don't have sdcard!");
        }
    }

    /**
     * 获取可用内存 byte为单位
     */
    private static long getAvailableSpace(String path) {
        StatFs stat = new StatFs(path);
        // Free bytes = block size * available blocks, e.g. 4096 * 250,000 = 1,024,000,000; the
        // long getters keep large volumes from overflowing int.
        return stat.getBlockSizeLong() * stat.getAvailableBlocksLong();
    }

    /**
     * 获取总内存 byte为单位
     */
    private static long getTotalSpace(String path) {
        StatFs stat = new StatFs(path);
        // Total bytes = block size * total block count of the file system holding path.
        return stat.getBlockSizeLong() * stat.getBlockCountLong();
    }

    /**
     * 外部存储是否可用
     */
    public static boolean externalMemoryAvailable() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    public static boolean cleanTempFile() {
        try {
            // Returns true whenever execRootCmd throws nothing, whatever the shell command itself
            // did; false only on an exception.
            RootCmdUtils.execRootCmd("rm -r " + "/data/app" + "/*.tmp");
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
