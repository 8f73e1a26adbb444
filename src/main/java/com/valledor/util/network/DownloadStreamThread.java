/*
 * Streams a URL into a local file on its own thread and reports progress, success or failure
 * through an optional DownloaderCallback. The callback must be set with setDownloaderCallback
 * before start(), and every callback runs on this worker thread. run connects, creates missing
 * parent directories, and copies in 50 KB chunks. Percentages are reported only when the server
 * sent a positive length.
 */
package com.valledor.util.network;

import android.app.DownloadManager;
import android.content.Context;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * <pre>
 *     @desc   : 下载流操作
 * </pre>
 */
public class DownloadStreamThread extends Thread {

    public static int SUSPEND = 0;
    public static int DOWNLOAD = 1;
    public static int DELAYED = 2;
    private DownloadManager downloadManager;

    private DownloaderCallback listener = null;
    //下载路径 ，保存路径
    private String urlStr;
    private String localSaveFileName;
    private long mTaskId;
    private Context context;

    public DownloadStreamThread(Context context, String urlStr, String localSaveFileName) {
        this.context = context;
        this.urlStr = urlStr;
        this.localSaveFileName = localSaveFileName;
    }

    public DownloadStreamThread(String urlStr, String localSaveFileName) {
        this.urlStr = urlStr;
        this.localSaveFileName = localSaveFileName;
    }

    @Override
    public void run() {
        super.run();
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            URL url = new URL(urlStr);
            URLConnection conn = url.openConnection();
            conn.setDoInput(true);
            conn.connect();
            // getContentLength is -1 when the length is unknown; then no progress is reported and
            // onSuccess receives -1.
            int contentLength = conn.getContentLength();
            inputStream = conn.getInputStream();
            File file = new File(localSaveFileName);

            File parentFile = file.getParentFile();
            // getParentFile is null when the path has no directory part; the resulting
            // NullPointerException is caught and reported through onError.
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }
            outputStream = new FileOutputStream(localSaveFileName);
            byte[] buffer = new byte[50 * 1024];
            int tempbyte;
            long count =0;
            while ((tempbyte = inputStream.read(buffer)) != -1) {
                count += tempbyte;
                // Multiplying by 100L in long arithmetic avoids int overflow before dividing. For
                // example, 512000 of 1024000 bytes gives 51200000 / 1024000 = 50. Progress for a
                // chunk is reported before that chunk is written.
                if (listener != null && contentLength > 0)
                    listener.onProgress((int) (count * 100L/contentLength));

                outputStream.write(buffer,0,tempbyte);
            }

            outputStream.flush();
            outputStream.close();
            inputStream.close();
            if(listener!=null)
                listener.onSuccess(localSaveFileName,contentLength);

        } catch (Exception e) {
            // getMessage can be null, for example for some runtime exceptions, so onError may
            // receive null.
            if(listener!=null)
                listener.onError(e.getMessage());
        } finally {
            closeQuietly(outputStream);
            closeQuietly(inputStream);
        }
    }

    /**
     * Close failures are swallowed so that cleanup in finally never replaces the outcome already
     * reported.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    public void setDownloaderCallback(DownloaderCallback listener) {
        this.listener = listener;
    }

    public interface DownloaderCallback {
        void onSuccess(String file, int totalBytes);

        void onError(String error);

        void onProgress(int progress);
    }
}
