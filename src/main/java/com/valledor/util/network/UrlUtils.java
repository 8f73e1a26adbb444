/*
 * Fetches the app's update-check response and parses it into an AppBean with Gson. versionCode
 * must be set before jsonData runs, because string concatenation appends "null" to the query when
 * it is unset. analysisJSON wraps the fetch and the parse as a Callable, so both can run off the
 * calling thread.
 */
package com.valledor.util.network;

import android.os.Environment;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.Callable;

/**
 * <pre>
 *     desc   : 发送 Get 请求
 * </pre>
 */
public class UrlUtils {
    public static String versionCode;

    /**
     * Directory "ice/APP_UPDATE/" under the external storage root; the trailing separator lets a
     * file name be appended directly.
     */
    public static String APP_DOWNLOAD = Environment.getExternalStorageDirectory().getPath() + File.separator + "ice" + File.separator + "APP_UPDATE" + File.separator;

    public static String jsonData() throws IOException {
        String result;
        InputStream is = null;
        BufferedReader br = null;
        URL url = new URL(UrlConstants.BASE_URL + UrlConstants.APP_UPDATE + versionCode);
        URLConnection urlConnection = url.openConnection();
        is = urlConnection.getInputStream();
        try {
            InputStreamReader isr = null;
            StringBuffer sb = new StringBuffer();
            isr = new InputStreamReader(is, "utf-8");
            br = new BufferedReader(isr);
            String line = "";
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            result = sb.toString();
        } finally {
            // Closing the BufferedReader also closes the wrapped reader and stream, so the stream
            // is closed directly only when the reader was never created.
            if (br != null) {
                br.close();
            } else {
                is.close();
            }
        }
        return result;
    }

    public static class analysisJSON implements Callable<AppBean> {
        @Override
        public AppBean call() throws Exception {
            Gson gson = new Gson();
            AppBean appBean = null;
            String url = jsonData();
            if (url != null) {
                // An empty response body makes Gson return null, so callers must handle a null
                // AppBean.
                appBean = gson.fromJson(url, AppBean.class);
            }
            return appBean;
        }
    }


}
