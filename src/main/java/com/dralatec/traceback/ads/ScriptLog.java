package com.dralatec.traceback.ads;

import com.dralatec.traceback.LogUtils;

/**
 * Log of the scripts and the helpers they call, through LogUtils.
 */
public final class ScriptLog {

    private ScriptLog() {
    }

    public static void error(String tag, String msg, Throwable t) {
        LogUtils.LogError(tag, msg, t);
    }

    public static void info(String tag, String msg) {
        LogUtils.LogDebug(tag, msg);
    }
}
