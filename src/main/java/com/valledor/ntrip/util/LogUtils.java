/*
 * Switchable wrapper over android.util.Log. Each level method returns at once unless openLog(true)
 * has been called, then derives a tag from its first argument and substitutes a fixed placeholder
 * text when the message is empty. A String is used as the tag directly, a Class gives its simple
 * name, and any other object gives the last dotted segment of its class name, cut at the first
 * '$'.
 */
package com.valledor.ntrip.util;

import android.support.annotation.RestrictTo;
import android.text.TextUtils;
import android.util.Log;

/**
 *
 * @描述 log管理类，为了方便查看输出的log，我们获取调用类的类名作为TAG
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class LogUtils {
    /**
     * Off by default, so nothing is logged until openLog(true) is called; being static, the switch
     * applies to every caller in the process.
     */
    private static boolean isShowLog = false;


    public static void openLog(boolean isShowLog) {
        LogUtils.isShowLog = isShowLog;
    }

    /**
     * A null objOrClass passes both instanceof tests and reaches the last branch, where getClass()
     * throws NullPointerException; this holds for every level method here.
     */
    public static void i(Object objOrClass, String message) {
        if (!isShowLog) {
            return;
        }
        String className;
        // 如果objOrClass是string类型，則直接賦值给className
        if (objOrClass instanceof String) {
            className = (String) objOrClass;
        } else if (objOrClass instanceof Class) { // 当objOrClass是Class类型时，获取简单类名
            className = ((Class) objOrClass).getSimpleName();
        } else {
            // 反射获取类名
            String temp[] = objOrClass.getClass().getName().split("\\.");
            // For an instance of a.b.Outer$Inner the last segment is "Outer$Inner", and the split
            // leaves "Outer", so nested and anonymous classes log under their outer class name.
            className = temp[temp.length - 1].split("\\$")[0];
        }
        // TextUtils.isEmpty is true for both null and "", so the placeholder replaces either one
        // and Log never receives a null message.
        if (TextUtils.isEmpty(message)) {
            Log.i(className, "该log输出信息为空");
        } else {
            Log.i(className, message);
        }
    }

    /**
     * Same tag and empty-message rules as i, written at error level.
     */
    public static void e(Object objOrClass, String message) {
        if (!isShowLog) {
            return;
        }
        String className;
        // 如果objOrClass是string类型，則直接賦值给className
        if (objOrClass instanceof String) {
            className = (String) objOrClass;
        } else if (objOrClass instanceof Class) { // 当objOrClass是Class类型时，获取简单类名
            className = ((Class) objOrClass).getSimpleName();
        } else {
            // 反射获取类名
            String temp[] = objOrClass.getClass().getName().split("\\.");
            className = temp[temp.length - 1].split("\\$")[0];
        }
        if (TextUtils.isEmpty(message)) {
            Log.e(className, "该log输出信息为空");
        } else {
            Log.e(className, message);
        }
    }

    /**
     * Logs the throwable's message together with its stack trace; a null throwable is replaced by
     * the placeholder text.
     */
    public static void e(Object objOrClass, Throwable t) {
        if (!isShowLog) {
            return;
        }
        String className;
        if (objOrClass instanceof String) {
            className = (String) objOrClass;
        } else if (objOrClass instanceof Class) { // 当objOrClass是Class类型时，获取简单类名
            className = ((Class) objOrClass).getSimpleName();
        } else {
            // 反射获取类名
            String temp[] = objOrClass.getClass().getName().split("\\.");
            className = temp[temp.length - 1].split("\\$")[0];
        }
        if (t == null) {
            Log.e(className, "该log输出信息为空");
        } else {
            Log.e(className, t.getMessage(), t);
        }
    }

    /**
     * Same as i, at verbose level.
     */
    public static void v(Object objOrClass, String message) {
        if (!isShowLog) {
            return;
        }
        String className;
        if (objOrClass instanceof String) {
            className = (String) objOrClass;
        } else if (objOrClass instanceof Class) { // 当objOrClass是Class类型时，获取简单类名
            className = ((Class) objOrClass).getSimpleName();
        } else {
            // 反射获取类名
            String temp[] = objOrClass.getClass().getName().split("\\.");
            className = temp[temp.length - 1].split("\\$")[0];
        }
        if (TextUtils.isEmpty(message)) {
            Log.v(className, "该log输出信息为空");
        } else {
            Log.v(className, message);
        }
    }

    /**
     * Same as i, at warning level.
     */
    public static void w(Object objOrClass, String message) {
        if (!isShowLog) {
            return;
        }
        String className;
        if (objOrClass instanceof String) {
            className = (String) objOrClass;
        } else if (objOrClass instanceof Class) { // 当objOrClass是Class类型时，获取简单类名
            className = ((Class) objOrClass).getSimpleName();
        } else {
            // 反射获取类名
            String temp[] = objOrClass.getClass().getName().split("\\.");
            className = temp[temp.length - 1].split("\\$")[0];
        }
        if (TextUtils.isEmpty(message)) {
            Log.w(className, "该log输出信息为空");
        } else {
            Log.w(className, message);
        }
    }

    /**
     * Same as i, at debug level.
     */
    public static void d(Object objOrClass, String message) {
        if (!isShowLog) {
            return;
        }
        String className;
        if (objOrClass instanceof String) {
            className = (String) objOrClass;
        } else if (objOrClass instanceof Class) { // 当objOrClass是Class类型时，获取简单类名
            className = ((Class) objOrClass).getSimpleName();
        } else {
            // 反射获取类名
            String temp[] = objOrClass.getClass().getName().split("\\.");
            className = temp[temp.length - 1].split("\\$")[0];
        }
        if (TextUtils.isEmpty(message)) {
            Log.d(className, "该log输出信息为空");
        } else {
            Log.d(className, message);
        }
    }
}
