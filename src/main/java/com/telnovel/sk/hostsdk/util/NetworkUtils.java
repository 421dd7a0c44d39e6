/*
 * Classifies the device's connection into a NetworkState value using the ConnectivityManager and
 * NetworkInfo API, and separately answers whether an active network is available. getNetworkState
 * reads the active, Wi-Fi and mobile network infos once. The result is UNAVAILABLE unless the
 * active network reports available. Otherwise it is WIFI when Wi-Fi is connected or connecting, or
 * a mobile generation when mobile data is connected or connecting. The two methods share no state.
 */
package com.telnovel.sk.hostsdk.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class NetworkUtils {

    private static final String TAG = "HostSDK";

    public static NetworkState getNetworkState(Context context) {
        NetworkState networkState;
        ConnectivityManager cm = null;
        NetworkInfo activeNetInfo = null;
        NetworkInfo wifiInfo = null;
        NetworkInfo netInfo = null;

        // A null manager leaves all three infos null, so the method falls through to UNAVAILABLE.
        cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Every branch here sets UNAVAILABLE; only the block below can replace it.
        if (null != cm) {
            activeNetInfo = cm.getActiveNetworkInfo();
            wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            netInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (null != activeNetInfo && activeNetInfo.isAvailable()) {
                networkState = NetworkState.UNAVAILABLE;
            } else {
                networkState = NetworkState.UNAVAILABLE;
            }
        } else {
            networkState = NetworkState.UNAVAILABLE;
        }

        // The mobile check runs after the Wi-Fi check, so when both are up mobile wins: Wi-Fi
        // CONNECTED plus mobile LTE CONNECTED returns NET_4G, not WIFI. An available active
        // network with neither Wi-Fi nor mobile connected stays UNAVAILABLE.
        if (null != activeNetInfo && activeNetInfo.isAvailable()) {

            if (null != wifiInfo) {
                NetworkInfo.State wifiState = wifiInfo.getState();
                if (null != wifiState &&
                        (wifiState == NetworkInfo.State.CONNECTED || wifiState == NetworkInfo.State.CONNECTING)) {
                    networkState = NetworkState.WIFI;
                }
            }

            if (null != netInfo) {
                NetworkInfo.State netState = netInfo.getState();
                if (null != netState &&
                        (netState == NetworkInfo.State.CONNECTED || netState == NetworkInfo.State.CONNECTING)) {
                    // The generation comes from the mobile network's own subtype, which the active
                    // network's lacks when that is Wi-Fi.
                    int subType = netInfo.getSubtype();
                    // Subtypes not listed, such as NETWORK_TYPE_UNKNOWN or any newer generation,
                    // fall through to GNET.
                    switch (subType) {
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                        case TelephonyManager.NETWORK_TYPE_IDEN:
                            networkState = NetworkState.NET_2G;
                            break;
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                            networkState = NetworkState.NET_3G;
                            break;
                        case TelephonyManager.NETWORK_TYPE_LTE:
                            networkState = NetworkState.NET_4G;
                            break;
                        default:
                            networkState = NetworkState.GNET;
                    }
                }
            }
        } else {
            networkState = NetworkState.UNAVAILABLE;
        }

        return networkState;

    }


    /**
     * Returns true only when an active network exists and reports isAvailable; a null context, no
     * manager or no active network all give false. It does not check the connected state.
     */
    public static boolean isNetworkAvailable(Context context) {
        boolean isAvailable = false;
        ConnectivityManager manager = null;
        NetworkInfo activeNetInfo = null;
        if (context != null) {
            manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            if (manager != null) {
                activeNetInfo = manager.getActiveNetworkInfo();
                if (activeNetInfo != null) {
                    isAvailable = activeNetInfo.isAvailable();

                }
            }
        }
        return isAvailable;
    }

}
