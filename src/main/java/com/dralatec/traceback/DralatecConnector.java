/*
 * Adds the agent, Android context, remote config, ad fields, custom data and JavaScript helpers to
 * IConnector's names, versions and lifecycle.
 */
package com.dralatec.traceback;

import android.app.Activity;
import android.content.Context;

import java.util.List;

import org.json.JSONObject;

/**
 * Per-network connector: what a BaseAdsConnector asks of the connector it serves.
 */
public interface DralatecConnector extends IConnector {

    IAgent getAgent();

    Context getContext();

    String getFullSdkVersion();

    JSONObject getRemoteConfig();

    String getWebViewJs();

    /**
     * The outcome arrives through the callback's onResult or onError, not as a return value.
     */
    void callUtilsJsFunction(JsCallback callback, String functionName, Object... args);

    JSONObject createActivityJson(Activity activity);

    List<String> getAdFields();

    DralatecAdsCustomData getAdsCustomData();

    void setAdsCustomData(DralatecAdsCustomData customData);
}
