/*
 * Stand-in for the closed Qianxun (QXWZ) RTCM SDK: account credentials handed to RtcmSDKManager.init.
 */
package com.qxwz.sdk.configs;

import com.qxwz.sdk.types.KeyType;

public final class AccountInfo {
    private final KeyType keyType;
    private final String key;
    private final String secret;
    private final String deviceType;
    private final String deviceId;

    private AccountInfo(Builder b) {
        keyType = b.keyType;
        key = b.key;
        secret = b.secret;
        deviceType = b.deviceType;
        deviceId = b.deviceId;
    }

    public static Builder builder() {
        return new Builder();
    }

    public KeyType getKeyType() {
        return keyType;
    }

    public String getKey() {
        return key;
    }

    public String getSecret() {
        return secret;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public static final class Builder {
        private KeyType keyType;
        private String key;
        private String secret;
        private String deviceType;
        private String deviceId;

        public Builder setKeyType(KeyType keyType) {
            this.keyType = keyType;
            return this;
        }

        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

        public Builder setSecret(String secret) {
            this.secret = secret;
            return this;
        }

        public Builder setDeviceType(String deviceType) {
            this.deviceType = deviceType;
            return this;
        }

        public Builder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public AccountInfo build() {
            return new AccountInfo(this);
        }
    }
}
