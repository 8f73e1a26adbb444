/*
 * Stand-in for the closed Qianxun (QXWZ) RTCM SDK: key types of AccountInfo.
 */
package com.qxwz.sdk.types;

public enum KeyType {
    QXWZ_SDK_KEY_TYPE_AK,
    QXWZ_SDK_KEY_TYPE_DSK
}
