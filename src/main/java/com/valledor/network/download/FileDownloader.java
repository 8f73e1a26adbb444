/*
 * Process-wide wrapper around Android's DownloadManager. download enqueues a request unless the
 * target file already exists, records the id, and can attach a DownloadListener. Attaching a
 * listener registers a DownloadObserver on the downloads content URI and a
 * DownloadCanceledReceiver; both post DownloadEvents to one main-looper Handler, which finds the
 * listener by id and calls onStart, onProgress, onSuccess, onFailure or onCancel. Success, failure
 * and cancel remove the id and unregister both. Statuses 0 and 17 are local codes for start and
 * cancel, outside DownloadManager's own status values 1, 2, 4, 8 and 16.
 */
package com.valledor.network.download;

import android.app.DownloadManager;
import android.content.Context;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.valledor.util.UIHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FileDownloader {
    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile FileDownloader instance;

    private static final Uri URI_DOWNLOADS = Uri.parse("content://downloads/");

    /**
     * The application context is held so the long-lived singleton does not retain an Activity.
     */
    private final Context appContext;

    /**
     * Ids enqueued by download; cancelAll and removeAllListeners walk this list, and
     * removeDownload prunes it.
     */
    private final List<Long> downloads;
    /**
     * Maps each id to its listener and to the observer and receiver registered for it; an id
     * absent here gets no callbacks.
     */
    private final Map<Long, DownloadCallbacks> listeners;

    public FileDownloader(Context context) {
        downloads = new ArrayList<>();
        listeners = new HashMap<>();
        appContext = context.getApplicationContext();
    }

    /**
     * Only the context from the first call builds the instance; contexts passed later are ignored.
     */
    public static FileDownloader getInstance(@NonNull Context context) {
        if (instance == null) {
            synchronized (FileDownloader.class) {
                if (instance == null) {
                    instance = new FileDownloader(context);
                }
            }
        }
        return instance;
    }


    /**
     * download
     *
     * @param request  download request build from the {@link DownloadRequest.Builder}
     * @param listener {@link DownloadListener}, if null, only download use manager
     * @return id if the file need download,other will be null
     */
    @Nullable
    public Long download(@NonNull DownloadRequest request, @Nullable DownloadListener listener) {
        // An existing file counts as already downloaded: onStart and onSuccess are posted through
        // UIHelper and null is returned without enqueuing, so callers must handle a null id.
        if (getDownloadFile(request).exists()) {//if exists return null
            if (listener != null) {
                UIHelper.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onStart();
                        listener.onSuccess();
                    }
                });
            }
            return null;
        }

        DownloadManager.Request downloadRequest = getDownloadMgrRequest(request);
        long downloadId = getDownloadManager().enqueue(downloadRequest);
        //if need show listener,set it
        if (listener != null) {
            setListener(downloadId, listener);
        }
        downloads.add(downloadId);
        return downloadId;
    }

    /**
     * cancel a download by the id
     */
    public void cancel(long id) {
        getDownloadManager().remove(id);
    }

    /**
     * cancel all the downloads
     */
    public void cancelAll() {
        for (Long id : downloads) {
            // Finished downloads are skipped, because DownloadManager.remove also deletes a
            // downloaded file.
            if (!isSuccessful(id)) {
                cancel(id);
            }
        }
    }

    private boolean isSuccessful(long id) {
        Cursor cursor = getDownloadManager().query(new DownloadManager.Query().setFilterById(id));
        if (cursor == null) {
            return false;
        }
        try {
            // An empty cursor or any status other than STATUS_SUCCESSFUL returns false, and the
            // finally block closes the cursor on every path.
            return cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL;
        } finally {
            cursor.close();
        }
    }


    /**
     * set listener
     */
    public void setListener(long id, DownloadListener listener) {
        if (listener == null) {//if null return
            return;
        }
        //derive downloads statuses
        DownloadObserver statusObserver = new DownloadObserver(downloadHandler, appContext, id);
        // notifyForDescendants is true, so a change to any download fires this observer, which
        // then filters by its own id.
        appContext.getContentResolver().registerContentObserver(URI_DOWNLOADS, true, statusObserver);
        //register canceled receiver
        DownloadCanceledReceiver cancelReceiver = new DownloadCanceledReceiver(id, statusObserver, downloadHandler);
        IntentFilter cancelIntentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        appContext.registerReceiver(cancelReceiver, cancelIntentFilter);

        // The callbacks are stored before the start event is sent, because the handler drops
        // events for ids it cannot find in listeners.
        listeners.put(id, new DownloadCallbacks(listener, statusObserver, cancelReceiver));
        // status 0 marks the start of the download
        DownloadEvent startEvent = new DownloadEvent(id, 0, null);
        // Sent through the main-looper handler, so onStart runs on the main thread after this
        // method returns.
        sendDownloadEvent(startEvent);
    }

    public void removeListener(long id) {
        DownloadCallbacks callbacks = listeners.remove(id);
        if (callbacks == null) {
            return;
        }
        appContext.getContentResolver().unregisterContentObserver(callbacks.statusObserver);
        // The observer and receiver were registered together in setListener, so they are
        // unregistered together.
        appContext.unregisterReceiver(callbacks.canceledReceiver);
    }

    public void removeListener(DownloadListener listener) {
        Long lastToRemove = null;
        for (Map.Entry<Long, DownloadCallbacks> entry : listeners.entrySet()) {
            // Matches by reference and stops at the first hit, so a listener attached to several
            // ids is detached from only one id per call.
            if (entry.getValue().listener == listener) {
                lastToRemove = entry.getKey();
                break;
            }
        }

        if (lastToRemove != null) {
            removeListener(lastToRemove);
        }
    }

    public void removeAllListeners() {
        // Ids without a listener are skipped by the early return in removeListener(long).
        for (Long id : downloads) {
            removeListener(id);
        }
    }

    private DownloadManager.Request getDownloadMgrRequest(DownloadRequest downloadRequest) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadRequest.url));
        request.setTitle(downloadRequest.title);
        request.setMimeType(downloadRequest.mimeType);
        // Maps the two flags to a visibility: both true gives VISIBLE_NOTIFY_COMPLETED, only
        // showNotification gives VISIBLE, only showCompleteNotification gives
        // VISIBLE_NOTIFY_ONLY_COMPLETION, and neither gives HIDDEN.
        int visibility = downloadRequest.showNotification ?
                (downloadRequest.showCompleteNotification ? DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED : DownloadManager.Request.VISIBILITY_VISIBLE)
                :
                (downloadRequest.showCompleteNotification ? DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_ONLY_COMPLETION : DownloadManager.Request.VISIBILITY_HIDDEN);
        request.setNotificationVisibility(visibility);
        request.setDestinationUri(Uri.fromFile(getDownloadFile(downloadRequest)));
        request.setVisibleInDownloadsUi(downloadRequest.visibleInDownloadsUi);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        return request;
    }

    private File getDownloadFile(DownloadRequest downloadRequest) {
        String filepath = downloadRequest.filepath;
        File downloadFile;
        if (filepath == null) {
            File publicFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            String filename = downloadRequest.url.substring(downloadRequest.url.lastIndexOf('/'));
            downloadFile = new File(publicFile, filename);
        } else {
            downloadFile = new File(filepath);
        }
        return downloadFile;
    }

    private DownloadManager getDownloadManager() {
        return (DownloadManager) appContext.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    public interface DownloadListener {
        /**
         * download start
         */
        void onStart();

        /**
         * on cancel
         */
        void onCancel();

        /**
         * progress
         *
         * @param progress 0~1f
         */
        void onProgress(float progress);

        /**
         * download success
         */
        void onSuccess();

        /**
         * on download failed
         */
        void onFailure(int reason);
    }

    private void removeDownload(long id) {
        // id autoboxes to Long, so this calls remove(Object) and removes the value rather than an
        // index.
        downloads.remove(id);
        removeListener(id);
    }

    /**
     * Runs on the main looper, so every listener callback is delivered on the main thread;
     * msg.what is the status and msg.obj is the DownloadEvent.
     */
    private final Handler downloadHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            Object obj = msg.obj;
            if (!(obj instanceof DownloadEvent)) {
                return;
            }
            DownloadEvent downloadEvent = (DownloadEvent) obj;
            long downloadId = downloadEvent.downloadId;
            int status = downloadEvent.status;

            // Events for ids already removed, such as a progress update arriving after success,
            // are dropped here.
            DownloadCallbacks callbacks = listeners.get(downloadId);
            if (callbacks == null) {
                return;
            }
            DownloadListener listener = callbacks.listener;

            switch (status) {
                case DownloadManager.STATUS_RUNNING:
                    if (downloadEvent.obj instanceof Float) {
                        listener.onProgress((Float) downloadEvent.obj);
                    }
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    listener.onSuccess();
                    removeDownload(downloadId);
                    break;
                case DownloadManager.STATUS_FAILED:
                    // The reason is passed only when an Integer was attached, but the download is
                    // cleaned up either way.
                    if (downloadEvent.obj instanceof Integer) {
                        listener.onFailure((Integer) downloadEvent.obj);
                    }
                    removeDownload(downloadId);
                    break;
                // Paused gives no callback, and pending has no case at all, so both leave the
                // listener untouched.
                case DownloadManager.STATUS_PAUSED:

                    break;
                case 0: // start event sent by setListener
                    listener.onStart();
                    break;
                case 17: // cancel event sent by DownloadCanceledReceiver
                    listener.onCancel();
                    removeDownload(downloadId);
                    break;
            }
        }
    };

    private void sendDownloadEvent(@NonNull DownloadEvent event) {
        Message message = downloadHandler.obtainMessage(event.status, event);
        downloadHandler.sendMessage(message);
    }

    /**
     * Holds exactly what setListener registered, so removeListener can unregister those same
     * objects.
     */
    private static class DownloadCallbacks {
        @NonNull
        public final DownloadListener listener;
        @NonNull
        public final DownloadObserver statusObserver;
        @NonNull
        public final DownloadCanceledReceiver canceledReceiver;

        public DownloadCallbacks(@NonNull DownloadListener listener, @NonNull DownloadObserver observer, @NonNull DownloadCanceledReceiver receiver) {
            this.listener = listener;
            this.statusObserver = observer;
            this.canceledReceiver = receiver;
        }
    }
}
