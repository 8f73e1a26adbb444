/*
 * Looks up installed apps through PackageManager and, through RootCmdUtils root shell commands,
 * kills an app's processes or clears its data. killApp gets PIDs by running ps filtered with grep,
 * takes the second column of each line, and sends kill -9 to each. Lookup failures become null,
 * false or an empty list, not exceptions.
 */
package com.valledor.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 包管理工具类
 */

public class PackageManagerUtil {

    /**
     * @param context     上下文
     * @param packageName 包名
     */
    @Nullable
    public static Drawable getAppIcon(Context context, String packageName) {
        try {
            PackageManager pm = context.getPackageManager();
            Resources resources = pm.getResourcesForApplication(packageName);
            PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
            // Fetches the icon at the density the launcher uses for large icons; any exception,
            // such as an unknown package, yields null.
            int largeIconDensity = ((ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE))
                    .getLauncherLargeIconDensity();
            return resources.getDrawableForDensity(
                    packageInfo.applicationInfo.icon,
                    largeIconDensity
            );

        } catch (Exception e) {
            return null;
        }

    }


    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            PackageManager packageManager = context.getPackageManager();
            // Only NameNotFoundException maps to false; other exceptions propagate.
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void killApp(String packageName) {
        Iterator<String> iterator = findAppRunningProcesses(packageName).iterator();
        while (iterator.hasNext()) {
            RootCmdUtils.execRootCmdSilent("kill -9 " + iterator.next());
        }
    }

    @NonNull
    private static List<String> findAppRunningProcesses(String packageName) {
        List<String> ret = new ArrayList<>();

        // grep matches the package name anywhere in a line, so every process whose ps line
        // contains it is included.
        String pid = RootCmdUtils.execRootCmd("ps | grep " + packageName);
        if (pid == null || pid.isEmpty()) {
            return ret;
        }

        //USER           PID  PPID  VSIZE  RSS   WCHAN    PC         NAME
        //root      132   2      0      0   c0118110 0000e3ac S lmkd
        String lines[] = pid.split("\n");
        for (String line : lines) {
            // Splits on runs of whitespace; per the ps header, field 1 is the PID, e.g. "root 132
            // 2 ..." gives "132". Lines with fewer than two fields are skipped.
            String[] splits = line.split("\\s+");

            if (splits.length >= 2) {
                ret.add(splits[1]);
            }
        }

        return ret;
    }


    public static void clearAppData(String packageName) {
        // Goes through execRootCmdSilent and returns nothing, so the caller gets no result from
        // the command.
        RootCmdUtils.execRootCmdSilent("pm clear " + packageName);
    }
}
