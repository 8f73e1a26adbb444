package com.valledor.util.log;

/**
 * The app's log helper: the tagged d/i/v/w/e of the ntrip LogUtils, plus a singleton init and
 * calls without a tag (the calling class's simple name is used).
 */
public class LogUtils extends com.valledor.ntrip.util.LogUtils {
    private static final String DEFAULT_TAG = "LogUtils";
    private static volatile LogUtils instance;

    private LogUtils() {
    }

    public static LogUtils getInstance() {
        if (instance == null) {
            synchronized (LogUtils.class) {
                if (instance == null) {
                    instance = new LogUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Switches logging on; openLog(boolean) sets it afterwards.
     */
    public void init() {
        openLog(true);
    }

    public static void d(String message) {
        d(callerTag(), message);
    }

    public static void e(String message) {
        e(callerTag(), message);
    }

    public static void e(Throwable t) {
        e(callerTag(), t);
    }

    /**
     * Simple name of the class that called into LogUtils.
     */
    private static String callerTag() {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        for (StackTraceElement element : stack) {
            String className = element.getClassName();
            if (!className.equals(LogUtils.class.getName())) {
                String[] temp = className.split("\\.");
                return temp[temp.length - 1].split("\\$")[0];
            }
        }
        return DEFAULT_TAG;
    }
}
