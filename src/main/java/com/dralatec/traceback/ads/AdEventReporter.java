/*
 * Turns ad lifecycle callbacks into JSON events and passes them to an AdEventHandler. Each public
 * send method runs the caller's event through buildEvent and hands the result to one handler
 * method. buildEvent fills in an id, the name, the ad type and fixed extra keys, drops the
 * EXCLUDED key and merges the extras in.
 */
package com.dralatec.traceback.ads;

import android.text.TextUtils;

import com.dralatec.traceback.Advertising;
import com.dralatec.traceback.i.JsonStore;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdEventReporter {

    /**
     * Handler that receives every event this reporter builds; it is set once in the constructor.
     */
    private final AdEventHandler queue;

    public AdEventReporter(AdEventHandler queue) {
        this.queue = queue;
    }

    public void sendImpression(String name, Advertising.AdType type, JSONObject event) {
        queue.handleAdDisplayed(buildEvent(name, type, event));
    }

    public void sendClick(String name, Advertising.AdType type, JSONObject event) {
        queue.handleAdImpression(buildEvent(name, type, event));
    }

    public void sendClose(String name, Advertising.AdType type, JSONObject event) {
        queue.handleAdClosed(buildEvent(name, type, event));
    }

    public void sendError(String name, Advertising.AdType type, JSONObject event) {
        queue.handleAdFailed(buildEvent(name, type, event));
    }

    private static JSONObject buildEvent(String name, Advertising.AdType type, JSONObject original) {
        // optString yields an empty string for a missing key, so a missing id and an empty id both
        // fall back to the hash.
        String id = original.optString(EventKeys.ID);
        if (TextUtils.isEmpty(id)) {
            // A negative hash becomes eight hex digits, for example -1 gives "ffffffff".
            id = Integer.toHexString((name + type).hashCode());
        }

        JSONObject extras = new JSONObject();
        // The puts run in order, so a JSONException keeps the keys already added and skips the
        // rest.
        try {
            extras.put(EventKeys.ID, id);
            extras.put(EventKeys.NAME, name);
            extras.put(EventKeys.SOURCE, decodeString("").intern());
            extras.put(EventKeys.AD_TYPE, type.getValue());
            extras.put(decodeString("").intern(), true);
        } catch (JSONException ignored) {
            // the event is sent without the remaining extras
        }

        // The EXCLUDED key is removed before the extras are merged in.
        JSONObject clean = JsonStore.copy(original);
        clean.remove(EventKeys.EXCLUDED);

        JsonStore.merge(clean, extras);
        return clean;
    }

    // Decodes char pairs; the first decoded char holds the length of the result.
    private static String decodeString(String param) {
        char[] input = param.toCharArray();
        char[] output = new char[input.length];
        char[] pair = new char[2];
        for (int i = 0; i < input.length; i += 2) {
            pair[0] = input[i];
            pair[1] = input[(i + 1)];
            CharCipher.transform(pair, keyB, keyC, keyD, keyA);
            output[i] = pair[0];
            output[(i + 1)] = pair[1];
        }
        return new String(output, 1, output[0]);
    }

    private static char keyA = 43299;
    private static char keyB = 7353;
    private static char keyC = 11290;
    private static char keyD = 24848;

}
