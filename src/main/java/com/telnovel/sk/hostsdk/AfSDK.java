/*
 * init only logs, through LogUtils, the kind of network that NetworkUtils reports for the context;
 * it keeps no state.
 */
package com.telnovel.sk.hostsdk;

import android.content.Context;

import com.telnovel.sk.hostsdk.util.LogUtils;
import com.telnovel.sk.hostsdk.util.NetworkUtils;

/**
 * The host SDK's entry point, started by the app's Application.
 */
public class AfSDK {

    private static final String TAG = "AfSDK";

    public static void init(Context context) {
        LogUtils.i(TAG, "network: " + NetworkUtils.getNetworkState(context));
    }
}
