package com.valledor.networkface.log;

import android.util.Log;

/**
 * 默认日志：android.util.Log，showLog 打开后才输出 d/i/w
 */
public class DefaultLogger implements ILogger {
    private final String defaultTag;
    private boolean showLog;
    private boolean showStackTrace;

    public DefaultLogger(String defaultTag) {
        this.defaultTag = defaultTag;
    }

    @Override
    public void showLog(boolean showLog) {
        this.showLog = showLog;
    }

    @Override
    public void showStackTrace(boolean showStackTrace) {
        this.showStackTrace = showStackTrace;
    }

    @Override
    public void d(String tag, String message) {
        if (showLog) {
            Log.d(tag(tag), message);
        }
    }

    @Override
    public void i(String tag, String message) {
        if (showLog) {
            Log.i(tag(tag), message);
        }
    }

    @Override
    public void w(String tag, String message) {
        if (showLog) {
            Log.w(tag(tag), message);
        }
    }

    @Override
    public void e(String tag, String message) {
        Log.e(tag(tag), message);
    }

    @Override
    public void e(Throwable throwable) {
        if (showStackTrace) {
            Log.e(defaultTag, String.valueOf(throwable), throwable);
        } else {
            Log.e(defaultTag, String.valueOf(throwable));
        }
    }

    private String tag(String tag) {
        return tag == null || tag.isEmpty() ? defaultTag : tag;
    }
}
