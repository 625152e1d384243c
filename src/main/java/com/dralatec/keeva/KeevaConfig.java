package com.dralatec.keeva;

/**
 * Settings of Keeva.
 */
public final class KeevaConfig {

    /** Turns on Keeva's debug logging. */
    public static boolean logDebug = false;

    private KeevaConfig() {
    }
}
