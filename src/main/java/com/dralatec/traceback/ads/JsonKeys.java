package com.dralatec.traceback.ads;

/**
 * Keys of the ad context that AdEventHandler reads and writes. The project holds no values for
 * them; each value is its constant's name in lower case.
 */
public final class JsonKeys {

    public static final String AD_KEY = "ad_key";
    public static final String AD_TYPE = "ad_type";
    public static final String AD_NETWORK = "ad_network";
    public static final String ADVERTISER_ID = "advertiser_id";
    public static final String ADVERTISER_ID_TYPE = "advertiser_id_type";
    public static final String DURATION = "duration";
    public static final String TIMESTAMP = "timestamp";
    public static final String EAGER_DISPLAY = "eager_display";
    public static final String PRELOADED = "preloaded";
    public static final String REPEATED = "repeated";
    public static final String SILENT = "silent";
    public static final String TRACKED = "tracked";
    public static final String TARGET_URL = "target_url";
    public static final String TARGET_PACKAGE = "target_package";
    public static final String REQUEST_URL = "request_url";
    public static final String REFERRER_URL = "referrer_url";

    private JsonKeys() {
    }
}
