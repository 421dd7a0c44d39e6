/*
 * Each Application lifecycle callback has a public static hook that logs it through LogUtils under
 * the TelnovelApplication tag. The overrides here call super and then the matching hook, so an app
 * that extends this class gets the hooks with no further code. An app that cannot extend it calls
 * the same hooks from its own callbacks. The hooks keep no state, so a hook called twice only logs
 * twice.
 */
package com.telnovel.sk.hostsdk;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.telnovel.sk.hostsdk.util.LogUtils;

/**
 * The host SDK's Application. An app extends it, or forwards each lifecycle callback to the
 * matching static hook after super.
 */
public class TelnovelApplication extends Application {

    private static final String TAG = "TelnovelApplication";

    public static void AppAttachBaseContext(Application application) {
        LogUtils.d(TAG, application.getPackageName());
    }

    public static void AppOnCreate() {
        LogUtils.d(TAG, "");
    }

    public static void AppOnLowMemory() {
        LogUtils.d(TAG, "");
    }

    public static void AppOnTrimMemory(int level) {
        LogUtils.d(TAG, "level " + level);
    }

    public static void AppOnConfigurationChanged(Configuration newConfig) {
        LogUtils.d(TAG, String.valueOf(newConfig));
    }

    @Override
    protected void attachBaseContext(Context base) {
        // super must come first: getPackageName, read in the hook, goes through the base context
        // that this call attaches.
        super.attachBaseContext(base);
        AppAttachBaseContext(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppOnCreate();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        AppOnLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        AppOnTrimMemory(level);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        AppOnConfigurationChanged(newConfig);
    }
}
