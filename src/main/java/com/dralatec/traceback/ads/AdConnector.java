package com.dralatec.traceback.ads;

import android.app.Activity;
import android.content.Context;

import com.dralatec.traceback.IAgent;
import com.dralatec.traceback.JsCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The connector AdConnectorManager builds for an AdapterSpec: named by its key, displayed under
 * the name of the spec's script bridge, with the reporter of the manager. Nothing in the project
 * gives it versions, remote config, web view JavaScript or ad fields: the versions are null (no
 * bounds), the config and the activity JSON empty objects, the script empty, the field list
 * empty, and initialize/shutdown have nothing to start or stop.
 */
final class AdConnector extends BaseConnector {

    private final ConnectorKey key;
    private final EventTracker reporter;
    private final ScriptBridge bridge;

    AdConnector(Context context, ConnectorKey key, IAgent agent, EventTracker reporter, ScriptBridge bridge) {
        super(context, agent);
        this.key = key;
        this.reporter = reporter;
        this.bridge = bridge;
    }

    final EventTracker getReporter() {
        return this.reporter;
    }

    final ScriptBridge getBridge() {
        return this.bridge;
    }

    @Override
    public String getConnectorName() {
        return this.key.getKey();
    }

    @Override
    public String getConnectorDisplayName() {
        return this.bridge != null ? this.bridge.getName() : this.key.getKey();
    }

    @Override
    public String getConnectorVersion() {
        return null;
    }

    @Override
    public String getSdkVersion() {
        return null;
    }

    @Override
    public String getMinSdkVersion() {
        return null;
    }

    @Override
    public String getMaxSdkVersion() {
        return null;
    }

    @Override
    public String getMinAgentVersion() {
        return null;
    }

    @Override
    public void initialize() {
    }

    @Override
    public void shutdown() {
    }

    @Override
    public String getFullSdkVersion() {
        return getSdkVersion();
    }

    @Override
    public JSONObject getRemoteConfig() {
        return new JSONObject();
    }

    @Override
    public String getWebViewJs() {
        return "";
    }

    @Override
    public void callUtilsJsFunction(JsCallback callback, String functionName, Object... args) {
    }

    @Override
    public JSONObject createActivityJson(Activity activity) {
        return new JSONObject();
    }

    @Override
    public List<String> getAdFields() {
        return new ArrayList<String>();
    }
}
