package com.valledor.config.bean;

/**
 * 固件升级配置：下载的升级包路径（firmware_upgrade_config.json），
 * 以及升级包内 config.json 给出的型号、固件大小和校验和（两字节）。
 */
public class FirmwareUpgradeConfig {

    private String filePath = "";

    private byte model;

    private int size;

    private byte[] checksum;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public byte getModel() {
        return model;
    }

    public int getSize() {
        return size;
    }

    public byte[] getChecksum() {
        return checksum;
    }
}
