package com.dralatec.traceback;

import org.json.JSONObject;

/**
 * The ad handlers of a connector: listeners of the ads shown in activities, window views and
 * views, set up for the ads a JSON description matches and cleared together. The deprecated
 * setup*Listener(s) calls build the connector's own forwarder as the listener.
 */
public interface IConnectorAdListener {

    @Deprecated
    void setupActivityListener(JSONObject customParams);

    @Deprecated
    void removeActivityListener(JSONObject customParams);

    @Deprecated
    void setupWindowViewListener(JSONObject customParams);

    @Deprecated
    void removeWindowViewListener(JSONObject customParams);

    @Deprecated
    void setupViewListeners(JSONObject customParams);

    @Deprecated
    void setupViewListeners(JSONObject customParams, ViewFilter viewFilter);

    @Deprecated
    void removeViewListeners(JSONObject customParams);

    void setupActivityAdHandler(JSONObject customParameters, IActivityAdListener adListener);

    void setupActivityAdHandler(JSONObject customParameters, IActivityAdListener adListener, IActivityAdListener internalAdListener);

    void clearActivityAdHandlers();

    void setupWindowViewAdHandler(JSONObject customParameters, IWindowViewAdListener adListener);

    void setupWindowViewAdHandler(JSONObject customParameters, IWindowViewAdListener adListener, IWindowViewAdListener internalAdListener);

    void clearWindowViewAdHandlers();

    void setupViewAdsHandler(JSONObject customParams, IViewAdListener viewAdListener);

    void setupViewAdsHandler(JSONObject customParams, IViewAdListener viewAdListener, IViewAdListener internalAdListener);

    void setupViewAdsHandler(JSONObject customParams, IViewAdListener viewAdListener, ViewFilter viewFilter);

    void setupViewAdsHandler(JSONObject customParams, IViewAdListener viewAdListener, IViewAdListener internalAdListener, ViewFilter viewFilter);

    void clearViewAdsHandlers();
}
