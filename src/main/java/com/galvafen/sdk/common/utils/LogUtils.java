/*
 * Thin wrappers over android.util.Log that put every SDK message under one tag, so all SDK output
 * can be filtered together.
 */
package com.galvafen.sdk.common.utils;

import android.util.Log;

/**
 * SDK日志
 */
public class LogUtils {

    private static final String TAG = "GalvaFenSDK";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void i(String msg, Throwable tr) {
        Log.i(TAG, msg, tr);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(Throwable tr) {
        // The message is empty, so only the throwable and its stack trace appear.
        Log.e(TAG, "", tr);
    }

    public static void e(String msg, Throwable tr) {
        Log.e(TAG, msg, tr);
    }
}
