/*
 * Watches one DownloadManager entry and, on each content change, reports its status and percent
 * progress to the given handler. Each message carries the status code as what and the progress
 * Integer as obj.
 */
package com.valledor.landleveler.observer;

import android.app.DownloadManager;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;

public class DownloadObserver extends ContentObserver {
    private final DownloadManager downloadManager;
    private final DownloadManager.Query query;
    private final Handler handler;

    public DownloadObserver(Handler handler, Context context, long downloadId) {
        super(handler);
        this.handler = handler;
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // Filtered to the single download id, so the cursor holds at most that one row.
        query = new DownloadManager.Query().setFilterById(downloadId);
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        Cursor cursor = downloadManager.query(query);
        if (cursor != null && cursor.moveToFirst()) {
            //获取下载任务的状态
            int statusInt = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            long totalBytes = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
            // Multiplies before dividing so integer math keeps precision. Example: 512 of 2048
            // bytes gives 512*100/2048 = 25. While the total is not yet positive, progress is 0,
            // which also avoids dividing by zero.
            int progress = totalBytes > 0 ? (int) (cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)) * 100 / totalBytes) : 0;
            handlerSendMessage(statusInt, progress);
        }
        // Closed separately so an empty cursor is released too.
        if (cursor != null) {
            cursor.close();
        }
    }

    private void handlerSendMessage(int downloadStatus, Object info) {
        handler.sendMessage(handler.obtainMessage(downloadStatus, info));
    }
}
