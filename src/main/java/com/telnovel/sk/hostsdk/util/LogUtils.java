/*
 * Static wrappers over android.util.Log that prefix each tag with "HostSDK:" and each message with
 * the calling line and method, read from the current stack trace. The one-argument forms use the
 * caller's source file name as the tag. Each wrapper must be called directly by the code being
 * logged, because the stack index assumes one wrapper frame.
 */
package com.telnovel.sk.hostsdk.util;

import android.util.Log;

public final class LogUtils {
    private static final boolean DEBUG = true;

    private static final String MyTag = "HostSDK:";

    public static void d(String TAG, String msg){
        Log.d(MyTag+TAG, getLineMethod() + msg);
    }

    public static void i(String TAG, String msg) {
        Log.i(MyTag+TAG, getLineMethod() + msg);
    }

    public static void e(String TAG, String msg) {
        Log.e(MyTag+TAG, getLineMethod() + msg);
    }

    public static void d(String msg) {
        Log.d(MyTag+_FILE_(), getLineMethod() + msg);
    }
    
    public static void i(String msg) {
        Log.i(MyTag+_FILE_(), getLineMethod() + msg);
    }
    
    public static void e(String msg) {
        Log.e(MyTag+_FILE_(), getLineMethod() + msg);
    }

    /**
     * Builds a log prefix with the caller's line number and method name.
     * 
     * @return String - "(line) [method]: " of the calling frame.
     */
    public static String getLineMethod() {
        StackTraceElement traceElement = (new Exception()).getStackTrace()[2];
        return new StringBuffer("")
                .append("(" + traceElement.getLineNumber() + ")")
                .append(" [" + traceElement.getMethodName() + "]")
                .append(": ")
                .toString();
    }

    public static String _FILE_(){
        // Same frame index as getLineMethod: d("x") called from Foo.java gets the tag
        // "HostSDK:Foo.java", or "HostSDK:null" when the file name is absent.
        StackTraceElement traceElement = (new Exception()).getStackTrace()[2];
        return traceElement.getFileName();
    }

}
