/*
 * No-op IWindowViewAdListener: each of its eight callbacks has an empty body, so a subclass
 * overrides only the events it wants.
 */
package com.dralatec.traceback;

import org.json.JSONObject;

/**
 * {@link IWindowViewAdListener} that ignores every callback: the default put in place of a missing
 * listener.
 */
public class WindowViewAdListener implements IWindowViewAdListener {

    @Override
    public void onViewAttached(JSONObject data, Object view, Object ad) {
    }

    @Override
    public void onAdDisplayed(JSONObject data, Object view, Object ad) {
    }

    @Override
    public void onAdDisplayedExtra(JSONObject data, Object view, Object ad) {
    }

    @Override
    public void onWebChromeClientEvent(JSONObject data, Object view, Object context, Object ad) {
    }

    @Override
    public void onAdClickedFromJs(JSONObject data, Object view, Object context, Object ad) {
    }

    /**
     * The click callbacks and onWebChromeClientEvent carry an extra context argument, which is
     * ignored like every other argument here.
     */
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
