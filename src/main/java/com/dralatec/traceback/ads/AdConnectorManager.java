package com.dralatec.traceback.ads;

import android.content.Context;
import android.text.TextUtils;

import com.dralatec.traceback.AdListener;
import com.dralatec.traceback.ConnectorStatusListener;
import com.dralatec.traceback.DralatecAdsCustomData;
import com.dralatec.traceback.DralatecConnector;
import com.dralatec.traceback.IAgent;
import com.dralatec.traceback.IConnector;
import com.dralatec.traceback.LocalEventConsts;
import com.dralatec.traceback.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds and initializes the connectors of the ad SDKs (AdapterSpec): for a spec with a non-empty
 * key an AdConnector is built once (ConnectorBuildTask), then checked and initialized
 * (ConnectorInitTask). It keeps each connector's value, its status JSON and the initialized
 * connectors, and gives them the app's custom data; connector statuses go to the status listener.
 * The ad listeners the app adds are kept here. The agent the connectors get is null: the project
 * holds no IAgent implementation.
 */
public final class AdConnectorManager {

    private static int versionMismatches;

    private final Context context;
    private final ValueLoader valueLoader;
    private final EventTracker reporter;
    private final boolean verbose;
    private IAgent agent;
    private final Set<AdapterSpec> loadedSpecs = new HashSet<AdapterSpec>();
    private final Map<String, String> connectorValues = new HashMap<String, String>();
    private final Map<String, JSONObject> connectorStatus = new HashMap<String, JSONObject>();
    private final List<IConnector> initializedConnectors = new ArrayList<IConnector>();
    private final List<AdListener> adListeners = new ArrayList<AdListener>();
    private ConnectorStatusListener statusListener;
    private DralatecAdsCustomData customData;

    public AdConnectorManager(Context context, ValueLoader valueLoader, EventTracker reporter, boolean verbose) {
        this.context = context;
        this.valueLoader = valueLoader;
        this.reporter = reporter;
        this.verbose = verbose;
    }

    public synchronized void addAdListener(AdListener listener) {
        if (listener != null && !this.adListeners.contains(listener)) {
            this.adListeners.add(listener);
        }
    }

    public void setStatusListener(ConnectorStatusListener statusListener) {
        this.statusListener = statusListener;
    }

    ConnectorStatusListener getStatusListener() {
        return this.statusListener;
    }

    public void setCustomData(DralatecAdsCustomData customData) {
        this.customData = customData;
    }

    // Checks the connector and initializes it on the agent's connector thread (ConnectorInitTask).
    private void checkConnector(DralatecConnector connector, String value, List skipList, Context context, String taskName) {
        AdEventTypes eventTypes = new AdEventTypes(this, connector.getConnectorName());
        new ConnectorInitTask(this, connector, value, eventTypes, skipList, context, taskName).run();
    }

    // Builds the connector of spec for the value fetched (or given) for it, unless it is empty.
    private void loadConnector(Context context, List skipList, String appKey, String userId, AdapterSpec spec, String value, String name) {
        new ConnectorBuildTask(this, value, spec, spec.getName(), name, context, skipList, appKey).run();
    }

    // The connector's name and versions, under the keys of the connectors' events.
    private static JSONObject connectorJson(IConnector connector) {
        JSONObject json = new JSONObject();
        try {
            json.put(LocalEventConsts.EVENT_KEY_INTEGRATION, connector.getConnectorName());
            json.put(LocalEventConsts.EVENT_KEY_IV, connector.getConnectorVersion());
            json.put(LocalEventConsts.EVENT_KEY_SIV, connector.getSdkVersion());
        } catch (JSONException e) {
            LogUtils.LogError(AdConnectorManager.class.getName(), String.valueOf(e));
        }
        return json;
    }

    // The SDK version lies within the connector's bounds; a bound the connector does not give holds.
    private static boolean isSdkVersionSupported(IConnector connector, String sdkVersion) {
        if (sdkVersion == null) {
            return false;
        }
        String min = connector.getMinSdkVersion();
        String max = connector.getMaxSdkVersion();
        return (TextUtils.isEmpty(min) || Strings.compareVersions(sdkVersion, min) >= 0)
                && (TextUtils.isEmpty(max) || Strings.compareVersions(sdkVersion, max) <= 0);
    }

    // The project holds no version of the agent: only a connector asking for none is supported.
    private static boolean isAgentVersionSupported(IConnector connector) {
        return TextUtils.isEmpty(connector.getMinAgentVersion());
    }

    static Set<AdapterSpec> access$6400(AdConnectorManager manager) {
        return manager.loadedSpecs;
    }

    static EventTracker access$6500(AdConnectorManager manager) {
        return manager.reporter;
    }

    static boolean access$6600(AdConnectorManager manager) {
        return manager.verbose;
    }

    static DralatecAdsCustomData access$6700(AdConnectorManager manager) {
        return manager.customData;
    }

    static Map<String, JSONObject> access$7000(AdConnectorManager manager) {
        return manager.connectorStatus;
    }

    static Map<String, String> access$7200(AdConnectorManager manager) {
        return manager.connectorValues;
    }

    static List<IConnector> access$7500(AdConnectorManager manager) {
        return manager.initializedConnectors;
    }

    static IAgent access$7600(AdConnectorManager manager) {
        return manager.agent;
    }

    static JSONObject access$7700(IConnector connector) {
        return connectorJson(connector);
    }

    static void access$8400(AdConnectorManager manager, DralatecConnector connector, String value, List skipList, Context context, String taskName) {
        manager.checkConnector(connector, value, skipList, context, taskName);
    }

    static boolean access$8500(IConnector connector, String sdkVersion) {
        return isSdkVersionSupported(connector, sdkVersion);
    }

    static boolean access$8600(IConnector connector) {
        return isAgentVersionSupported(connector);
    }

    static void access$8700(AdConnectorManager manager, Context context, List skipList, String appKey, String userId, AdapterSpec spec, String value, String name) {
        manager.loadConnector(context, skipList, appKey, userId, spec, value, name);
    }

    // Counts the connectors refused for their versions.
    static void access$8800() {
        versionMismatches++;
    }
}
