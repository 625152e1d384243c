package com.dralatec.traceback.ads;

/**
 * Keys of a report that ClockSync adjusts. The project holds no values for them; each value is its
 * constant's name in lower case, without the _KEY suffix.
 */
public final class MetaKeys {

    public static final String TIMESTAMP = "timestamp";
    public static final String PENDING_REFRESH = "pending_refresh";
    public static final String REFRESH_KEY = "refresh";

    private MetaKeys() {
    }
}
