/*
 * Checks LogUtils' format. The tag gets a HostSDK: prefix, or is the caller's file name when no
 * tag is given, and each message is prefixed with the caller's line and method.
 */
package com.telnovel.sk.hostsdk.util;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LogUtilsTest {

    private static int line() {
        // Element 1 is the caller, so each log call must sit on the same line as its line() call.
        return new Exception().getStackTrace()[1].getLineNumber();
    }

    @Test
    public void tagAndCallerPrefix() {
        LogUtils.d("Tag", "hello"); int tagged = line();
        LogUtils.e("oops"); int unTagged = line();
        ShadowLog.LogItem first = ShadowLog.getLogsForTag("HostSDK:Tag").get(0);
        assertEquals(Log.DEBUG, first.type);
        assertEquals("(" + tagged + ") [tagAndCallerPrefix]: hello", first.msg);
        ShadowLog.LogItem second = ShadowLog.getLogsForTag("HostSDK:LogUtilsTest.java").get(0);
        assertEquals(Log.ERROR, second.type);
        assertEquals("(" + unTagged + ") [tagAndCallerPrefix]: oops", second.msg);
    }
}
