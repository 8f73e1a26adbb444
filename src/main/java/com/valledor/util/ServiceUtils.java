/*
 * Checks whether a service is running by comparing its fully qualified class name with each entry
 * in the system's running-service list.
 */
package com.valledor.util;

import android.app.ActivityManager;
import android.content.Context;
import android.support.annotation.NonNull;

import java.util.List;

public class ServiceUtils {
    /**
     * 通过服务名称判断服务是否活着。
     * @param serviceName [包名].[服务类名 ]
     * @return true:存活着；false:死掉了
     */
    public static boolean isServiceAlive(@NonNull Context mContext,String serviceName){
        ActivityManager am= (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every running service, so any match in the list is found.
        List<ActivityManager.RunningServiceInfo> infos=am.getRunningServices(Integer.MAX_VALUE);
        for (ActivityManager.RunningServiceInfo info:
                infos) {
            if(serviceName.equals(info.service.getClassName())){
                return true;
            }
        }
        return false;
    }
}
