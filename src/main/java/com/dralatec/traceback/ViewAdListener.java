/*
 * No-op IViewAdListener: all eight callbacks have empty bodies, so a subclass may override just
 * those it handles and inherit silence for the rest.
 */
package com.dralatec.traceback;

import org.json.JSONObject;

/**
 * {@link IViewAdListener} that ignores every callback: the default put in place of a missing
 * listener.
 */
public class ViewAdListener implements IViewAdListener {

    @Override
    public void onViewAttached(JSONObject data, Object view, Object ad) {
    }

    @Override
    public void onAdDisplayed(JSONObject data, Object view, Object ad) {
    }

    @Override
    public void onAdDisplayedExtra(JSONObject data, Object view, Object ad) {
    }

    /**
     * No argument is read, so null data, view, context or ad are all accepted.
     */
    @Override
    public void onWebChromeClientEvent(JSONObject data, Object view, Object context, Object ad) {
    }

    @Override
    public void onAdClickedFromJs(JSONObject data, Object view, Object context, Object ad) {
    }

    @Override
    public void onAdClicked(JSONObject data, Object view, Object context, Object ad) {
    }

    @Override
    public void onAdClosed(JSONObject data, Object view, Object ad) {
    }

    @Override
    public void onCustomEvent(JSONObject data, Object view, Object ad) {
    }
}
