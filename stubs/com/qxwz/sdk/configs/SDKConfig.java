/*
 * Stand-in for the closed Qianxun (QXWZ) RTCM SDK: configuration handed to RtcmSDKManager.init.
 */
package com.qxwz.sdk.configs;

import com.qxwz.sdk.core.IRtcmSDKCallback;

public final class SDKConfig {
    private final AccountInfo accountInfo;
    private final IRtcmSDKCallback rtcmSDKCallback;

    private SDKConfig(Builder b) {
        accountInfo = b.accountInfo;
        rtcmSDKCallback = b.rtcmSDKCallback;
    }

    public static Builder builder() {
        return new Builder();
    }

    public AccountInfo getAccountInfo() {
        return accountInfo;
    }

    public IRtcmSDKCallback getRtcmSDKCallback() {
        return rtcmSDKCallback;
    }

    public static final class Builder {
        private AccountInfo accountInfo;
        private IRtcmSDKCallback rtcmSDKCallback;

        public Builder setAccountInfo(AccountInfo accountInfo) {
            this.accountInfo = accountInfo;
            return this;
        }

        public Builder setRtcmSDKCallback(IRtcmSDKCallback callback) {
            this.rtcmSDKCallback = callback;
            return this;
        }

        public SDKConfig build() {
            return new SDKConfig(this);
        }
    }
}
