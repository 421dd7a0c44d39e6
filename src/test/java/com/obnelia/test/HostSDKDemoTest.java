/*
 * Robolectric tests checking that either demo Application starts the host SDK and forwards
 * lifecycle callbacks to TelnovelApplication's hooks, and that CrashHandler logs a crash and hands
 * it on. Hook lines are read from the log under HostSDK:TelnovelApplication and matched by
 * substring, because LogUtils adds its own prefix to each message.
 */
package com.obnelia.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HostSDKDemoTest {

    private static String hookLogs() {
        StringBuilder logs = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("HostSDK:TelnovelApplication")) {
            logs.append(item.msg).append('\n');
        }
        return logs.toString();
    }

    /**
     * Checks what starting must leave behind: both start hooks logged, AfSDK's first line
     * reporting NET_2G from Robolectric's default network, and CrashHandler installed.
     */
    private static void assertStarted(Class<? extends Application> applicationClass) {
        Application application = RuntimeEnvironment.getApplication();
        assertSame(applicationClass, application.getClass());
        // All hook lines serve as the failure message, so a miss shows what was logged.
        assertTrue(hookLogs(), hookLogs().contains("[AppAttachBaseContext]: " + application.getPackageName()));
        assertTrue(hookLogs(), hookLogs().contains("[AppOnCreate]"));
        assertTrue(ShadowLog.getLogsForTag("HostSDK:AfSDK").get(0).msg.endsWith("network: NET_2G"));
        assertSame(CrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
    }

    private static void assertLifecycleForwarded() {
        Application application = RuntimeEnvironment.getApplication();
        Configuration configuration = new Configuration();
        configuration.fontScale = 2f;
        application.onLowMemory();
        application.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_BACKGROUND);
        application.onConfigurationChanged(configuration);
        assertTrue(hookLogs(), hookLogs().contains("[AppOnLowMemory]"));
        // The trim level reaches the hook unchanged: TRIM_MEMORY_BACKGROUND is 40.
        assertTrue(hookLogs(), hookLogs().contains("[AppOnTrimMemory]: level 40"));
        assertTrue(hookLogs(), hookLogs().contains("[AppOnConfigurationChanged]: " + configuration));
    }

    @Test
    public void manifestApplicationStartsTheSdkAndForwardsLifecycle() {
        // With no @Config, the application is the one the manifest names.
        assertStarted(HostSDKDemoExtendsApplication.class);
        assertLifecycleForwarded();
    }

    @Test
    @Config(application = HostSDKDemoExtendsTelnovelApplication.class)
    public void telnovelApplicationStartsTheSdkAndForwardsLifecycle() {
        assertStarted(HostSDKDemoExtendsTelnovelApplication.class);
        assertLifecycleForwarded();
    }

    @Test
    public void crashIsLoggedAndHandedOn() throws Exception {
        final List<Throwable> handedOn = new ArrayList<>();
        // A fresh handler is installed first so that init finds something other than CrashHandler,
        // which the application's start has already installed. init then records this handler as
        // the one to hand crashes on to.
        Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> handedOn.add(ex));
        CrashHandler.getInstance().init(RuntimeEnvironment.getApplication());
        RuntimeException crash = new RuntimeException("boom");
        // The thread's body throws, so the runtime passes the crash to the default handler, which
        // is now CrashHandler. join returns only after that has run.
        Thread thread = new Thread(() -> { throw crash; }, "worker");
        thread.start();
        thread.join();
        ShadowLog.LogItem logged = ShadowLog.getLogsForTag("CrashHandler").get(0);
        assertTrue(logged.msg.contains("worker"));
        assertSame(crash, logged.throwable);
        assertEquals(List.of(crash), handedOn);
    }
}
