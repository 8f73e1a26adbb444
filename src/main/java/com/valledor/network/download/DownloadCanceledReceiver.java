/*
 * Detects that one DownloadManager download was canceled. On each download-complete broadcast it
 * queries the entry through the DownloadObserver; if no row comes back, it posts a DownloadEvent
 * with status 17 to the given handler, which FileDownloader treats as a cancel.
 */
package com.valledor.network.download;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;

public class DownloadCanceledReceiver extends BroadcastReceiver {
    private final DownloadObserver downloadObserver;
    private final Handler cancelMessageHandler;
    private final long downloadId;

    public DownloadCanceledReceiver(long downloadId, @NonNull DownloadObserver downloadObserver, @NonNull Handler cancelMessageHandler) {
        this.downloadObserver = downloadObserver;
        this.cancelMessageHandler = cancelMessageHandler;
        this.downloadId = downloadId;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // The broadcast's download id is not checked: any completion triggers a query for this
        // receiver's own id, and a download that still has a row produces no message.
        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
            Cursor cursor = downloadObserver.queryDownloadCursor();
            if (cursor == null || !cursor.moveToNext()) {
                // the download entry is gone, so it was canceled (status 17)
                DownloadEvent event = new DownloadEvent(downloadId, 17, null);
                Message message = cancelMessageHandler.obtainMessage(event.status, event);
                cancelMessageHandler.sendMessage(message);
            }
            // The cursor is closed whether or not it had a row.
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
