package com.dralatec.traceback;

import org.json.JSONObject;

/**
 * Gives data to add to a connector's event.
 */
public interface ConnectorEventExpander {

    JSONObject getDataToExpand(String eventName, JSONObject json);
}
