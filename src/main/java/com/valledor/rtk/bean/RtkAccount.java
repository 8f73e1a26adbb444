/*
 * Holds one RTK account response: a message, a secret, an account string and the server time, with
 * the response code passed through the constructor to RtkBaseResponse.
 */
package com.valledor.rtk.bean;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class RtkAccount extends RtkBaseResponse {

    private String message;
    private String secret;
    private String account;
    /**
     * Gson fills this field from either a "serverTime" or a "ts" JSON key, and writes it back out
     * under "serverTime".
     */
    @SerializedName(value = "serverTime", alternate = {"ts"})
    private long serverTime;

    public RtkAccount(int code, String message, String secret, String account, long serverTime) {
        super(code);
        this.message = message;
        this.secret = secret;
        this.account = account;
        this.serverTime = serverTime;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public long getServerTime() {
        return serverTime;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    @NonNull
    @Override
    public String toString() {
        return "RtkAccount{" +
                "message='" + message + '\'' +
                ", secret='" + secret + '\'' +
                ", account='" + account + '\'' +
                ", serverTime=" + serverTime +
                '}';
    }
}
