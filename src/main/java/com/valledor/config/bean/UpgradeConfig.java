package com.valledor.config.bean;

/**
 * 升级信息（名称、大小、下载地址、保存目录），按升级类型存入 LocalDataManager
 */
public class UpgradeConfig {

    private String name;

    private long size;

    private String downloadPath;

    private String storePath;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getDownloadPath() {
        return downloadPath;
    }

    public void setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
    }

    public String getStorePath() {
        return storePath;
    }

    public void setStorePath(String storePath) {
        this.storePath = storePath;
    }
}
