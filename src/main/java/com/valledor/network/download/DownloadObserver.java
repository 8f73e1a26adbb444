/*
 * Watches DownloadManager content for one download id and reports on it to a Handler. On every
 * change notification it re-queries that id and reads the status, bytes downloaded and total
 * bytes. It then posts a DownloadEvent whose what field is the status; failures carry the reason
 * instead and are delayed and coalesced. queryDownloadCursor exposes the same id-filtered query so
 * DownloadCanceledReceiver can check whether the entry still exists, and the caller closes that
 * cursor.
 */
package com.valledor.network.download;

import android.app.DownloadManager;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;

public class DownloadObserver extends ContentObserver {
    private final long downloadId;
    private final Handler handler;
    private final DownloadManager downloadManager;
    /**
     * Built once with the id filter and reused for every query.
     */
    private final DownloadManager.Query query;
    /**
     * The most recent failure event posted; its identity is the key removeMessages uses to drop it
     * if another failure arrives within the delay.
     */
    private DownloadEvent pendingFailure;

    public DownloadObserver(Handler handler, Context context, long downloadId) {
        super(handler);
        this.downloadId = downloadId;
        this.handler = handler;

        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        query = new DownloadManager.Query().setFilterById(downloadId);
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);

        Cursor cursor = downloadManager.query(query);
        // No row, as after the entry is removed, posts nothing; DownloadCanceledReceiver reports
        // that case instead.
        if (cursor != null && cursor.moveToFirst()) {
            int statusIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
            int status = cursor.getInt(statusIndex);

            int bytesCompletedIndex = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
            int bytesTotalIndex = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
            long completedBytes = cursor.getLong(bytesCompletedIndex);
            long totalBytes = cursor.getLong(bytesTotalIndex);
            // Progress stays 0 while the total is 0 or unknown, which avoids dividing by zero.
            float progress = 0;
            if (totalBytes > 0) {
                // For example, 250 of 1000 bytes gives 0.25; the 1.0f factor forces float
                // division, since long divided by long would give 0.
                progress = 1.0f * completedBytes / (totalBytes);
            }

            switch (status) {
                case DownloadManager.STATUS_FAILED:
                    int columnReason = cursor.getColumnIndex(DownloadManager.COLUMN_REASON);
                    int reason = cursor.getInt(columnReason);
                    handlerSendMessageDelayed(status, reason);
                    break;
                default:
                    // Every other status, including pending, paused and successful, is posted with
                    // the progress, and the handler decides what to do with it.
                    handlerSendMessage(status, progress);
                    break;
            }

        }
        if (cursor != null) {
            cursor.close();
        }
    }

    private void handlerSendMessage(int status, Object obj) {
        // The status goes into what so the receiving handler can switch on it, and again inside
        // the event for the consumer.
        Message message = handler.obtainMessage(status, new DownloadEvent(downloadId, status, obj));
        handler.sendMessage(message);
    }

    /**
     * Drops any failure message for this download still queued on the handler, then posts the new one 50 ms later,
     * so a burst of change notifications yields one failure callback.
     */
    private void handlerSendMessageDelayed(int failed, Object reason) {
        if (pendingFailure != null) {
            handler.removeMessages(failed, pendingFailure);
        }
        pendingFailure = new DownloadEvent(downloadId, failed, reason);
        Message message = handler.obtainMessage(failed, pendingFailure);
        handler.sendMessageDelayed(message, 50);
    }


    @Nullable
    public Cursor queryDownloadCursor() {
        return downloadManager.query(query);
    }
}
