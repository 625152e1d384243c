/*
 * Describes the AdColony SDK to the ad framework. It supplies a name, the SDK entry class, a pair
 * of names, and an AdColonyBridge bound to a given agent. Each string it returns is built at
 * runtime by decodeString and interned, so equal results share one instance.
 */
package com.dralatec.traceback.ads;

import com.adcolony.sdk.AdColony;
import com.dralatec.traceback.IAgent;

public final class ColonyAdapter
        implements AdapterSpec {

    @Override
    public final String getName() {
        return decodeString("").intern();
    }

    @Override
    public final Class getSdkClass() {
        return AdColony.class;
    }

    @Override
    public final SegmentedString.KeyPair getNames() {
        return new SegmentedString.KeyPair(
                decodeString("").intern(),
                decodeString("").intern());
    }

    @Override
    public final ScriptBridge createAdapter(final IAgent agent) {
        return new AdColonyBridge(decodeString("").intern(), agent);
    }

    // The first char is the key for the remaining chars.
    private static String decodeString(String encoded) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        char key = chars[0];
        char[] result = new char[chars.length - 1];
        for (int i = 1; i < chars.length; ++i) {
            // Output char i-1 is input char i XORed with i times the leading key char and with
            // xorKey; the cast to char keeps only the low 16 bits of that long.
            result[i - 1] = (char) (chars[i] ^ i * key ^ xorKey);
        }
        return new String(result);
    }

    /**
     * Only its low 16 bits affect decoded chars, because each result is cast back to char.
     */
    private static long xorKey;

    static {
        xorKey = -6243719523861839691L;
    }

}
