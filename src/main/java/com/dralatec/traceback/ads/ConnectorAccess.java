/*
 * Static accessors that each forward one call to the connector listener, to its agent or to its
 * connector, and return the result unchanged. The only state is the long key used by the private
 * string decoder, which is never changed after class load.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;

import com.dralatec.traceback.CreativeInfo;

import org.json.JSONObject;

/**
 * Gets access to internal connector's methods
 */
public final class ConnectorAccess extends BridgeBase {
    /**
     * Mixed into every decoded char; the char cast keeps only its low 16 bits, so the upper bits
     * never affect the result.
     */
    private static long xorKey = 6249737414759550328L;

    public static Object getConnector(AdsConnectorListener toolchain) {
        return toolchain.getConnector();
    }

    public static Object getContext(AdsConnectorListener toolchain) {
        return toolchain.getContext();
    }

    /**
     *
     * @param toolchain connector listener,
     * @return current time in milliseconds as reported by the agent
     */
    public static long getCurrentTime(AdsConnectorListener toolchain) {
        // Time comes from the agent, not from the system clock, so callers see whatever clock the
        // agent keeps.
        return toolchain.getAgent().currentTimeInMilis();
    }

    public static JSONObject getLastTouch(AdsConnectorListener toolchain) {
        return toolchain.getAgent().getLastTouch();
    }

    public static Activity getCurrentActivity(AdsConnectorListener toolchain) {
        return toolchain.getAgent().getCurrentActivity();
    }

    /**
     * Needs no listener and returns a new CreativeInfo on every call.
     */
    public static CreativeInfo createCreativeInfo() {
        return new CreativeInfo();
    }

    public static String getSdkVersion(AdsConnectorListener toolchain) {
        return toolchain.getConnector().getSdkVersion();
    }

    /**
     * Reads from the same connector as getSdkVersion, so both values come from one source.
     */
    public static String getFullSdkVersion(AdsConnectorListener toolchain) {
        return toolchain.getConnector().getFullSdkVersion();
    }

    public static String getDecodedConstant() {
        return decodeXor("").intern();
    }

    /**
     * Decodes an obfuscated string; the first char is the seed for the rest.
     */
    private static String decodeXor(String s) {
        char[] chars = s != null ? s.toCharArray() : null;
        char seed = chars[0];
        // The output is one char shorter than the input because the first input char is consumed
        // as the seed.
        char[] result = new char[chars.length - 1];
        int i = 1;
        while (i < chars.length) {
            // Each char is XORed with its position times the seed and with the key, so equal input
            // chars at different positions decode to different chars.
            result[i - 1] = (char) (chars[i] ^ i * seed ^ xorKey);
            i++;
        }
        return new String(result);
    }
}
