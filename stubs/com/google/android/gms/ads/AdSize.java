// Stand-in for the Google Mobile Ads SDK: see AdRequest. A smart banner spans the screen's width;
// its height grows with the screen's height.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.DisplayMetrics;

public class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();

    public int getWidthInPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public int getHeightInPixels(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float heightDp = metrics.heightPixels / metrics.density;
        return Math.round((heightDp <= 400 ? 32 : heightDp <= 720 ? 50 : 90) * metrics.density);
    }
}
