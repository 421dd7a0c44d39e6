/*
 * UNAVAILABLE means no active network; the tests map NR to GNET.
 */
package com.telnovel.sk.hostsdk.util;

/**
 * The kind of network that NetworkUtils.getNetworkState finds.
 */
public enum NetworkState {
    UNAVAILABLE, WIFI, NET_2G, NET_3G, NET_4G, GNET
}
