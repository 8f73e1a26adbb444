package com.valledor.network.download;

/**
 * 下载事件：下载 id、状态（DownloadManager 状态，0 开始，17 取消）和附带数据（进度或失败原因）
 */
public class DownloadEvent {
    public final long downloadId;
    public final int status;
    public final Object obj;

    public DownloadEvent(long downloadId, int status, Object obj) {
        this.downloadId = downloadId;
        this.status = status;
        this.obj = obj;
    }
}
