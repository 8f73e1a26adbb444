/*
 * Queues log text in memory and writes it to files under basePath from one background thread
 * started when the class loads. Each write method sets the shared writePath, fileName, typeName
 * and writeType, then appends one entry to the logs queue. The thread takes entries from the head
 * and writes each to whatever writePath the latest call set. With debug false, every write method
 * returns before touching any state and the thread ends at once, so nothing is queued or written.
 */
package com.valledor.util;

import android.os.Environment;

import java.io.File;
import java.text.NumberFormat;
import java.util.Arrays;
import java.util.Vector;

/**
 * 日志使用工具类
 * 记录日志：
 * 在需要记录的地方：writeLog("App", "This is test", 0); // App为日志类型，下同
 * 或：writeLog("App", "This is test".getBytes(), 0);
 * <p/>
 * 注意必须要更新权限，否则会报错
 * <uses-permission android:name="android.permission.WRITE_EXTERNAL_STORAGE"></uses-permission>
 */
public class LoggerUtil {

    /**
     * Root folder for all logs on external storage; each type gets a subfolder, with a per-day
     * folder below it.
     */
    public static String basePath = Environment.getExternalStorageDirectory().getPath() + File.separator
            + "ice" + File.separator
            + "landleveler" + File.separator
            + "log" + File.separator;
    private static String writePath;

    private static String fileName;

    private static long timestamp;

    private static String time;
    /**
     * 0 writes each entry through IOUtils.writeStr with a File; any other value uses
     * IOUtils.writeStr2File and counts entries toward the 1000-entry rollover.
     */
    private static int writeType;

    /**
     * Vector gives synchronized add, get and remove, which matters because callers add on their
     * own threads while the writer thread reads and removes.
     */
    private static Vector<Object> logs = new Vector<>();
    private static int count = 0;
    private static String typeName = "other";

    private static boolean debug = false;

    private static NumberFormat nt = NumberFormat.getPercentInstance();

    static {
        nt.setMinimumFractionDigits(6);
        // 后台线程依次把队列中的日志写入文件
        new Thread(new Runnable() {
            @Override
            public void run() {
                // debug is read once, when the class loads; if it is false the thread ends and
                // never checks again.
                if (!debug) {
                    return;
                }
                timestamp = System.currentTimeMillis();

                time = DateTimeUtil.time2String(System.currentTimeMillis(), "HH-mm-ss");
                fileName = typeName + "-" + time + "-" + timestamp + ".log";

                try {
                    while (true) {
                        if (logs.size() > 0) {
                            // The head is written before it is removed, so an entry stays queued
                            // while its write runs; an exception from a write ends the loop and
                            // the thread.
                            writeLog2File(fileName, logs.get(0) + "\r\n");
                            logs.remove(0);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Builds a new fileName from typeName and the current time and resets count; the local
     * timestamp shadows the field, so the static timestamp keeps its value.
     */
    private static void startNextFile() {
        long timestamp;
        timestamp = System.currentTimeMillis();
        time = DateTimeUtil.time2String(System.currentTimeMillis(), "HH-mm-ss");
        fileName = typeName + "-" + time + "-" + timestamp + ".log";

        count = 0;
    }

    private static void writeLog2File(String fileName, String log) {
        if (writeType == 0) {
            File file = new File(writePath);
            IOUtils.writeStr(file, log);
        } else {
            IOUtils.writeStr2File(writePath, log);
            count++;
        }
        // count only grows when writeType is not 0, so rollover after 1000 entries happens only in
        // that mode.
        if (count == 1000) {
            startNextFile();
        }
    }

    public synchronized static void writeLog(String type, String message, int writeType) {
        if (!debug) {
            return;
        }
        // For type "App" the path is basePath + "App/<day>/App-<time>-<timestamp>.log", with time
        // and timestamp taken from when the writer thread started.
        fileName = type + "-" + time + "-" + timestamp + ".log";
        writePath = basePath + type + File.separator + DateTimeUtil.time2String(System.currentTimeMillis(), "yyyy-MM-dd") + File.separator + fileName;
        LoggerUtil.typeName = type;
        LoggerUtil.writeType = writeType;
        logs.add(message);
    }

    public synchronized static void writeLog(String type, byte[] message, int writeType) {
        if (!debug) {
            return;
        }
        //获取当前写的日志文件路径
        fileName = type + "-" + time + "-" + timestamp + ".log";
        writePath = basePath + type + File.separator + DateTimeUtil.time2String(System.currentTimeMillis(), "yyyy-MM-dd") + File.separator + fileName;
        LoggerUtil.writeType = writeType;
        LoggerUtil.typeName = type;
        // Bytes are logged as Arrays.toString text, e.g. {1, -2} becomes "[1, -2]".
        logs.add(Arrays.toString(message));
    }

    public synchronized static void writeBERLog(String type, int[] log, int writeType) {
        if (!debug) {
            return;
        }
        // The name uses the day instead of time and timestamp, so all BER entries for a type on
        // one day share one file name.
        fileName = type + "-GGA-" + DateTimeUtil.time2String(System.currentTimeMillis(), "yyyy-MM-dd") + ".log";
        writePath = basePath + type + File.separator + DateTimeUtil.time2String(System.currentTimeMillis(), "yyyy-MM-dd") + File.separator + fileName;
        LoggerUtil.writeType = writeType;
        LoggerUtil.typeName = type;
        // log[0] is the correct count and log[1] the error count; e.g. {990, 10} gives 10 / 1000 *
        // 1000 = 10‰ of 1000 total. Both zero gives NaN, and an array shorter than two throws.
        String log2 = "当天误码率：" + log[1] / ((double) log[0] + (double) log[1]) * 1000 + "‰，总共次数：" + (log[0] + log[1]) + "，正确次数：" + log[0] + "，错误次数：" + log[1];
        logs.add(log2);
    }

    public synchronized static String readLog(String type, String fileName) {
        // Looks only in today's folder for the type, so files from earlier days are not found
        // here.
        String filePathName = basePath + type + File.separator + DateTimeUtil.time2String(System.currentTimeMillis(), "yyyy-MM-dd") + File.separator + fileName;
        return IOUtils.readStr(new File(filePathName));
    }
}
