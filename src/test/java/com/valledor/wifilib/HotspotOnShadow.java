package com.valledor.wifilib;

import android.net.wifi.WifiManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWifiManager;

/**
 * The host's part: Robolectric's WifiManager has no hotspot; this one reports it on
 * (WifiManager.WIFI_AP_STATE_ENABLED, a hidden constant, is 13).
 */
@Implements(WifiManager.class)
public class HotspotOnShadow extends ShadowWifiManager {
    @Implementation
    protected int getWifiApState() {
        return 13;
    }
}
