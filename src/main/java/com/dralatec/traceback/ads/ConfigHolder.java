package com.dralatec.traceback.ads;

import org.json.JSONObject;

public class ConfigHolder {
    private JSONObject data;
    private RemoteConfig2 config;

    public final void setConfig(RemoteConfig2 cfg) {
        config = cfg;
    }

    public synchronized void setData(JSONObject d) {
        data = d;
    }

    public final synchronized JSONObject getData() {
        return data;
    }

    public final RemoteConfig2 getConfig() {
        return config;
    }
}
