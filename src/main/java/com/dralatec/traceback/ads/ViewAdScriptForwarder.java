package com.dralatec.traceback.ads;

import android.app.Activity;
import android.view.View;

import com.dralatec.traceback.IViewAdListener;

import java.util.Arrays;

import org.json.JSONObject;

final class ViewAdScriptForwarder implements IViewAdListener {

    private AdsConnectorListener        owner;
    private boolean    primary;

    ViewAdScriptForwarder(AdsConnectorListener connectorListener, boolean primary) {
        owner = connectorListener;
        this.primary = primary;
    }

    @Override
    public final void onViewAttached(JSONObject j, Object o, Object o2) {
        dispatchAdEvent(decodeString("").intern(), j, (View) o, null, (Activity) o2);
    }

    @Override
    public final void onCustomEvent(JSONObject j, Object o, Object o2) {
        dispatchAdEvent(decodeString("").intern(), j, (View) o, null, (Activity) o2);
    }

    @Override
    public final void onAdDisplayed(JSONObject j, Object o, Object o2) {
        dispatchAdEvent(decodeString("").intern(), j, (View) o, null, (Activity) o2);
    }

    @Override
    public final void onAdDisplayedExtra(JSONObject j, Object o, Object o2) {
        dispatchAdEvent(decodeString("").intern(), j, (View) o, null, (Activity) o2);
    }

    @Override
    public final void onWebChromeClientEvent(JSONObject j, Object o, Object o2, Object activity) {
        dispatchAdEvent(decodeString("").intern(), j, (View) o, o2, (Activity) activity);
    }

    @Override
    public final void onAdClicked(JSONObject j, Object o, Object o2, Object activity) {
        dispatchAdEvent(decodeString("").intern(), j, (View) o, o2, (Activity) activity);
    }

    @Override
    public final void onAdClickedFromJs(JSONObject j, Object o, Object o2, Object activity) {
        dispatchAdEvent(decodeString("").intern(), j, (View) o, o2, (Activity) activity);
    }

    @Override
    public final void onAdClosed(JSONObject j, Object o, Object o2) {
        dispatchAdEvent(decodeString("").intern(), j, (View) o, null, (Activity) o2);
    }

    private void dispatchAdEvent(String str, JSONObject j, View webView, Object o, Activity activity) {
        String prefix = decodeString("").intern();
        owner.dispatchEvent(prefix + str, this.primary, false, Arrays.asList(j, webView, o, activity));
    }

    private static String decodeString(String input) {
        char[] arrayA;
        if (input != null) {
            arrayA = input.toCharArray();
        } else {
            arrayA = null;
        }
        char[] arrayB = arrayA;
        char keyChar = arrayB[0];
        char[] out = new char[arrayB.length - 1];
        for (int i = 1; i < arrayB.length; i ++) {
            out[i - 1] = (char) ((long) (arrayB[i] ^ i * keyChar) ^ keySeed);
        }
        return new String(out);
    }
private static long keySeed = -7134573733880548539L;

}
