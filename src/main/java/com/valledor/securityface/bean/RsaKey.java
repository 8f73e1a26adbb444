package com.valledor.securityface.bean;

/**
 * 服务器 RSA 公钥（Base64 编码的 X.509 公钥）
 */
public class RsaKey {
    private String pubKey;

    public RsaKey(String pubKey) {
        this.pubKey = pubKey;
    }

    public String getPubKey() {
        return pubKey;
    }
}
