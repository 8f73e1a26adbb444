/*
 * Checks a remote service for a newer app build and reports the result through a callback.
 * checkAppVersion calls jsonData on the calling thread to fetch the update record as text. It
 * parses that text with Gson into an AppBean and picks a callback method from the version code.
 * The class also keeps a shared download directory path under external storage.
 */
package com.valledor.util;

import android.content.Context;
import android.os.Environment;

import com.google.gson.Gson;
import com.valledor.util.network.AppBean;
import com.valledor.util.network.UrlConstants;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class UpgradeUtils {
    
    /**
     * 应用更新下载路径
     */
    public static String APP_DOWNLOAD = Environment.getExternalStorageDirectory().getPath()
            + File.separator + "ice" + File.separator + "APP_UPDATE" + File.separator;
    
    /**
     * Requests BASE_URL plus the given suffix and returns the whole body as one UTF-8 string; IO
     * errors propagate to the caller.
     */
    private static String jsonData(String flag) throws IOException {
        URL url = new URL(UrlConstants.BASE_URL + flag);
        URLConnection con = url.openConnection();//打开连接
        try (InputStream is = con.getInputStream();//获取数据流
             InputStreamReader isr = new InputStreamReader(is, "utf-8");//以utf-8编码读取数据流 防止出现乱码
             BufferedReader br = new BufferedReader(isr)) {//效率流
            StringBuilder builder = new StringBuilder();//读取的数据就在builder中
            String line = "";
            // readLine strips line breaks, so the lines are joined without separators. That is
            // harmless for JSON, but it changes multi-line text.
            while ((line=br.readLine())!=null) {//如果数据等于null则 读取完毕 退出while循环
                builder.append(line);
            }
            return builder.toString();
        } finally {
            // The disconnect runs after the readers close, whether reading succeeded or threw.
            if (con instanceof HttpURLConnection) {
                ((HttpURLConnection) con).disconnect();
            }
        }
    }
    
    /**
     * Runs the request on the calling thread; on Android's main thread that network call throws,
     * and the catch below absorbs it.
     */
    public static void checkAppVersion(Context context,Callback callback){
        try {
            String data1 = jsonData(UrlConstants.APP_UPDATE_MARKET + "1");
            AppBean fromJson = new Gson().fromJson(data1, AppBean.class);
            if(fromJson != null){
                AppBean.DataBean data = fromJson.getData();
                // Any positive versionCode counts as a new version. A missing data block or a code
                // of 0 or less reports lastVersion, and a null parse result calls neither method.
                if (data != null && data.getVersionCode()>0){
                    callback.hasNewVersion( fromJson);
                }else {
                    callback.lastVersion();
                }
            }
        } catch (Exception e) {
            // Network, parse and callback exceptions are printed and swallowed, so the caller gets
            // no callback on failure.
            e.printStackTrace();
        }
    }
    
    /**
     * At most one of these methods is called per check, on the thread that called checkAppVersion.
     */
    public interface Callback{
        void lastVersion();
        void hasNewVersion(AppBean appBean);
    }
}
