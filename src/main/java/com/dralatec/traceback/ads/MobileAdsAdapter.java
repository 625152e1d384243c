/*
 * Describes the Google Mobile Ads SDK to the ad framework. It supplies a name, MobileAds as the
 * SDK class, a pair of names, and a GoogleAdsBridge bound to a given agent. Each string comes from
 * decodeString with key 127 and is interned. Because the static block sets reverseMode, every call
 * goes through the byte branch and reads its text from the last argument.
 */
package com.dralatec.traceback.ads;

import com.google.android.gms.ads.MobileAds;
import com.dralatec.traceback.IAgent;

import java.nio.charset.StandardCharsets;

public final class MobileAdsAdapter
        implements AdapterSpec {

    @Override
    public final String getName() {
        return decodeString(null, 127, null, "").intern();
    }

    @Override
    public final Class getSdkClass() {
        return MobileAds.class;
    }

    @Override
    public final SegmentedString.KeyPair getNames() {
        return new SegmentedString.KeyPair(decodeString(null, 127, null, ""
                ).intern(), decodeString(null, 127, null, "").intern());
    }

    @Override
    public final ScriptBridge createAdapter(final IAgent agent) {
        ScriptBridge bridge = new GoogleAdsBridge(decodeString(
                null, 127, null, "").intern(), agent);
        return bridge;
    }

    // Looks up each source value, read from the end, in the key table.
    private static String decodeString(
            String data,
            int key,
            int[] cache,
            String bytes) {
        // ISO-8859-1 turns each char below 256 into one byte. Java bytes are signed, so a char
        // such as 0xFF becomes -1, and adding key 127 then indexes 126.
        byte[] byteArray = (byte[]) (bytes != null
                ? bytes.getBytes(StandardCharsets.ISO_8859_1)
                : bytes);
        char[] chars = data != null ? data.toCharArray() : null;
        char[] keyChars = MobileAdsAdapter.keyChars, result;
        // reverseMode is checked first, so while it is true the later branches are never reached.
        if (reverseMode) {
            result = new char[byteArray.length];
            for (int i = 0; i < result.length; i++) {
                // Bytes are read from last to first, and each one plus key selects a table char,
                // from which shift is subtracted. For example, byte 5 with key 127 reads
                // keyChars[132] and yields that char minus 30.
                result[i] = (char) (keyChars[byteArray[result.length - 1 - i] + key] - shift);
            }
            return new String(result);
        }
        if (forwardMode) {
            result = new char[chars.length];
            for (int j = 0; j < chars.length; j++) {
                // Works like the byte branch but subtracts key from each char instead of adding
                // it.
                result[j] = (char) (keyChars[chars[chars.length - 1 - j] - key] - shift);
            }
            return new String(result);
        }
        result = new char[cache.length];
        for (int j = 0; j < result.length; j++) {
            result[j] = (char) (keyChars[cache[result.length - 1 - j] - key] - shift);
        }
        return new String(result);
    }

    private static boolean reverseMode, forwardMode;
    private static int shift;
    private static char[] keyChars;

    static {
        // Subtracted from every looked-up table char in all three branches.
        shift = 30;
        keyChars = new char[]{};
        forwardMode = true;
        reverseMode = true;
    }

}
