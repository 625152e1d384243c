package com.dralatec.traceback.ads;

/**
 * Keys of the tracking data of an install (referrer and tracking link) that Strings copies out of
 * or removes from a JSON object. The project holds no values for them; each value is its
 * constant's name without the _KEY suffix, in lower case.
 */
public final class Sources {

    public static final String REFERRER = "referrer";
    public static final String INSTALL_REFERRER = "install_referrer";
    public static final String TRACKING_KEY = "tracking";
    public static final String EVENT_NAME_KEY = "event_name";
    public static final String TRACKING_ID_KEY = "tracking_id";
    public static final String TRACKING_TYPE_KEY = "tracking_type";
    public static final String TRACKING_DATA_KEY = "tracking_data";
    public static final String LINK_URL_KEY = "link_url";
    public static final String APP_ID_KEY = "app_id";

    private Sources() {
    }
}
