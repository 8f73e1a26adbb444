package com.valledor.securityface.bean;

/**
 * AES-256-CBC 密钥：32 位 key 与 16 位 iv（ASCII 字符）
 */
public class AesKey {
    private String key;
    private String iv;

    public AesKey(String key, String iv) {
        this.key = key;
        this.iv = iv;
    }

    public String getKey() {
        return key;
    }

    public String getIv() {
        return iv;
    }
}
