/*
 * Supplies a sixth network's entry for AdapterSpec: a decoded name, the imported SDK class, a
 * KeyPair of decoded names and a TapjoyBridge bound to the given agent. Each string comes from
 * decodeString, which shifts chars by delta minus offset, rotates them left and may reverse them,
 * with a different length and delta per call. The static counters are shared across methods and
 * steer branches by parity.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;
import com.tapjoy.Tapjoy;

public final class TapjoyProvider implements AdapterSpec {
    /**
     * Subtracted after delta is added, giving net shifts of +100 for the name, +105 and +47 for
     * the KeyPair and +110 for the bridge.
     */
    private static int offset = 82;
    private static int secondaryCounter;
    private static int primaryCounter = 1;

    @Override
    public final String getName() {
        int i = secondaryCounter + 21;
        primaryCounter = i % 128;
        int i1 = i % 2;
        // Decodes 17 chars, rotated left by 7 and not reversed.
        String intern = decodeString("", 17,
                false, 182, 7).intern();
        int i2 = secondaryCounter + 45;
        primaryCounter = i2 % 128;
        int i3 = i2 % 2;
        return intern;
    }

    @Override
    public final Class getSdkClass() {
        int i = primaryCounter + 67;
        int i1 = secondaryCounter = i % 128;
        int i2 = i % 2;
        Class<Tapjoy> cls = Tapjoy.class;
        int i3 = i1 + 1;
        primaryCounter = i3 % 128;
        if ((i3 % 2 != 0 ? 0 : 1) != 0) {
            try {
                int i4 = 26 / 0;
                return cls;
            } catch (Throwable th) {
                throw th;
            }
        }
        return cls;
    }

    @Override
    public final SegmentedString.KeyPair getNames() {
        SegmentedString.KeyPair nids = new SegmentedString.KeyPair(decodeString("",
                17, false, 187, 4).intern(), decodeString("", 3, false, 129, 2).intern());
        int i = primaryCounter + 23;
        secondaryCounter = i % 128;
        int i1 = i % 2;
        return nids;
    }

    @Override
    public final ScriptBridge createAdapter(IAgent agent) {
        // The only call that reverses: 6 chars rotated left by 2, so "abcdef" would become
        // "cdefab" and then "bafedc".
        TapjoyBridge bridge = new TapjoyBridge(decodeString("", 6, true, 192, 2).intern(), agent);
        int i = secondaryCounter + 109;
        primaryCounter = i % 128;
        if ((i % 2 == 0 ? 0 : 1) != 0) {
            return bridge;
        }
        try {
            int length = ((Object[]) null).length;
            return bridge;
        } catch (Throwable th) {
            throw th;
        }
    }

    // Shifts each char by the delta, then rotates and optionally reverses the result.
    private static String decodeString(String s, int length, boolean reverse, int delta, int rotation) {
        char[] chars = (char[]) (s != null ? s.toCharArray() : s);
        char[] result = new char[length];
        int k = 0;
        for (int index = 0; (index < length ? 1 : 0) != 0; index++) {
            // Reads chars[0..length-1], so s must be at least length chars long.
            result[index] = (char) (chars[index] + delta);
            result[index] -= offset;
        }
        // Skipped when rotation is 0 or less; otherwise the first rotation chars move to the end.
        if ((rotation > 0 ? 0 : 1) == 0) {
            char[] copy = new char[length];
            System.arraycopy(result, 0, copy, 0, length);
            int split = length - rotation;
            System.arraycopy(copy, 0, result, split, rotation);
            System.arraycopy(copy, rotation, result, 0, split);
        }
        if ((reverse ? 16 : 73) != 73) {
            int i4 = secondaryCounter + 47;
            primaryCounter = i4 % 128;
            int i5 = i4 % 2;
            char[] reversed = new char[length];
            // Fills reversed from the back of result, so reversed[0] is result[length - 1].
            while ((k < length ? 43 : 85) == 43) {
                int i6 = primaryCounter;
                int i7 = i6 + 53;
                secondaryCounter = i7 % 128;
                int i8 = i7 % 2;
                reversed[k] = result[length - k - 1];
                k++;
                int i9 = i6 + 25;
                secondaryCounter = i9 % 128;
                int i10 = i9 % 2;
            }
            result = reversed;
        }
        return new String(result);
    }
}
