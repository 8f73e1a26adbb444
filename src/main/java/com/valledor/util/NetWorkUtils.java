package com.valledor.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.valledor.util.network.UrlConstants;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Network state of the device, and whether the update server can be reached.
 */
public class NetWorkUtils {
    private static final int TIMEOUT_MS = 3000;

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean isAvailable(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isAvailable();
    }

    public static boolean isConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    /**
     * True when the update server (UrlConstants.BASE_URL) answers an HTTP request. Blocks for up
     * to two timeouts, so call it off the main thread.
     */
    public static boolean isSurfing() throws ExecutionException, InterruptedException {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            return executor.submit(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    HttpURLConnection connection = null;
                    try {
                        connection = (HttpURLConnection) new URL(UrlConstants.BASE_URL).openConnection();
                        connection.setConnectTimeout(TIMEOUT_MS);
                        connection.setReadTimeout(TIMEOUT_MS);
                        connection.setRequestMethod("HEAD");
                        return connection.getResponseCode() > 0;
                    } catch (Exception e) {
                        return false;
                    } finally {
                        if (connection != null) {
                            connection.disconnect();
                        }
                    }
                }
            }).get();
        } finally {
            executor.shutdown();
        }
    }
}
