package com.dralatec.traceback.ads;

import com.dralatec.traceback.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends a single string value, wrapped in a JSON object, through an {@link EventTracker}.
 */
public final class StringSender {
    private static int charOffset = 82;
    private static int flowIndex;
    private static int flowSeed = 1;

    /**
     * Sends a single event.
     *
     * @param event the event to send
     * @param eventTracker used to actually send the event
     */
    public static void sendString(String event, EventTracker eventTracker) {
        JSONObject eventJson = new JSONObject();
        try {
            eventJson.put(
                    decode("", 4, false, 192, 2).intern(),
                event
            );
            eventTracker.sendEvent(
                    decode("", 7, false, 184, 7).intern(),
                eventJson
            );
        } catch (JSONException e) {
            LogUtils.LogError(
                decode("", 27, true, 176, 21).intern(),
                decode("", 29, false, 178, 22).intern(),
                e
            );
            return;
        }
        flowIndex = flowSeed + 117;
        flowIndex %= 128;
    }

    /**
     * Decodes an obfuscated string constant: shifts each char, rotates the array and optionally reverses it.
     */
    private static String decode(String source, int length, boolean reverse, int shift, int rotation) {
        char[] ccs = (null != source) ? source.toCharArray() : (char[]) null;
        char[] cchs = new char[length];
        flowSeed = flowIndex + 35;
        flowSeed %= 128;
        for (int iTemp = 0; iTemp < length; iTemp++) {
            cchs[iTemp] = (char)(ccs[iTemp] + shift);
            cchs[iTemp] -= charOffset;
        }
        if(rotation > 0) {
            char[] cchs3 = new char[length];
            System.arraycopy(cchs, 0, cchs3, 0, length);
            System.arraycopy(cchs3, 0, cchs, length - rotation, rotation);
            System.arraycopy(cchs3, rotation, cchs, 0, length - rotation);
        }
        if(reverse) {
            char[] cchs2 = new char[length];
            for(int i = 0; i < length; ++i) {
                flowSeed = flowIndex + 35;
                flowSeed %= 128;
                cchs2[i] = cchs[length - i - 1];
            }
            cchs = cchs2;
        }
        source = new String(cchs);
        flowIndex = flowSeed + 45;
        flowIndex %= 128;
        return source;
    }
}
