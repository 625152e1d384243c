package com.dralatec.traceback.ads;

/**
 * Keys of an event's data (AdEventReporter, EventTracker). The project holds no values for them;
 * each value is its constant's name in lower case.
 */
public final class EventKeys {

    public static final String ID = "id";
    public static final String NAME = "name";
    public static final String SOURCE = "source";
    public static final String AD_TYPE = "ad_type";
    public static final String EXCLUDED = "excluded";
    public static final String TIMESTAMP = "timestamp";

    private EventKeys() {
    }
}
