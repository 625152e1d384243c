/*
 * Supplies a fifth network's entry for AdapterSpec; only getName and getSdkClass yield values,
 * while getNames and createAdapter return null on their normal path. The name comes from
 * decodeString, which shifts each char by delta minus offset, rotates the result left and may
 * reverse it. The static counters are shared across methods and steer branches by parity, and in
 * getName that parity also chooses the decode parameters.
 */
package com.dralatec.traceback.ads;

import com.rfm.sdk.AdManager;
import com.dralatec.traceback.IAgent;

public final class RfmProvider implements AdapterSpec {
    private static int secondaryCounter;
    /**
     * Subtracted from every shifted char, so the net shift is delta - 133.
     */
    private static int offset = 133;
    private static int primaryCounter = 1;

    @Override
    public final String getName() {
        int i = secondaryCounter + 23;
        primaryCounter = i % 128;
        int length;
        boolean reverse;
        int delta;
        // An odd counter sum decodes 21 chars reversed with delta 226 (net +93); an even one
        // decodes 87 chars unreversed with delta 13019.
        if ((i % 2 == 0 ? 36 : 99) != 36) {
            length = 21;
            reverse = true;
            delta = 226;
        } else {
            length = 87;
            reverse = false;
            delta = 13019;
        }
        return decodeString("",
                length, reverse, delta, 4).intern();
    }

    @Override
    public final Class getSdkClass() {
        int i = primaryCounter;
        int i1 = i + 33;
        secondaryCounter = i1 % 128;
        Class<AdManager> cls;
        if ((i1 % 2 != 0 ? 83 : 9) != 83) {
            cls = AdManager.class;
        } else {
            cls = AdManager.class;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        }
        i += 31;
        secondaryCounter = i % 128;
        int i2 = i % 2;
        return cls;
    }

    @Override
    public final SegmentedString.KeyPair getNames() {
        int i = secondaryCounter + 31;
        int i1 = primaryCounter = i % 128;
        int i2 = i % 2;
        int i3 = i1 + 13;
        secondaryCounter = i3 % 128;
        int i4 = i3 % 2;
        // No KeyPair is provided for this network.
        return null;
    }

    @Override
    public final ScriptBridge createAdapter(IAgent agent) {
        int i = primaryCounter;
        int i1 = i + 39;
        secondaryCounter = i1 % 128;
        int i2 = i1 % 2;
        int i3 = i + 21;
        secondaryCounter = i3 % 128;
        if ((i3 % 2 != 0 ? 0 : 1) != 0) {
            return null;
        }
        try {
            int length = ((Object[]) null).length;
            return null;
        } catch (Throwable th) {
            throw th;
        }
    }

    // Shifts each char by the delta, then rotates and optionally reverses the result.
    private static String decodeString(String s, int length, boolean reverse, int delta, int rotation) {
        Object source = s;
        int i3 = primaryCounter + 33;
        secondaryCounter = i3 % 128;
        int i4 = i3 % 2;
        int k = 0;
        if ((i4 != 0 ? 0 : 1) != 1) {
            int flag;
            try {
                int nullLength = ((Object[]) null).length;
                flag = s != null ? 20 : 49;
            } catch (Throwable th) {
                throw th;
            }
            if (flag != 49) {
                source = s.toCharArray();
            }
        } else if ((s != null ? 0 : 1) != 1) {
            source = s.toCharArray();
        }
        char[] chars = (char[]) source;
        // The output has exactly length chars, so s must hold at least that many.
        char[] result = new char[length];
        int index = 0;
        while ((index < length ? 1 : 0) == 1) {
            int i7 = secondaryCounter + 55;
            primaryCounter = i7 % 128;
            if (i7 % 2 == 0) {
                result[index] = (char) (delta >> chars[index]);
                result[index] >>= offset;
                index += 71;
                continue;
            }
            // Char arithmetic wraps modulo 65536, so a negative net shift lands at the top of the
            // char range.
            result[index] = (char) (chars[index] + delta);
            result[index] -= offset;
            index++;
        }
        // Rotates left by rotation: with length 5 and rotation 2, "abcde" becomes "cdeab";
        // rotation must not exceed length, or split turns negative.
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(result, 0, copy, 0, length);
            int split = length - rotation;
            System.arraycopy(copy, 0, result, split, rotation);
            System.arraycopy(copy, rotation, result, 0, split);
        }
        // Reversal runs after the rotation, so "cdeab" above would come out as "baedc".
        if ((reverse ? 63 : 45) != 45) {
            char[] reversed = new char[length];
            for (; k < length; k++) {
                int i7 = primaryCounter + 13;
                secondaryCounter = i7 % 128;
                int i8 = i7 % 2;
                reversed[k] = result[length - k - 1];
            }
            result = reversed;
        }
        return new String(result);
    }
}
