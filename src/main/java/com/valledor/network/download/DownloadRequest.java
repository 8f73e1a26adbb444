package com.valledor.network.download;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Options for one DownloadManager download; built only through Builder and read field by field by
 * FileDownloader.
 */
public class DownloadRequest {
    public String url;
    public String filepath;
    public String title;
    public String mimeType;
    /**
     * Both notification flags false give VISIBILITY_HIDDEN, which DownloadManager accepts only
     * with the DOWNLOAD_WITHOUT_NOTIFICATION permission.
     */
    public boolean showNotification;
    public boolean showCompleteNotification;
    public boolean visibleInDownloadsUi;

    public static Builder builder(@NonNull String url) {
        return new Builder(url);
    }

    private DownloadRequest(Builder builder) {
        url = builder.url;
        filepath = builder.filepath;
        title = builder.title;
        mimeType = builder.mimeType;
        showNotification = builder.showNotification;
        showCompleteNotification = builder.showCompleteNotification;
        visibleInDownloadsUi = builder.visibleInDownloadsUi;
    }

    /**
     * Defaults: notification shown, completion notification shown, listed in the Downloads UI;
     * filepath, title and mimeType stay null unless set.
     */
    public static class Builder {
        private final String url;
        private String filepath;
        private String title;
        private String mimeType;
        private boolean showNotification = true;
        private boolean showCompleteNotification = true;
        private boolean visibleInDownloadsUi = true;

        /**
         * With no filepath the file name is cut from the last '/' of url, so url must then contain
         * '/'.
         */
        public Builder(@NonNull String url) {
            this.url = url;
        }

        /**
         * set the dist file path,default will download to the public Downloads directory
         */
        public Builder filepath(@Nullable String filepath) {
            this.filepath = filepath;
            return this;
        }

        /**
         * set the notification title (display in the notification center)
         * recommend set it
         */
        public Builder title(@Nullable String title) {
            this.title = title;
            return this;
        }

        /**
         * set the download file mimeType,recommend set it
         * <p>
         * default will be null
         */
        public Builder mimeType(@Nullable String mimeType) {
            this.mimeType = mimeType;
            return this;
        }

        /**
         * if show notification
         * <p>
         * default is true
         *
         * @param show false together with no complete notification=DownloadManager.Request.VISIBILITY_HIDDEN
         */
        public Builder showNotification(boolean show) {
            this.showNotification = show;
            return this;
        }

        /**
         * if show complete notification
         * <p>
         * default is true
         *
         * @param show true with show notification false shows the notification only on completion
         */
        public Builder showCompleteNotification(boolean show) {
            this.showCompleteNotification = show;
            return this;
        }

        /**
         * if visible in download ui
         * <p>
         * default true
         */
        public Builder visibleInDownloadsUi(boolean visible) {
            this.visibleInDownloadsUi = visible;
            return this;
        }

        public DownloadRequest build() {
            return new DownloadRequest(this);
        }
    }
}
