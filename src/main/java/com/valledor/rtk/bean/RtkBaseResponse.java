package com.valledor.rtk.bean;

/**
 * accm 服务器返回的公共部分：code（100 为成功，见 RtkResponseCode）
 */
public class RtkBaseResponse {
    private int code;

    public RtkBaseResponse(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
