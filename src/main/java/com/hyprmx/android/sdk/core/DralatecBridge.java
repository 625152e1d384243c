package com.hyprmx.android.sdk.core;

/**
 * The library's accessor placed in HyprMX's package, so the bridge (BaseBridge.AdBridge) can reach the SDK's
 * controller. The SDK member holding it is named nowhere in the project, so the reader returns null.
 */
public final class DralatecBridge {

    private DralatecBridge() {
    }

    /**
     * Returns the SDK's controller (BaseBridge.AdBridge.getController), or null when none is known.
     */
    public static HyprMXController ﾇ() {
        return null;
    }
}
