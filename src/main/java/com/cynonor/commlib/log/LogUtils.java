/*
 * Wrappers over android.util.Log that use a fixed tag or the caller's. Objects are logged as Gson
 * JSON, and String.valueOf prints null as text instead of failing.
 */
package com.cynonor.commlib.log;

import android.util.Log;

import com.cynonor.commlib.utils.JsonUtils;

public final class LogUtils {
    private static final String TAG = "commlib";

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void logObject(Object o) {
        log(JsonUtils.toJson(o));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(Object o) {
        Log.e(TAG, String.valueOf(o));
    }
}
