/*
 * Bridges the ads manager's request for impression custom data to whatever custom-data provider
 * the controller holds at the time of the call.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.Advertising;
import com.dralatec.traceback.DralatecAdsCustomData;

import org.json.JSONObject;

final class CustomDataForwarder implements DralatecAdsCustomData {
    private InitRunnable owner;

    CustomDataForwarder(InitRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final JSONObject getImpressionCustomData(String eventType, Advertising.AdType adType, JSONObject known) {
        // The provider is looked up on every call, so one set after init still applies; with none
        // set, an empty JSONObject is returned instead of null.
        return this.owner.outer.getCustomData() != null ? this.owner.outer.getCustomData().getImpressionCustomData(eventType, adType, known) : new JSONObject();
    }
}
