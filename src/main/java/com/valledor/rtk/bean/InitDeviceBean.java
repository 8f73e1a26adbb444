package com.valledor.rtk.bean;

/**
 * 设备初始化的返回：sign 为用反转的初始化密钥 AES-CBC 加密、Base64 编码的 RSA 公钥
 */
public class InitDeviceBean extends RtkBaseResponse {
    private String sign;

    public InitDeviceBean(int code, String sign) {
        super(code);
        this.sign = sign;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
