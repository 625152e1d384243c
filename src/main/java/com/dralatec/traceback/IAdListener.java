package com.dralatec.traceback;

import org.json.JSONObject;

/**
 * Callbacks of an ad shown in a view of type K for an ad object of type T.
 */
public interface IAdListener<K, T> {

    void onViewAttached(JSONObject data, K view, T ad);

    void onAdDisplayed(JSONObject data, K view, T ad);

    void onAdDisplayedExtra(JSONObject data, K view, T ad);

    void onWebChromeClientEvent(JSONObject data, K view, Object context, T ad);

    void onAdClickedFromJs(JSONObject data, K view, Object context, T ad);

    void onAdClicked(JSONObject data, K view, Object context, T ad);

    void onAdClosed(JSONObject data, K view, T ad);

    void onCustomEvent(JSONObject data, K view, T ad);
}
