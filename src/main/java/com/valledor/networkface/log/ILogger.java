package com.valledor.networkface.log;

/**
 * 日志接口
 */
public interface ILogger {
    void showLog(boolean showLog);

    void showStackTrace(boolean showStackTrace);

    void d(String tag, String message);

    void i(String tag, String message);

    void w(String tag, String message);

    void e(String tag, String message);

    void e(Throwable throwable);
}
