/*
 * Gives callers the listener's current JSON object through one static forwarding call.
 */
package com.dralatec.traceback.ads;

import org.json.JSONObject;

public final class CurrentJsonAccess extends BridgeBase {
    public static JSONObject getCurrentJson(AdsConnectorListener toolchain) {
        return toolchain.getCurrentJson();
    }
}
