/*
 * Holds one JSON data object and one FetchedRemoteConfig. Data reads and writes lock the instance;
 * the config reference is set and read without locking.
 */
package com.dralatec.traceback.ads;

import org.json.JSONObject;

public class ConfigHolder {
    private JSONObject data;
    private FetchedRemoteConfig config;

    public final void setConfig(FetchedRemoteConfig cfg) {
        config = cfg;
    }

    public synchronized void setData(JSONObject d) {
        data = d;
    }

    public final synchronized JSONObject getData() {
        return data;
    }

    public final FetchedRemoteConfig getConfig() {
        return config;
    }
}
