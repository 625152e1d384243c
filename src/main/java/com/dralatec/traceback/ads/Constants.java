package com.dralatec.traceback.ads;

/**
 * Names of the extras of LocalEventBroadcaster's intents. The project holds no values for them;
 * each value is its constant's name in lower case, without the EXTRA_ prefix.
 */
public final class Constants {

    public static final String EXTRA_EVENT_DATA = "event_data";
    public static final String EXTRA_PAYLOAD_PREFIX = "payload_";

    private Constants() {
    }
}
