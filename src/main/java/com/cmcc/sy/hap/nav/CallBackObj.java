/*
 * Receives native callbacks, turns log bytes into queued text and RTCM data into log records, and
 * forwards RTCM data to whichever handler RtcmCallbackHolder holds. offerLog puts lines on the
 * static logQueue. startLogWriter launches at most one background thread per process; it prunes
 * old daily log files, opens today's file in append mode, then drains the queue forever. rtcm
 * counts each call in rtcmCount until resetRtcmCount clears it.
 */
package com.cmcc.sy.hap.nav;

import android.util.Log;

import com.cmcc.sy.hap.inner.SdkLogger;
import com.cmcc.sy.hap.puzzle.SdkUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Queue;
import java.util.TimeZone;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public class CallBackObj {

    private static final String logTag = CallBackObj.class.getName();
    /**
     * Counts rtcm calls since start or the last resetRtcmCount; the running total goes into each
     * receive record.
     */
    private static AtomicLong rtcmCount = new AtomicLong(0);
    private static AtomicLong tcpWriteCount = new AtomicLong(0);
    private static AtomicLong tcpReadCount = new AtomicLong(0);
    /**
     * Set when the writer thread is launched and never cleared, so every later startLogWriter call
     * returns early.
     */
    private static AtomicBoolean running = new AtomicBoolean();

    /**
     * Shared between offerLog callers and the writer thread; the queue class is thread-safe, so no
     * extra locking is used around it.
     */
    static Queue<String> logQueue = new LinkedBlockingQueue<>();
    private static String hexDigits = "0123456789ABCDEF";

    /**
     * Formats each byte as two uppercase hex digits plus a space, e.g. {0x0F, 0xA1} gives "0F A1
     * "; null or empty input gives an empty string. Masking before the shift keeps negative bytes
     * in the 0 to 15 index range.
     */
    static String toHexString(byte[] bArr) {
        if (bArr == null || bArr.length == 0) {
            return "";
        }
        String s = "";
        for (int i = 0; i < bArr.length; i++) {
            s = s        + String.valueOf(hexDigits.charAt((bArr[i] & 0xF0) >> 4)) +
                    String.valueOf(hexDigits.charAt(bArr[i] & 0x0F)) + " ";
        }
        return s;
    }

    public static void resetRtcmCount() {
        rtcmCount.set(0);
    }

    private static void writeLogFile(String logFileName) {
        FileOutputStream fileOutputStream;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat( "yyyy-MM-dd");
            // Changes the default time zone for the whole process, not just this method, so the
            // Calendar below and later default-zone code run in GMT+8.
            TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));
            Calendar now = Calendar.getInstance();
            now.setTimeInMillis(System.currentTimeMillis());
            Date date = now.getTime();

            File logDir = new File(logFileName);
            File[] files = logDir.listFiles();
            if (files != null && files.length > 0) {
                for (File f : files) {
                    if (!f.isFile()) {
                        continue;
                    }
                    String fileNames = f.getName();
                    if (!SdkUtils.startsWith(fileNames, "cmccAndroidSdkLog_")) {
                        continue;
                    }
                    String fileName = SdkUtils.replace(fileNames, "cmccAndroidSdkLog_", "");
                    fileName = SdkUtils.replace(fileName, ".txt", "");
                    try {
                        // Minutes, seconds and millis are cleared but the hour is kept, so age
                        // runs from the file's midnight to the current hour. At 10:xx a file dated
                        // seven days back is 7 days 10 hours old and is deleted; at 23:xx a file
                        // dated six days back is 6 days 23 hours old and is kept.
                        now.set(Calendar.MINUTE, 0);
                        now.set(Calendar.SECOND, 0);
                        now.set(Calendar.MILLISECOND, 0);
                        Date currd = now.getTime();
                        // A name whose date part does not parse throws, is logged below, and that
                        // file is kept.
                        Date d = sdf.parse(fileName);
                        long dis = currd.getTime() - d.getTime();
                        if (dis >= (7 * 24* 3600 * 1000L)) {
                            // 只保留7天日志文件
                            f.delete();
                        }
                    } catch (Exception e) {
                        android.util.Log.e(logTag, e.getMessage());
                    }
                }
            }

            // One file per calendar day; the name uses date, which was taken before the loop
            // changed now's fields.
            logFileName = logFileName + "cmccAndroidSdkLog_" + sdf.format(date) + ".txt";
            File log = new File(logFileName);
            if (!log.exists()) {
                log.createNewFile();
            }

            fileOutputStream = new FileOutputStream(log, true);
        } catch (Exception e) {
            android.util.Log.e(logTag,e.getMessage());
            fileOutputStream = null;
        }

        // 即使日志文件不可用也继续取出队列中的日志
        try {
            // Never exits, so the executor thread stays busy for the life of the process; an empty
            // queue is checked again once per second.
            while (true) {
                String lineToAppend = null;
                if (logQueue.isEmpty()) {
                    try {
                        Thread.sleep(1000);
                    } catch (Exception e) {
                        android.util.Log.e(logTag,e.getMessage());
                    }
                    continue;
                }
                lineToAppend = logQueue.poll();
                android.util.Log.d(logTag, "lineToAppend=>" + lineToAppend);
                // If the file could not be opened, lines are still removed and logged but not
                // saved; lines are written as given, with no separator added here.
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.write(lineToAppend.getBytes());
                    } catch (Exception e) {
                        android.util.Log.e(logTag, e.getMessage());
                    }
                }
            }
        } catch (Exception e) {
            android.util.Log.e(logTag,e.getMessage());
        }
    }

    /**
     * Empty paths are ignored; the trailing slash is added because writeLogFile joins directory
     * and file name by plain concatenation.
     */
    static void startLogWriter(String logDir) {
        if (SdkUtils.isEmpty((CharSequence) logDir)) {
            return;
        }
        if (running.get()) {
            return;
        }
        running.set(true);
        final String logDirFinal = logDir + "/";
        Executors.newSingleThreadExecutor().execute(() -> {
            writeLogFile(logDirFinal);
        });
    }

    public void offerLog(final byte[] e, final int i) {
        if (e != null && e.length > 0) {
            String eStr = new String(e, Charset.forName("UTF-8"));
            Log.i(logTag,"SdkCLog=>" + eStr);
            logQueue.add(eStr);
        }
    }

    public void rtcm(final byte[] rtcmData, final int rtcmLen, final int status) {
        rtcmCount.incrementAndGet();

        // Any status other than 2001 logs the payload as text, and a null array throws there and
        // is logged as an error. With status 2001, payloads under 50 bytes log a login message.
        if (status != 2001) {
            try {
                final String rtcmData_str = new String(rtcmData);
                SdkLogger.debug(logTag, rtcmData_str);
            } catch (Exception e) {
                SdkLogger.error(logTag, e.getMessage());
            }
        } else {
            if (rtcmLen < 50) {
                SdkLogger.info(logTag, "Login Success!");
            }
        }
        SdkLogger.record("rtcmReceiveTimes:" + rtcmCount.get() + ", rtcm len:" + rtcmLen + ", status:" + status);
        SdkLogger.record("rtcmData_hex:" + toHexString(rtcmData) );
        // The callback takes precedence and the consumer is used only when no callback is set, so
        // at most one handler gets each call.
        if (RtcmCallbackHolder.getCallback()!=null){
            RtcmCallbackHolder.getCallback().rtcmConsumer(rtcmData,rtcmLen,status);
        }else if (RtcmCallbackHolder.getConsumer()!=null){
            RtcmCallbackHolder.getConsumer().accept(rtcmData,rtcmLen,status);
        }
    }

    public static native void printLog();
}
