/*
 * Robolectric tests for NetworkUtils. They point the shadow ConnectivityManager's active and
 * per-type network records at hand-built NetworkInfo objects, then check the state and
 * availability reported. The shadow comes from the same application context that NetworkUtils is
 * given, so what is set through it is what NetworkUtils reads.
 */
package com.telnovel.sk.hostsdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class NetworkUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final ShadowConnectivityManager connectivity =
            shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));

    private static NetworkInfo network(int type, int subType, NetworkInfo.State state) {
        // Only CONNECTED gets a CONNECTED detailed state; any other state is given DISCONNECTED.
        NetworkInfo.DetailedState detailed = state == NetworkInfo.State.CONNECTED
                ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED;
        // The fourth argument marks the network as available.
        return ShadowNetworkInfo.newInstance(detailed, type, subType, true, state);
    }

    @Test
    public void wifi() {
        NetworkInfo wifi = network(ConnectivityManager.TYPE_WIFI, 0, NetworkInfo.State.CONNECTED);
        connectivity.setActiveNetworkInfo(wifi);
        // Per-type records are set as well as the active one, since the next step changes only the
        // mobile record and the expected result changes with it.
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_MOBILE,
                network(ConnectivityManager.TYPE_MOBILE, 0, NetworkInfo.State.DISCONNECTED));
        assertEquals(NetworkState.WIFI, NetworkUtils.getNetworkState(context));
        assertTrue(NetworkUtils.isNetworkAvailable(context));
        // The active network is still wifi, yet a connected LTE mobile record is expected to give
        // NET_4G.
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_MOBILE,
                network(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, NetworkInfo.State.CONNECTED));
        assertEquals(NetworkState.NET_4G, NetworkUtils.getNetworkState(context));
    }

    @Test
    public void mobileGenerationComesFromTheActiveSubtype() {
        int[] subTypes = {TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_HSPA,
                TelephonyManager.NETWORK_TYPE_LTE, TelephonyManager.NETWORK_TYPE_NR};
        // Kept in step with subTypes: EDGE gives NET_2G, HSPA NET_3G, LTE NET_4G and NR GNET.
        NetworkState[] states = {NetworkState.NET_2G, NetworkState.NET_3G, NetworkState.NET_4G, NetworkState.GNET};
        for (int i = 0; i < subTypes.length; i++) {
            NetworkInfo mobile = network(ConnectivityManager.TYPE_MOBILE, subTypes[i], NetworkInfo.State.CONNECTED);
            connectivity.setActiveNetworkInfo(mobile);
            connectivity.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
            assertEquals(states[i], NetworkUtils.getNetworkState(context));
        }
    }

    @Test
    public void noActiveNetwork() {
        connectivity.setActiveNetworkInfo(null);
        assertEquals(NetworkState.UNAVAILABLE, NetworkUtils.getNetworkState(context));
        assertFalse(NetworkUtils.isNetworkAvailable(context));
        // A null context counts as no network rather than throwing.
        assertFalse(NetworkUtils.isNetworkAvailable(null));
    }
}
