// Stand-in for the Google Mobile Ads SDK (not served by the registries here): no ad is fetched.
// A load answers on the main looper after a round trip: loaded with an active network, failed
// with a network error without one.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public class AdRequest {
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    /**
     * The delay is fixed here, whereas in the real SDK the time to an answer depends on the
     * network.
     */
    static final long ROUND_TRIP_MILLIS = 300;

    public static void send(final Context context, final Runnable loaded, final Runnable failed) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            public void run() {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo active = cm.getActiveNetworkInfo();
                (active != null && active.isConnected() ? loaded : failed).run();
            }
        }, ROUND_TRIP_MILLIS);
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
