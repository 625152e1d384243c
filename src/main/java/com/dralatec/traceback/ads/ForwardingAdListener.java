/*
 * Wraps an ad event listener so that each callback first adds a description and a timestamp to the
 * event's JSON data, then writes a debug log entry, and then passes the call on. Events go to the
 * delegate given to setListener, or to a built-in listener that ignores them when none is set.
 * Subclasses supply only describeItem, which provides the description text. All instances share
 * the static table and key that decode uses to build log tags, messages and event names.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAdListener;
import com.dralatec.traceback.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ForwardingAdListener<K, T> implements IAdListener<K,T> {
    private static char[] encodedChars = {};
    /**
     * Key for decode; it is multiplied by the character index, so each position in a decoded
     * string is XORed with a different value.
     */
    private static long decodeKey = 8965246147864234377L;

    /**
     * Passing null routes later events back to the no-op fallback listener.
     */
    public final void setListener(IAdListener<K, T> listener) {
        this.listener = listener;
    }

    private IAdListener<K,T>  listener;

    @Override
    public void onViewAttached(JSONObject data, K view, T ad) {
        // The data must be non-null, since has() on a null reference throws a NullPointerException
        // that addRequiredFields does not catch; the same object is returned with fields added.
        data = addRequiredFields(data, ad);

        // Logging happens before forwarding, so the debug entry is written even when the fallback
        // ignores the event.
        logEvent(decode('\0', 14, 71).intern(), data);
        if (this.listener == null) {
            fallbackListener.onViewAttached(data, view, ad);
        } else {
            listener.onViewAttached(data, view, ad);
        }
    }

    @Override
    public void onAdDisplayed(JSONObject data, K view, T ad) {
        data = addRequiredFields(data, ad);

        logEvent(decode('\0', 13, 0).intern(), data);
        if (listener == null) {
            fallbackListener.onAdDisplayed(data, view, ad);
        } else {
            listener.onAdDisplayed(data, view, ad);
        }
    }

    @Override
    public void onAdDisplayedExtra(JSONObject data, K view, T ad) {
        data = addRequiredFields(data, ad);

        logEvent(decode('\u15a5', 19, 13).intern(), data);
        // Same delegate choice as the earlier if/else, written as one expression; the remaining
        // callbacks follow this pattern.
        IAdListener<K, T> l = listener == null ? fallbackListener : listener;

        l.onAdDisplayedExtra(data, view, ad);
        
    }

    @Override
    public void onWebChromeClientEvent(JSONObject data, K view, Object context, T ad) {
        data = addRequiredFields(data, ad);

        logEvent(decode('\ucdac', 10, 85).intern(), data);
        IAdListener<K, T> l = listener == null ? fallbackListener : listener;


        l.onWebChromeClientEvent(data, view, context, ad);
        
    }

    @Override
    public void onAdClickedFromJs(JSONObject data, K view, Object context, T ad) {
        data = addRequiredFields(data, ad);

        logEvent(decode('\0', 11, 32).intern(), data);
        IAdListener<K, T> l = listener == null ? fallbackListener : listener;


        l.onAdClickedFromJs(data, view, context, ad);
        
    }

    @Override
    public void onAdClicked(JSONObject data, K view, Object context, T ad){
        data = addRequiredFields(data, ad);

        logEvent(decode('\0', 19, 43).intern(), data);
        IAdListener<K, T> l = listener == null ? fallbackListener : listener;


        l.onAdClicked(data, view, context, ad);
    }

    @Override
    public void onAdClosed(JSONObject data, K view, T ad) {
        data = addRequiredFields(data, ad);

        logEvent(decode('\0', 9, 62).intern(), data);
        IAdListener<K, T> l = listener == null ? fallbackListener : listener;


        l.onAdClosed(data, view, ad);
    }

    @Override
    public void onCustomEvent(JSONObject data, K view, T ad) {
        data = addRequiredFields(data, ad);

        logEvent(decode('\u5527', 13, 95).intern(), data);
        IAdListener<K, T> l = listener == null ? fallbackListener : listener;


        l.onCustomEvent(data, view, ad);
    }

    // Used while no listener is set; ignores every event.
    private final IAdListener<K, T> fallbackListener = new IAdListener<K, T>() {
        @Override
        public final void onViewAttached(JSONObject data, K view, T ad) {
        }

        @Override
        public final void onAdDisplayed(JSONObject data, K view, T ad) {
        }

        @Override
        public final void onAdDisplayedExtra(JSONObject data, K view, T ad) {
        }

        @Override
        public final void onWebChromeClientEvent(JSONObject data, K view, Object context, T ad) {
        }

        @Override
        public final void onAdClickedFromJs(JSONObject data, K view, Object context, T ad){
        }

        @Override
        public final void onAdClicked(JSONObject data, K view, Object context, T ad){
        }

        @Override
        public final void onAdClosed(JSONObject data, K view, T ad) {
        }

        @Override
        public final void onCustomEvent(JSONObject data, K view, T ad) {
        }
    };

    /**
     * The message joins the concrete subclass's class name, a decoded separator and the event
     * name, so each entry shows which subclass handled it.
     */
    private void logEvent(String eventName, JSONObject data) {
        LogUtils.LogDebug(decode('\uef83', 21, 108).intern(),
                getClass().getName() + decode('\u13b5', 3, 129).intern() + eventName, data);
    }

    /**
     * Called only when the data has no description key yet, so a description already set by the
     * caller is kept.
     */
    protected abstract String describeItem(T ad);

    /**
     * Values already present win over generated ones. If a put fails, the error is logged and the
     * data is returned as it stands, possibly with only the description added.
     */
    private JSONObject addRequiredFields(JSONObject data, T ad) {
        try {
            if(!data.has(StringDecoder.descriptionKey)){
                data.put(StringDecoder.descriptionKey, describeItem(ad));
            }
            if(!data.has(StringDecoder.timestampKey))
                data.put(StringDecoder.timestampKey, Strings.getElapsedRealtime());
        } catch (JSONException e) {
            LogUtils.LogError(decode('\uef83', 21, 108).intern(), decode('\0', 25, 132).intern(), e);
        }

        return data;
    }

    // XOR-decodes a slice of the encoded character table.
    private static String decode(char mask, int length, int offset) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // The long product is XORed with the char and then cast, which keeps the low 16 bits.
            // For i = 0 the product is 0, so with mask '\0' the first character is the table entry
            // at offset unchanged.
            chars[i] = (char) (encodedChars[offset + i] ^ i * decodeKey ^ mask);
        }
        return new String(chars);
    }
}
