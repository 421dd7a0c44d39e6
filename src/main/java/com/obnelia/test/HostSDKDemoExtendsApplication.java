/*
 * Drives TelnovelApplication's static hooks from a plain Application subclass; Android calls
 * attachBaseContext before onCreate, so AppAttachBaseContext runs before AppOnCreate, and AfSDK
 * and the crash handler start only after both.
 */
package com.obnelia.test;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.telnovel.sk.hostsdk.AfSDK;
import com.telnovel.sk.hostsdk.TelnovelApplication;

/**
 * Forwards each lifecycle callback to the matching TelnovelApplication static hook, always after
 * super.
 */
public class HostSDKDemoExtendsApplication extends Application {
	
	
	public HostSDKDemoExtendsApplication() {
		super();
	}


	@Override
	public void onCreate() {
		super.onCreate();
		TelnovelApplication.AppOnCreate();
		// AfSDK.init follows AppOnCreate, the same order a TelnovelApplication subclass gets by
		// calling super.onCreate first.
		AfSDK.init(this);
		CrashHandler.getInstance().init(this);
	}

	@Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Passes this rather than base, once super has attached base as this application's base
        // context.
        TelnovelApplication.AppAttachBaseContext(this);
    }

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		TelnovelApplication.AppOnLowMemory();
	}

	@Override
	public void onTrimMemory(int level) {
		super.onTrimMemory(level);
		TelnovelApplication.AppOnTrimMemory(level);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		TelnovelApplication.AppOnConfigurationChanged(newConfig);
	}
	
}
