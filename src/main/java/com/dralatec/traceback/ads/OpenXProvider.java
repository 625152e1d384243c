/*
 * Supplies a third network's entry for AdapterSpec, but only getName and getSdkClass produce
 * values; getNames and createAdapter return null on their normal path. The name comes from
 * decodeString, which runs CharTransform.apply with seedKey and then unmixes the remaining chars
 * against the first four. The static counters are shared across methods and steer branches by
 * parity.
 */
package com.dralatec.traceback.ads;

import com.openx.view.plugplay.sdk.OXSettings;
import com.dralatec.traceback.IAgent;

public final class OpenXProvider implements AdapterSpec {
    private static int primaryCounter = 1;
    /**
     * Passed to CharTransform.apply and multiplied into every char after the fourth in
     * decodeString.
     */
    private static long seedKey = -1520459264890837530L;
    private static int secondaryCounter;

    @Override
    public final String getName() {
        int i = primaryCounter + 67;
        secondaryCounter = i % 128;
        String intern;
        if ((i % 2 != 0 ? 27 : 19) != 27) {
            intern = decodeString("")
                    .intern();
        } else {
            intern = decodeString("")
                    .intern();
            try {
                int i1 = 91 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        int i1 = primaryCounter + 47;
        secondaryCounter = i1 % 128;
        int i2 = i1 % 2;
        return intern;
    }

    @Override
    public final Class getSdkClass() {
        int i = primaryCounter + 125;
        int i1 = i % 128;
        secondaryCounter = i1;
        Class<OXSettings> cls;
        if ((i % 2 != 0 ? 90 : 16) != 90) {
            cls = OXSettings.class;
        } else {
            cls = OXSettings.class;
            try {
                int i2 = 89 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        i1 += 11;
        primaryCounter = i1 % 128;
        int i2 = i1 % 2;
        return cls;
    }

    @Override
    public final SegmentedString.KeyPair getNames() {
        int current = primaryCounter;
        int i = current + 9;
        secondaryCounter = i % 128;
        int i1 = i % 2;
        int i2 = 0;
        if ((i1 != 0 ? 1 : 0) != 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        }
        current += 73;
        secondaryCounter = current % 128;
        if ((current % 2 != 0 ? 1 : i2) != 1) {
            // No KeyPair is provided for this network.
            return null;
        }
        try {
            ((OpenXProvider) null).superHashCode();
            return null;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final ScriptBridge createAdapter(IAgent agent) {
        int i = primaryCounter + 35;
        secondaryCounter = i % 128;
        if ((i % 2 != 0 ? 24 : 88) == 24) {
            try {
                ((OpenXProvider) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
        // No adapter is created; callers get null.
        return null;
    }

    // The first four decoded chars act as the key for the rest.
    private static String decodeString(String s) {
        // A non-null s becomes its char array; a null s is passed on as a null array.
        char[] chars = (char[]) ((s != null ? 0 : 1) == 0 ? s.toCharArray() : s);
        char[] decoded = CharTransform.apply(seedKey, chars);
        int i = primaryCounter + 11;
        secondaryCounter = i % 128;
        int i1 = i % 2;
        // Starting at 4 leaves the first four chars as a key: index 5, for example, is XORed with
        // decoded[1] and 1 * seedKey, and index 8 with decoded[0] and 4 * seedKey.
        for (int index = 4; (index < decoded.length ? 15 : 5) == 15; index++) {
            decoded[index] = (char) (int) (decoded[index] ^ decoded[index % 4] ^ (index - 4) * seedKey);
        }
        // The four key chars are dropped, so the result is four chars shorter than decoded.
        String result = new String(decoded, 4, decoded.length - 4);
        int i2 = secondaryCounter + 79;
        primaryCounter = i2 % 128;
        int i3 = i2 % 2;
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
