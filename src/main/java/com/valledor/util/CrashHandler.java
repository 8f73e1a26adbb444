package com.valledor.util;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Uncaught-exception handler: writes the stack trace with app and device details to
 * ice/landleveler/crash/ on external storage, then hands the exception on to the handler it
 * replaced.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final String CRASH_PATH = Environment.getExternalStorageDirectory().getPath()
            + File.separator + "ice" + File.separator + "landleveler" + File.separator + "crash" + File.separator;
    private static CrashHandler instance;

    private Context mContext;
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    private CrashHandler() {
    }

    public static synchronized CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    public void init(Context context) {
        mContext = context.getApplicationContext();
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        try {
            saveCrashInfo(thread, ex);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }

    private void saveCrashInfo(Thread thread, Throwable ex) {
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        printWriter.println("time: " + DateTimeUtil.time2String(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        printWriter.println("version: " + AppVersionUtils.getVerName(mContext) + "-" + AppVersionUtils.getVersionCode(mContext));
        printWriter.println("device: " + Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE
                + " (" + Build.VERSION.SDK_INT + ")");
        printWriter.println("thread: " + thread.getName());
        ex.printStackTrace(printWriter);
        printWriter.close();
        String fileName = "crash-" + DateTimeUtil.time2String(System.currentTimeMillis(), "yyyyMMdd-HHmmss") + ".log";
        IOUtils.writeStr2File(CRASH_PATH + fileName, writer.toString());
    }
}
