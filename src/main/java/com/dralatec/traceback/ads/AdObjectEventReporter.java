/*
 * Turns an ad object, its AdType and an ad unit id into JSONObject payloads and hands them to the
 * AdEventHandler given at construction. buildBaseEvent writes the fields that every payload
 * shares, and buildEvent adds the unit id and an advertiser-id type on top of that. Each public
 * report method picks which handler callback gets which payload.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.Advertising;
import com.dralatec.traceback.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdObjectEventReporter {
    /**
     * Set once by the constructor; it receives every payload this reporter builds.
     */
    private final AdEventHandler sink;

    public AdObjectEventReporter(AdEventHandler sink) {
        this.sink = sink;
    }

    /**
     * Builds two separate objects: handleAdDisplayed gets a payload without the unit id, and
     * handleAdFailed gets a new one with it. A change one callback makes to its object therefore
     * never shows in the other's.
     */
    public final void reportShown(Object adObject, Advertising.AdType adType, String adUnitId) {
        this.sink.handleAdDisplayed(buildBaseEvent(adObject, adType));
        this.sink.handleAdFailed(buildEvent(adObject, adType, adUnitId));
    }

    public final void reportClicked(Object adObject, Advertising.AdType adType, String adUnitId) {
        this.sink.handleAdImpression(buildEvent(adObject, adType, adUnitId));
    }

    public final void reportFailed(Object adObject, Advertising.AdType adType, String adUnitId) {
        this.sink.handleAdClosed(buildEvent(adObject, adType, adUnitId));
    }

    private static JSONObject buildBaseEvent(Object adObject, Advertising.AdType adType) {
        JSONObject event = new JSONObject();
        try {
            // adObject must not be null: its hashCode is taken here and the try only catches
            // JSONException, so a NullPointerException reaches the caller. A hashCode of 255 is
            // stored as "ff".
            event.put(StringDecoder.decodedString046, Integer.toHexString(adObject.hashCode()));
            // With a null adType, org.json's put with a null value removes the key, so the payload
            // simply lacks this field.
            event.put(StringDecoder.decodedString044, adType != null ? (Object) adType.getValue() : null);
            event.put(StringDecoder.decodedStringPlatform, decodeText("").intern());
        } catch (JSONException e) {
            LogUtils.LogError(decodeText("").intern(), decodeText("").intern(), e);
        }
        return event;
    }

    // Decodes the text two chars at a time; the first decoded char holds the length
    private static String decodeText(String input) {
        char[] chars = input != null ? input.toCharArray() : null;
        char[] result = new char[chars.length];
        char[] pair = new char[2];
        for (int i = 0; i < chars.length; i += 2) {
            pair[0] = chars[i];
            pair[1] = chars[i + 1];
            CharPairCipher.decrypt(pair, keyB, keyD, keyA, keyC);
            result[i] = pair[0];
            result[i + 1] = pair[1];
        }
        int len = result[0];
        return new String(result, 1, len);
    }

    private static JSONObject buildEvent(Object adObject, Advertising.AdType adType, String adUnitId) {
        // A put failure is only logged; the partly filled object is still returned to the caller.
        JSONObject event = buildBaseEvent(adObject, adType);
        try {
            event.put(StringDecoder.decodedString057, adUnitId);
            event.put(StringDecoder.decodedString058, Advertising.AdvertiserIdType.PACKAGE_NAME.getValue());
        } catch (JSONException e) {
            LogUtils.LogError(decodeText("").intern(), decodeText("").intern(), e);
        }
        return event;
    }

    private static char keyB = 53593;
    private static char keyD = 39493;
    private static char keyA = 60354;
    private static char keyC = 10664;
}
