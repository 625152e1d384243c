/*
 * Groups the event name strings as public static final fields on a class that cannot be
 * instantiated. Callers read a field and pass its value on; nothing here builds or checks names at
 * runtime.
 */
package com.dralatec.traceback.ads;

/**
 * Names of the ad events a connector hands to sendEvent. The project holds no values for them;
 * each value is its constant's name without the EVENT_ prefix, in lower case.
 */
public final class AdEventNames {

    /**
     * Each field is a compile-time constant, so javac copies its value into every class that reads
     * it. A changed value only reaches those callers once they are recompiled.
     */
    public static final String EVENT_AD_SESSION_START = "ad_session_start";
    public static final String EVENT_AD_IMPRESSION = "ad_impression";
    public static final String EVENT_AD_LOADED = "ad_loaded";
    public static final String EVENT_AD_REFRESHED = "ad_refreshed";
    public static final String EVENT_AD_FAILED = "ad_failed";
    public static final String EVENT_AD_READY = "ad_ready";
    public static final String EVENT_AD_EXPIRED = "ad_expired";
    /**
     * Not an alias of EVENT_AD_IMPRESSION: the trailing 2 is part of the value, so a string
     * equality check tells the two apart.
     */
    public static final String EVENT_AD_IMPRESSION2 = "ad_impression2";
    public static final String EVENT_AD_CACHED = "ad_cached";
    public static final String EVENT_AD_PENDING = "ad_pending";
    public static final String EVENT_AD_TIMEOUT = "ad_timeout";
    public static final String EVENT_AD_SKIPPED = "ad_skipped";
    public static final String EVENT_AD_REQUEST = "ad_request";
    public static final String EVENT_AD_CLOSED = "ad_closed";
    public static final String EVENT_AD_VIEWED = "ad_viewed";
    public static final String EVENT_AD_REPEAT = "ad_repeat";
    /**
     * The numeric suffixes here and on EVENT_AD_START_090 are part of the values, so ad_repeat_088
     * and ad_repeat, or ad_start_090 and ad_start, never compare equal.
     */
    public static final String EVENT_AD_REPEAT_088 = "ad_repeat_088";
    public static final String EVENT_AD_START = "ad_start";
    public static final String EVENT_AD_START_090 = "ad_start_090";
    public static final String EVENT_AD_PAUSED = "ad_paused";
    public static final String EVENT_AD_RESUMED = "ad_resumed";
    public static final String EVENT_AD_BANNER = "ad_banner";
    public static final String EVENT_AD_INTERSTITIAL = "ad_interstitial";
    public static final String EVENT_AD_VIDEO = "ad_video";
    public static final String EVENT_AD_NATIVE = "ad_native";
    public static final String EVENT_AD_REWARDED = "ad_rewarded";
    public static final String EVENT_AD_OFFER = "ad_offer";
    public static final String EVENT_AD_LOAD_ERROR = "ad_load_error";
    public static final String EVENT_AD_HEARTBEAT = "ad_heartbeat";
    public static final String EVENT_AD_COMPLETED = "ad_completed";

    /**
     * Private and empty, so no instance of this holder can be created.
     */
    private AdEventNames() {
    }
}
