package com.valledor.landleveler.presenter;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import com.valledor.landleveler.observer.DownloadObserver;
import com.valledor.util.UpgradeUtils;
import com.valledor.util.network.AppBean;

import java.io.File;

/**
 * 应用市场（com.valledor.market）的下载与安装：DownloadManager 下载到 UpgradeUtils.APP_DOWNLOAD，
 * 进度由 DownloadObserver 发给 handler（what = DownloadManager 的状态，obj = 百分比）
 */
public class FirmwareDetectionPresenter {
    private static final Uri DOWNLOADS_URI = Uri.parse("content://downloads/my_downloads");
    private static final String MARKET_FILE_NAME = "market.apk";

    private static volatile FirmwareDetectionPresenter instance;
    private DownloadObserver downloadObserver;
    private long downloadId = -1;

    private FirmwareDetectionPresenter() {
    }

    public static FirmwareDetectionPresenter getInstance() {
        if (instance == null) {
            synchronized (FirmwareDetectionPresenter.class) {
                if (instance == null) {
                    instance = new FirmwareDetectionPresenter();
                }
            }
        }
        return instance;
    }

    public void downloadMarket(Context context, Handler handler, AppBean appBean) {
        AppBean.DataBean data = appBean.getData();
        String name = TextUtils.isEmpty(data.getName()) ? MARKET_FILE_NAME : data.getName();
        File dir = new File(UpgradeUtils.APP_DOWNLOAD);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File apk = new File(dir, name);
        if (apk.exists()) {
            apk.delete();
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(data.getUrl()));
        request.setDestinationUri(Uri.fromFile(apk));
        request.setTitle(name);
        request.setMimeType("application/vnd.android.package-archive");
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        downloadId = downloadManager.enqueue(request);

        unregisterContentObserver(context);
        downloadObserver = new DownloadObserver(handler, context, downloadId);
        context.getContentResolver().registerContentObserver(DOWNLOADS_URI, true, downloadObserver);
    }

    public void unregisterContentObserver(Context context) {
        if (downloadObserver != null) {
            context.getContentResolver().unregisterContentObserver(downloadObserver);
            downloadObserver = null;
        }
    }

    /**
     * 安装下载完成的应用市场
     */
    public void installMarket(Context context) {
        if (downloadId < 0) {
            return;
        }
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = downloadManager.getUriForDownloadedFile(downloadId);
        if (uri == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
