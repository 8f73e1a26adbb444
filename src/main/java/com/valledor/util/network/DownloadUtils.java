/*
 * Downloads a URL asynchronously with OkHttp into a given directory and file name, reporting
 * through OnDownloadListener. get() lazily creates one shared instance, whose single OkHttpClient
 * is reused for every download. Callbacks run on OkHttp's background threads, and the listener
 * must be non-null because every path calls it.
 */
package com.valledor.util.network;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * <pre>
 *     desc   : 下载
 * </pre>
 */
public class DownloadUtils {
    private static DownloadUtils downloadUtil;
    private final OkHttpClient okHttpClient = new OkHttpClient();

    public static DownloadUtils get(){
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtils();
        }
        return downloadUtil;
    }

    /**
     * @param url 下载连接
     * @param destFileDir 下载的文件存储目录
     * @param listener 下载监听
     */
    public void download(final String url, final String destFileDir, final String destFileName, final OnDownloadListener listener) {
        // 下载文件
        final Request request = new Request.Builder().url(url).build();
        // enqueue returns immediately, and the request runs on OkHttp's dispatcher.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override public void onFailure(Call call, IOException e) {
                // Covers connection errors, timeouts and cancellation before any response arrives.
                listener.onDownloadFailed(e);
            }

            @Override public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx status closes the body and reports a failure such as "HTTP 404",
                // without creating directories or touching the file.
                if (!response.isSuccessful()) {
                    response.close();
                    listener.onDownloadFailed(new IOException("HTTP " + response.code()));
                    return;
                }
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                //储存下载文件的目录
                File dir = new File(destFileDir);
                if (!dir.exists()) {
                    dir.mkdirs();
                }

                File file = new File(dir, destFileName);
                // An existing file of the same name is removed before the new content is written.
                if (file.exists()) {
                    file.delete();
                }
                try {
                    is = response.body().byteStream();
                    // contentLength is -1 when the server gives no length; then onDownloading is
                    // never called.
                    long total = response.body().contentLength();
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        if (total > 0) {
                            // Float arithmetic gives whole percentages; for example, 1500 of 6000
                            // bytes gives 0.25 * 100 = 25.
                            int progress = (int) (sum * 1.0f / total * 100);
                            listener.onDownloading(progress);
                        }
                    }
                    fos.flush();
                    // 下载完成
                    listener.onDownloadSuccess(file);
                } catch (Exception e) {
                    // This also catches exceptions thrown by the listener's own callbacks. A
                    // partly written file stays on disk.
                    listener.onDownloadFailed(e);
                } finally {
                    // Each stream is closed in its own try so that a failure closing one still
                    // closes the other.
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException ignored) {
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                    }
                }
            }
        });
    }




    public interface OnDownloadListener {
        void onDownloadSuccess(File file);

        void onDownloading(int progress);

        void onDownloadFailed(Exception e);
    }



}
