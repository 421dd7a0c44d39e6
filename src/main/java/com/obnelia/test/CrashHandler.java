/*
 * One shared instance becomes the process-wide default handler once init runs, and it catches
 * nothing before then. mDefaultHandler holds the default that init found, and each crash is passed
 * to it after logging.
 */
package com.obnelia.test;

import android.content.Context;
import android.util.Log;

/**
 * Logs each uncaught exception with its thread, then hands it on to the handler it replaced.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

	private static final String TAG = "CrashHandler";

	private static final CrashHandler INSTANCE = new CrashHandler();

	private Thread.UncaughtExceptionHandler mDefaultHandler;

	public static CrashHandler getInstance() {
		return INSTANCE;
	}

	public void init(Context context) {
		Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
		// A second init keeps the first one's handler rather than handing on to itself.
		if (current != this) {
			mDefaultHandler = current;
			Thread.setDefaultUncaughtExceptionHandler(this);
		}
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		Log.e(TAG, "Uncaught exception in thread " + thread.getName(), ex);
		// mDefaultHandler is null when no default was set before init; the crash then ends with
		// the log line.
		if (mDefaultHandler != null) mDefaultHandler.uncaughtException(thread, ex);
	}
}
