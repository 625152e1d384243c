package com.hyprmx.android.sdk.api.data;

/**
 * The library's accessor placed in HyprMX's package, so the bridge (BaseBridge.AdBridge) can reach an Ad's
 * package-level values. Which members of Ad it reads is named nowhere in the project, so both readers
 * return the plain default.
 */
public final class DralatecBridge {

    private DralatecBridge() {
    }

    /**
     * Returns the ad's int value (BaseBridge.AdBridge.getAdIntValue); 0 when none is known.
     */
    public static int ﻛ(Ad ad) {
        return 0;
    }

    /**
     * Returns the ad's string value (BaseBridge.AdBridge.getAdStringValue); null when none is known.
     */
    public static String ﻐ(Ad ad) {
        return null;
    }
}
