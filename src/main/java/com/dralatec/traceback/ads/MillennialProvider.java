/*
 * Supplies one ad network's entry for AdapterSpec: a decoded display name, the imported SDK class,
 * a KeyPair of two decoded names and a new AdBidHandler built from a decoded name and the caller's
 * agent. Every string comes from decodeString, which turns a slice of the shared encodedChars
 * table into chars and is interned before use. The two static counters are shared by all methods;
 * each call adds a constant, keeps the sum modulo 128 and tests its parity, so the branch a call
 * takes depends on the calls made before it.
 */
package com.dralatec.traceback.ads;

import com.millennialmedia.MMSDK;
import com.dralatec.traceback.IAgent;

public final class MillennialProvider implements AdapterSpec {
    /**
     * Both counters stay within 0..127, because each write stores a non-negative sum modulo 128.
     */
    private static int primaryCounter = 1;
    private static int secondaryCounter;
    private static char[] encodedChars = {};
    /**
     * decodeString multiplies this by the char index; the cast to char keeps only the low 16 bits
     * of the result.
     */
    private static long xorKey = -7693607792758233947L;

    @Override
    public final String getName() {
        int i = secondaryCounter + 109;
        primaryCounter = i % 128;
        int i1 = i % 2;
        // Reads encodedChars[0..24]; the other calls use 25..45, 46..48 and 49..58, so the four
        // slices sit end to end in the table.
        String result = decodeString('\u7ddd', 0, 25).intern();
        int i2 = primaryCounter + 93;
        secondaryCounter = i2 % 128;
        if ((i2 % 2 != 0 ? 1 : 0) != 1) {
            return result;
        }
        try {
            int i3 = 91 / 0;
            return result;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final Class getSdkClass() {
        int i = secondaryCounter + 67;
        primaryCounter = i % 128;
        Class<MMSDK> cls;
        if ((i % 2 == 0 ? 0 : 1) != 0) {
            cls = MMSDK.class;
        } else {
            cls = MMSDK.class;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        }
        return cls;
    }

    @Override
    public final SegmentedString.KeyPair getNames() {
        SegmentedString.KeyPair nids = new SegmentedString.KeyPair(decodeString('\0', 25, 21).intern(), decodeString('\0', 46, 3).intern());
        int i = secondaryCounter + 89;
        primaryCounter = i % 128;
        int i1 = i % 2;
        return nids;
    }

    @Override
    public final ScriptBridge createAdapter(IAgent agent) {
        AdBidHandler handler = new AdBidHandler(decodeString('\0', 49, 10).intern(), agent);
        int i = primaryCounter + 55;
        secondaryCounter = i % 128;
        if ((i % 2 != 0 ? 18 : 85) != 18) {
            return handler;
        }
        try {
            ((MillennialProvider) null).superHashCode();
            return handler;
        } catch (Throwable th) {
            throw th;
        }
    }

    // XORs each encoded char with its index times the key and the given char.
    private static String decodeString(char key, int offset, int length) {
        int i2 = primaryCounter + 83;
        secondaryCounter = i2 % 128;
        char[] chars;
        int index;
        if (i2 % 2 != 0) {
            chars = new char[length];
            index = 1;
        } else {
            chars = new char[length];
            index = 0;
        }
        while ((index < length ? 13 : 99) == 13) {
            int i4 = primaryCounter + 117;
            secondaryCounter = i4 % 128;
            if ((i4 % 2 != 0 ? 45 : 69) != 45) {
                // At index 0 the product is 0, so the char is encodedChars[offset] ^ key; at index
                // 1 the low 16 bits of xorKey are also XORed in.
                chars[index] = (char) (int) (encodedChars[offset + index] ^ index * xorKey ^ key);
                index++;
                continue;
            }
            chars[index] = (char) (int) (encodedChars[offset % index] / (index & xorKey) | key);
            index += 116;
        }
        return new String(chars);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
