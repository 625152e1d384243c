/*
 * Forwards the window-view ad callbacks to the AdsConnectorListener that owns this object. Each
 * callback casts its untyped arguments to the WebView and View they carry and passes them to
 * dispatchAdEvent. dispatchAdEvent prefixes the event name and hands the connector a list of four
 * values. Event names are rebuilt at run time by decodeString from a character table. The primary
 * flag given at construction travels with every event.
 */
package com.dralatec.traceback.ads;

import android.view.View;
import android.webkit.WebView;

import com.dralatec.traceback.IWindowViewAdListener;

import java.util.Arrays;

import org.json.JSONObject;

final class WindowViewAdScriptForwarder implements IWindowViewAdListener {

    /**
     * The connector that every event goes to; it is set once, in the constructor.
     */
    private AdsConnectorListener        owner;
    /**
     * Passed unchanged as the second argument of each dispatchEvent call.
     */
    private boolean    primary;

    WindowViewAdScriptForwarder(AdsConnectorListener connectorListener, boolean primary) {
        owner = connectorListener;
        this.primary = primary;
    }

    @Override
    public final void onViewAttached(JSONObject j, Object o, Object o2) {
        // The WebView arrives as o and the root view as o2; the slot for the extra object stays
        // null, so the list always has four entries.
        dispatchAdEvent(decodeString(null, 127, null, "").intern(), j, (WebView) o, null, (View) o2);
    }

    @Override
    public final void onCustomEvent(JSONObject j, Object o, Object o2) {
        dispatchAdEvent(decodeString(null, 127, null, "").intern(), j, (WebView) o, null, (View) o2);
    }

    @Override
    public final void onAdDisplayed(JSONObject j, Object o, Object o2) {
        dispatchAdEvent(decodeString(null, 127, null, "").intern(), j, (WebView) o, null, (View) o2);
    }

    @Override
    public final void onAdDisplayedExtra(JSONObject j, Object o, Object o2) {
        dispatchAdEvent(decodeString(null, 127, null, "").intern(), j, (WebView) o, null, (View) o2);
    }

    @Override
    public final void onWebChromeClientEvent(JSONObject j, Object o, Object o2, Object activity) {
        // The four-argument callbacks carry an extra object in o2, which fills the list's third
        // slot, and the view in their last argument.
        dispatchAdEvent(decodeString(null, 127, null, "").intern(), j, (WebView) o, o2, (View) activity);
    }

    @Override
    public final void onAdClicked(JSONObject j, Object o, Object o2, Object activity) {
        dispatchAdEvent(decodeString(null, 127, null, "").intern(), j, (WebView) o, o2, (View) activity);
    }

    @Override
    public final void onAdClickedFromJs(JSONObject j, Object o, Object o2, Object activity) {
        dispatchAdEvent(decodeString(null, 127, null, "").intern(), j, (WebView) o, o2, (View) activity);
    }

    @Override
    public final void onAdClosed(JSONObject j, Object o, Object o2) {
        dispatchAdEvent(decodeString(null, 127, null, "").intern(), j, (WebView) o, null, (View) o2);
    }

    /**
     * Builds the full event name as prefix plus str. Arrays.asList keeps null entries, so a
     * listener reads the values by position: data, WebView, extra, view. The third dispatchEvent
     * argument is false for every event sent from here.
     */
    private void dispatchAdEvent(String str, JSONObject j, WebView webView, Object o, View view) {
        String prefix = decodeString(null, 127, null, "").intern();
        owner.dispatchEvent(prefix + str, this.primary, false, Arrays.asList(j, webView, o, view));
    }

    /**
     * With useBytes it reads the bytes of bytesText, else with useChars the chars of text, else
     * the codes array. Each source is walked from last to first, so for a three-element input d[0]
     * comes from input[2]. Each value, with offset added for bytes or subtracted otherwise,
     * indexes charTable, and shift is subtracted from the entry.
     */
    private static String decodeString(String text, int offset, int[] codes, String bytesText) {
        try {
            byte[] bytes = bytesText != null ? bytesText.getBytes("") : null;
            char[] textChars = text != null ? text.toCharArray() : null;
            char[] table = charTable;
            int shiftValue = shift;
            if (useBytes) {
                int length = bytes.length;
                char[] d = new char[length];
                for (int i = 0; i < length; i++) {
                    d[i] = (char) (table[bytes[(length - 1) - i] + offset] - shiftValue);
                }
                return new String(d);
            }
            if (useChars) {
                int length = textChars.length;
                char[] d = new char[length];
                for (int i = 0; i < length; i++) {
                    d[i] = (char) (table[textChars[(length - 1) - i] - offset] - shiftValue);
                }
                return new String(d);
            }
            int length = codes.length;
            char[] d = new char[length];
            for (int i = 0; i < length; i++) {
                d[i] = (char) (table[codes[(length - 1) - i] - offset] - shiftValue);
            }
            return new String(d);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Casting to the type parameter lets a checked Throwable be thrown without being declared or
     * wrapped. The RuntimeException return type lets callers write throw rethrow(...), so the
     * compiler sees the path end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

/**
 * Subtracted from every table entry that decodeString reads.
 */
private static int shift = 237;
private static char[] charTable = new char[0];
private static boolean useChars = true;
private static boolean useBytes = true;
}
