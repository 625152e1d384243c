/*
 * Supplies one ad SDK's AdapterSpec entry: a display name, the Chartboost class literal, a KeyPair
 * of two names, and a ChartboostAgent wrapping the caller's IAgent. Strings are slices of the
 * static table encodedChars, read by decodeString. The name starts at 0, the pair uses 29–49 and
 * 50–52, and the bridge name uses 53–62. Static counters valueOf and UpdateDeltaCallback are
 * advanced as sums mod 128 by each method, and their parity picks branches and the name length.
 */
package com.dralatec.traceback.ads;

import com.chartboost.sdk.Chartboost;
import com.dralatec.traceback.IAgent;

public final class ChartboostAdapter implements AdapterSpec {
    private static int valueOf;
    private static int UpdateDeltaCallback = 1;
    private static char[] encodedChars = {};
    /**
     * Mask multiplied by each char's position inside its slice before the XOR.
     */
    private static long length = 6861015211713093316L;

    @Override
    public final String getName() {
        int i = UpdateDeltaCallback + 55;
        valueOf = i % 128;
        // With fresh counters i is 1 + 55 = 56, which is even, so the name is the 29-char slice;
        // an odd sum takes 77 chars.
        return decodeString('\0', 0, i % 2 != 0 ? 77 : 29).intern();
    }

    @Override
    public final Class getSdkClass() {
        int i = valueOf;
        int i2 = i + 109;
        UpdateDeltaCallback = i2 % 128;
        int i3 = i2 % 2;
        Class cls = Chartboost.class;
        int i4 = i + 75;
        UpdateDeltaCallback = i4 % 128;
        if (i4 % 2 == 0) {
            try {
                int length2 = ((Object[]) null).length;
                return cls;
            } catch (Throwable th) {
                throw th;
            }
        }
        return cls;
    }

    @Override
    public final SegmentedString.KeyPair getNames() {
        SegmentedString.KeyPair keyPair = new SegmentedString.KeyPair(decodeString('\0', 29, 21).intern(), decodeString('\0', 50, 3).intern());
        int i = valueOf + 79;
        UpdateDeltaCallback = i % 128;
        if (i % 2 != 0) {
            return keyPair;
        }
        try {
            ((ChartboostAdapter) null).superHashCode();
            return keyPair;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final ScriptBridge createAdapter(IAgent iAgent) {
        ChartboostAgent chartboostAgent = new ChartboostAgent(decodeString('\0', 53, 10).intern(), iAgent);
        int i = valueOf + 47;
        UpdateDeltaCallback = i % 128;
        int i2 = i % 2;
        return chartboostAgent;
    }

    // Decodes count chars of encodedChars starting at offset i.
    private static String decodeString(char c, int i, int count) {
        int i2 = UpdateDeltaCallback + 49;
        valueOf = i2 % 128;
        int i3 = i2 % 2;
        char[] cArr = new char[count];
        for (int i4 = 0; i4 < count; i4++) {
            // The mask term uses i4, the position inside the slice, not the table index i + i4, so
            // the same table char decodes differently when read from another offset.
            cArr[i4] = (char) (encodedChars[i + i4] ^ i4 * length ^ c);
        }
        String str = new String(cArr);
        int i5 = valueOf + 107;
        UpdateDeltaCallback = i5 % 128;
        if (i5 % 2 == 0) {
            try {
                int i6 = 22 / 0;
                return str;
            } catch (Throwable th) {
                throw th;
            }
        }
        return str;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
