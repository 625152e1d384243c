package com.dralatec.traceback;

import android.util.Log;

/**
 * Logging through android.util.Log. Debug and warning lines are written only while logDebug is
 * set; errors always.
 */
public final class LogUtils {

    public static boolean logDebug = false;

    private LogUtils() {
    }

    public static void LogDebug(String tag, String msg) {
        if (logDebug) {
            Log.d(tag, msg);
        }
    }

    public static void LogDebug(String tag, String msg, Object data) {
        if (logDebug) {
            Log.d(tag, msg + " " + data);
        }
    }

    public static void LogWarning(String tag, String msg) {
        if (logDebug) {
            Log.w(tag, msg);
        }
    }

    public static void LogError(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void LogError(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }

    /**
     * Error of an external party (an integration), kept apart from the library's own errors.
     */
    public static void ExtLogError(String tag, String msg) {
        Log.e(tag, msg);
    }
}
