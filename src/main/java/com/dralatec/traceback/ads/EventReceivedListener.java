package com.dralatec.traceback.ads;

import org.json.JSONObject;

/**
 * Told each event that EventTracker has stored.
 */
public interface EventReceivedListener {
    void onEventReceived(JSONObject eventData);
}
