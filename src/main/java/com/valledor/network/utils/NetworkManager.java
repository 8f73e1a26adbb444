/*
 * Tracks the device's connectivity and exposes queries and switches for mobile data and Wi-Fi
 * through one lazily created instance. init must run before most methods, since it fetches the
 * system managers they read. On API 24 and above it also registers a default-network callback,
 * whose cached availability and capabilities then drive isAvailable and getNetworkType; older
 * releases poll the active NetworkInfo instead. release undoes that registration. Mobile data is
 * read and switched by reflection on TelephonyManager, while IP and DNS lookups use java.net
 * directly.
 */
package com.valledor.network.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresPermission;
import android.telephony.TelephonyManager;

import com.valledor.util.RootCmdUtils;
import com.valledor.util.log.LogUtils;

import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Enumeration;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;

import static android.Manifest.permission.ACCESS_NETWORK_STATE;
import static android.Manifest.permission.CHANGE_WIFI_STATE;
import static android.Manifest.permission.INTERNET;
import static android.Manifest.permission.MODIFY_PHONE_STATE;

/**
 * 监听网络状态
 */
public class NetworkManager {

    /**
     * These stay null until init runs, so init is a precondition for any method that reads them
     * without a check.
     */
    private ConnectivityManager connectivityManager;
    private TelephonyManager telephonyManager;
    private WifiManager wifiManager;
    /**
     * Set only on API 24 and above. On older releases it stays null, and isAvailable and
     * getNetworkType take their NetworkInfo branches instead.
     */
    private NetworkCallbackImpl networkCallback;

    /**
     * Private so that the holder's INSTANCE is the only instance.
     */
    private NetworkManager() {
    }

    public static NetworkManager getInstance() {
        // The JVM creates INSTANCE when NetworkManagerHolder is first touched, so the object is
        // built once, on first call, without explicit locking.
        return NetworkManagerHolder.INSTANCE;
    }

    /**
     * Application init network manager.
     */
    @RequiresPermission(ACCESS_NETWORK_STATE)
    public void init(@NonNull final Context context) {
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // WifiManager is taken from the application context so the stored manager is not tied to
        // the lifetime of the Context passed in.
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            networkCallback = new NetworkCallbackImpl();
            // Callbacks for the system default network arrive asynchronously, which is why the
            // callback's cached fields are volatile.
            connectivityManager.registerDefaultNetworkCallback(networkCallback);
        }
    }

    /**
     * Application release network manager.
     */
    public void release() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Unregisters the same callback object that init registered; ConnectivityManager
            // throws IllegalArgumentException for a callback that is not registered.
            connectivityManager.unregisterNetworkCallback(networkCallback);
        }
    }

    @RequiresPermission(ACCESS_NETWORK_STATE)
    public boolean isAvailable() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Returns the flag cached by the callback rather than querying the system. It reflects
            // the last onAvailable, onLosing, onLost or onUnavailable event and is false before
            // the first onAvailable.
            return networkCallback.isAvailable();
        } else {
            // getActiveNetworkInfo returns null when there is no default network, hence the null
            // check.
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            return networkInfo != null && networkInfo.isAvailable();
        }
    }

    /**
     * 判断是否有网络
     *
     * @return true: 有网络<br>false: 无网络
     */
    @RequiresPermission(INTERNET)
    public boolean isAvailableByPing() {
        // Sends one ping with a one-second deadline through RootCmdUtils. It counts as success
        // only when the output contains "1 received"; a timeout or any other output gives false.
        String result = RootCmdUtils.exec("ping -c 1 -w 1 223.5.5.5");
        return result.contains("1 received");
    }

    @RequiresPermission(ACCESS_NETWORK_STATE)
    public boolean isConnected() {
        // Polls NetworkInfo on every API level, so it can briefly disagree with isAvailable, which
        // reads the callback's cached flag on API 24 and above.
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * get 4G?
     *
     * @return true 当前网络连接类型是4G
     */
    @RequiresPermission(ACCESS_NETWORK_STATE)
    public boolean is4G() {
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        // Only NETWORK_TYPE_LTE counts here, so an IWLAN subtype gives false from is4G but
        // NETWORK_4G from getMobileNetworkType.
        return info != null && isAvailable()
                && info.getSubtype() == TelephonyManager.NETWORK_TYPE_LTE;
    }

    /**
     * Return whether mobile data is enabled.
     */
    public boolean getDataEnabled() {
        try {
            // The getDataEnabled method is looked up by reflection on the runtime TelephonyManager
            // class. A missing method, access denial or invocation error is printed and reported
            // as false.
            Method getMobileDataEnabledMethod = telephonyManager.getClass()
                    .getDeclaredMethod("getDataEnabled");
            if (null != getMobileDataEnabledMethod) {
                return (boolean) getMobileDataEnabledMethod.invoke(telephonyManager);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Enable or disable mobile data.
     *
     * @param enabled True to enabled, false otherwise.
     */
    @RequiresPermission(MODIFY_PHONE_STATE)
    public void setDataEnabled(boolean enabled) {
        try {
            // Same reflective lookup for setDataEnabled(boolean). Unlike the getter, any failure
            // is rethrown as IllegalStateException, so callers learn that the switch did not
            // happen.
            Method getMobileDataEnabledMethod = telephonyManager.getClass()
                    .getDeclaredMethod("setDataEnabled", boolean.class);
            if (null != getMobileDataEnabledMethod) {
                getMobileDataEnabledMethod.invoke(telephonyManager, enabled);
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalStateException("setDataEnabled failed", e);
        }
    }

    /**
     * Return whether Wi-Fi is enabled.
     *
     * @return {@code true}: yes<br>{@code false}: no
     */
    @RequiresPermission(ACCESS_NETWORK_STATE)
    public boolean getWifiEnabled() {
        return wifiManager.isWifiEnabled();
    }

    /**
     * Open or disable Wi-Fi.
     *
     * @param enabled True to enabled, false otherwise.
     */
    @RequiresPermission(CHANGE_WIFI_STATE)
    public void setWifiEnabled(boolean enabled) {
        // WifiManager is called only when the current state differs, so asking for the state
        // already in effect does nothing.
        if (enabled) {
            if (!wifiManager.isWifiEnabled()) {
                wifiManager.setWifiEnabled(true);
            }
        } else {
            if (wifiManager.isWifiEnabled()) {
                wifiManager.setWifiEnabled(false);
            }
        }
    }

    /**
     * Before init telephonyManager is null, so this returns null, and getMobilePhoneType likewise
     * returns -1, instead of throwing.
     */
    public String getMobileNetworkOperatorName() {
        return telephonyManager != null ? telephonyManager.getNetworkOperatorName() : null;
    }

    public int getMobilePhoneType() {
        return telephonyManager != null ? telephonyManager.getPhoneType() : -1;
    }

    /**
     * get NetworkType
     *
     * @return NetworkType
     */
    @RequiresPermission(ACCESS_NETWORK_STATE)
    public NetworkType getNetworkType() {
        // Stays NETWORK_NO whenever isAvailable is false.
        NetworkType netType = NetworkType.NETWORK_NO;
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        if (isAvailable()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // On API 24 and above only a validated network is classified. An available but
                // unvalidated network, or missing capabilities, leaves NETWORK_NO.
                NetworkCapabilities capabilities = networkCallback.getNetworkCapabilities();
                if (capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                    if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        netType = NetworkType.NETWORK_WIFI;
                    } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        // Cellular networks are classified by the active NetworkInfo subtype in
                        // getMobileNetworkType, not by the capabilities.
                        netType = getMobileNetworkType();
                    } else {
                        netType = NetworkType.NETWORK_UNKNOWN;
                    }
                }
            } else {
                // On older releases isAvailable is true only when getActiveNetworkInfo returned
                // non-null, and this branch relies on that before calling info.getType().
                if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                    netType = NetworkType.NETWORK_WIFI;
                } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                    netType = getMobileNetworkType();
                } else {
                    netType = NetworkType.NETWORK_UNKNOWN;
                }
            }
        }
        return netType;
    }

    /**
     * get NetworkType
     *
     * @return NetworkType
     */
    @RequiresPermission(ACCESS_NETWORK_STATE)
    private NetworkType getMobileNetworkType() {
        // Maps the active network's telephony subtype to a generation. For example,
        // NETWORK_TYPE_HSPAP lands in the 3G group and NETWORK_TYPE_EDGE in 2G. A null active
        // network gives NETWORK_NO rather than NETWORK_UNKNOWN.
        NetworkType netType = NetworkType.NETWORK_UNKNOWN;
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        if (info == null) {
            return NetworkType.NETWORK_NO;
        }

        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_LTE: // LTE
            case TelephonyManager.NETWORK_TYPE_IWLAN: // IWLAN
                netType = NetworkType.NETWORK_4G;
                break;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EHRPD: // eHRPD
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                netType = NetworkType.NETWORK_3G;
                break;
            case TelephonyManager.NETWORK_TYPE_GSM: // GSM
            case TelephonyManager.NETWORK_TYPE_GPRS: // GPRS
            case TelephonyManager.NETWORK_TYPE_EDGE: // EDGE
            case TelephonyManager.NETWORK_TYPE_CDMA: // cdmaOne
            case TelephonyManager.NETWORK_TYPE_1xRTT: // CDMA1x
            case TelephonyManager.NETWORK_TYPE_IDEN:
                netType = NetworkType.NETWORK_2G;
                break;
            default:
                // Subtypes outside the listed constants fall back to matching the subtype name,
                // case-insensitively. A name such as "WCDMA" still gives 3G, and any other name
                // gives NETWORK_UNKNOWN.
                String subNetworkTypeName = info.getSubtypeName();
                if (subNetworkTypeName.equalsIgnoreCase("TD-SCDMA")
                        || subNetworkTypeName.equalsIgnoreCase("WCDMA")
                        || subNetworkTypeName.equalsIgnoreCase("CDMA2000")) {
                    netType = NetworkType.NETWORK_3G;
                } else {
                    netType = NetworkType.NETWORK_UNKNOWN;
                }
                break;
        }
        return netType;
    }

    @RequiresPermission(INTERNET)
    @Nullable
    public String getIPAddress(boolean isIPv4) {
        // Walks each interface that is up and returns the first non-loopback address of the
        // requested family. With no match, or on SocketException, the method returns this null.
        String ip = null;
        try {
            Enumeration<NetworkInterface> nis = NetworkInterface.getNetworkInterfaces();
            while (nis.hasMoreElements()) {
                NetworkInterface ni = nis.nextElement();
                if (!ni.isUp()) {
                    continue;
                }
                Enumeration<InetAddress> addresses = ni.getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress inetAddress = addresses.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        String hostAddress = inetAddress.getHostAddress();
                        // The family is judged by the text form: a dotted address with no colon
                        // counts as IPv4, and anything containing ':' counts as IPv6.
                        boolean isIPv4Address = hostAddress.indexOf(':') < 0;
                        if (isIPv4) {
                            if (isIPv4Address) {
                                return hostAddress;
                            }
                        } else {
                            if (!isIPv4Address) {
                                int index = hostAddress.indexOf('%');
                                // Drops a zone suffix such as "%wlan0" and upper-cases the
                                // remainder, so the hex digits come back in capitals.
                                return index < 0 ? hostAddress.toUpperCase() : hostAddress.substring(0, index).toUpperCase();
                            }
                        }
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return ip;
    }

    /**
     * Return the domain address.
     *
     * @param domain The domain.
     * @return the domain address
     */
    @RequiresPermission(INTERNET)
    @Nullable
    public String getDomainAddress(final String domain) {
        try {
            // Resolves the name on a pool thread but blocks on get() until the lookup ends, so the
            // caller still waits. This keeps the network access itself off a main-thread caller,
            // where Android throws NetworkOnMainThreadException. Returns the first resolved
            // address text, or null on unknown host, interruption or execution failure.
            return Executors.newCachedThreadPool().submit(new Callable<String>() {

                @Override
                public String call() throws Exception {
                    try {
                        InetAddress inetAddress = InetAddress.getByName(domain);
                        return inetAddress.getHostAddress();
                    } catch (UnknownHostException e) {
                        e.printStackTrace();
                    }
                    return null;
                }
            }).get();
        } catch (final InterruptedException | ExecutionException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * NETWORK_NO means no usable network, while NETWORK_UNKNOWN means a usable network whose
     * transport or subtype is not recognised.
     */
    public enum NetworkType {
        NETWORK_WIFI,         // wifi network
        NETWORK_4G,           // "4G" networks
        NETWORK_3G,           // "3G" networks
        NETWORK_2G,           // "2G" networks
        NETWORK_UNKNOWN,      // unknown network
        NETWORK_NO            // no network
    }

    private static class NetworkManagerHolder {
        private static final NetworkManager INSTANCE = new NetworkManager();
    }

    /**
     * Caches the default network's state from system callbacks. The fields are volatile because
     * the callbacks run apart from the threads calling isAvailable and getNetworkCapabilities.
     */
    private static class NetworkCallbackImpl extends ConnectivityManager.NetworkCallback {
        private volatile boolean isAvailable;
        private volatile Network network;
        private volatile NetworkCapabilities networkCapabilities;

        public NetworkCallbackImpl() {
            this.isAvailable = false;
        }

        @Override
        public void onAvailable(Network network) {
            super.onAvailable(network);
            this.network = network;
            isAvailable = true;
            LogUtils.i("NetworkCallbackImpl", "onAvailable");
        }

        @Override
        public void onLosing(Network network, int maxMsToLive) {
            super.onLosing(network, maxMsToLive);
            // Clears the flag as soon as the network is about to be lost, ahead of onLost.
            isAvailable = false;
            LogUtils.i("NetworkCallbackImpl", "onLosing");
        }

        @Override
        public void onLost(Network network) {
            super.onLost(network);
            // The flag is cleared only when the lost network is the one last reported by
            // onAvailable. Losing an older network after a switch keeps the flag true.
            if (network.equals(this.network)) {
                isAvailable = false;
            }
            LogUtils.i("NetworkCallbackImpl", "onLost");
        }

        @Override
        public void onUnavailable() {
            super.onUnavailable();
            isAvailable = false;
            LogUtils.i("NetworkCallbackImpl", "onUnavailable");
        }

        @Override
        public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
            super.onCapabilitiesChanged(network, networkCapabilities);
            // Keeps the latest capabilities for getNetworkCapabilities to return; the branches
            // below only log the transport of a validated network.
            this.networkCapabilities = networkCapabilities;

            if (networkCapabilities.hasCapability(
                    NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {

                if (networkCapabilities.hasTransport(
                        NetworkCapabilities.TRANSPORT_WIFI)) {
                    LogUtils.i("NetworkCallbackImpl", "Network Capabilities Changed -> WIFI Network.");

                } else if (networkCapabilities.hasTransport(
                        NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    LogUtils.i("NetworkCallbackImpl", "Network Capabilities Changed -> Mobile Network.");

                } else {
                    LogUtils.i("NetworkCallbackImpl", "Network Capabilities Changed -> Other Network.");
                }
            }
        }

        @Override
        public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
            super.onLinkPropertiesChanged(network, linkProperties);
            LogUtils.i("NetworkCallbackImpl", "onLinkPropertiesChanged");
        }

        public NetworkCapabilities getNetworkCapabilities() {
            // Until onCapabilitiesChanged has stored a value, asks ConnectivityManager for the
            // capabilities of the network last seen in onAvailable.
            return networkCapabilities == null ? NetworkManager.getInstance().connectivityManager.getNetworkCapabilities(network) : networkCapabilities;
        }

        public boolean isAvailable() {
            return isAvailable;
        }

    }

}
