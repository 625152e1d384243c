package com.dralatec.traceback;

import org.json.JSONObject;

/**
 * Custom data the app adds to an ad impression.
 */
public interface DralatecAdsCustomData {

    JSONObject getImpressionCustomData(String eventType, Advertising.AdType adType, JSONObject known);
}
