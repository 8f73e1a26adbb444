/*
 * Stand-in for the closed Qianxun (QXWZ) RTCM SDK: a capability granted by an authorised account.
 * The stand-in authorises no account, so it never hands one out.
 */
package com.qxwz.sdk.core;

public final class CapInfo {
}
