package com.dralatec.traceback.ads;

import org.json.JSONObject;

/**
 * The analytics section of a ScriptConfig (getAnalyticsSettings). The project reads nothing from
 * it; it keeps the section as given.
 */
public final class Credential {
    private final JSONObject json;

    public Credential(JSONObject json) {
        this.json = json;
    }
}
