package com.dralatec.traceback;

/**
 * Base of connectors (BaseAdsConnector) that receive local events: the names of the events and of
 * the keys they carry. The project holds no values for them; each value is its constant's name
 * without the EVENT_ / EVENT_KEY_ / REMOTE_CONF_ prefix (and _KEY suffix), in lower case.
 */
public abstract class LocalEventConsts {

    // Activity lifecycle, fired to the local events a connector registered under these names.
    public static final String EVENT_APP_TO_BACKGROUND = "app_to_background";
    public static final String EVENT_APP_TO_FOREGROUND = "app_to_foreground";
    public static final String EVENT_ACTIVITY_CREATED = "activity_created";
    public static final String EVENT_ACTIVITY_STARTED = "activity_started";
    public static final String EVENT_ACTIVITY_RESUMED = "activity_resumed";
    public static final String EVENT_ACTIVITY_PAUSED = "activity_paused";
    public static final String EVENT_ACTIVITY_STOPPED = "activity_stopped";
    public static final String EVENT_ACTIVITY_SAVE_INSTANCE_STATE = "activity_save_instance_state";
    public static final String EVENT_ACTIVITY_DESTROYED = "activity_destroyed";

    // Events a connector sends about the activity of its ads.
    public static final String EVENT_ACT_RESUMED = "act_resumed";
    public static final String EVENT_ACT_PAUSED = "act_paused";

    // Ad events of the integration, the prefixes of the view events' names.
    public static final String EVENT_INTG_AD_DISPLAYED = "intg_ad_displayed";
    public static final String EVENT_INTG_AD_DISPLAYED_EXTRA = "intg_ad_displayed_extra";
    public static final String EVENT_INTG_AD_CLICKED = "intg_ad_clicked";
    public static final String EVENT_INTG_AD_CLOSED = "intg_ad_closed";
    public static final String EVENT_INTG_WEBVIEW_ATTACHED = "intg_webview_attached";
    public static final String EVENT_WEB_CHROME_CLIENT = "web_chrome_client";
    public static final String EVENT_CUSTOM = "custom";

    // Keys of the event data.
    public static final String EVENT_KEY_INTEGRATION = "integration";
    public static final String EVENT_KEY_IV = "iv";
    public static final String EVENT_KEY_SIV = "siv";
    public static final String EVENT_KEY_RV = "rv";
    public static final String EVENT_KEY_AD_TYPE = "ad_type";

    // Sections of a connector's remote config.
    public static final String REMOTE_CONF_REGEX_KEY = "regex";
    public static final String REMOTE_CONF_QUERY_PARAMS_KEY = "query_params";
    public static final String REMOTE_CONF_KEY_KEYS = "keys";
}
