package com.obnelia.test;

import com.telnovel.sk.hostsdk.AfSDK;
import com.telnovel.sk.hostsdk.TelnovelApplication;

public class HostSDKDemoExtendsTelnovelApplication extends TelnovelApplication {
	@Override
	public void onCreate() {
		// Calling super first lets TelnovelApplication finish its own onCreate before AfSDK.init.
		super.onCreate();
		AfSDK.init(this);
		CrashHandler.getInstance().init(this);
	}
}
