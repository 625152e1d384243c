/*
 * Describes one SDK integration through the AdapterSpec methods: getName builds a name at call
 * time from a char table, getSdkClass returns the imported SDK entry class, and getNames and
 * createAdapter yield null. Every method first mixes the two static counters by reading one,
 * adding a constant and storing the result modulo 128 in the other. The counters are shared by all
 * calls, so the order of calls decides which parity branch each method takes.
 */
package com.dralatec.traceback.ads;

import com.apptracker.android.track.AppTracker;
import com.dralatec.traceback.IAgent;

public final class AppTrackerProvider implements AdapterSpec {
    /**
     * Starts at 1 and callCounter at 0; each write is a non-negative sum taken modulo 128, so both
     * stay within 0..127.
     */
    private static int adjustToggle = 1;
    private static int callCounter;
    private static char[] payloadBuffer = {};
    /**
     * Multiplied by the char index in decodeChars; only the low 16 bits of each product survive
     * the final char cast.
     */
    private static long decodeMask = -6972922056585513991L;

    @Override
    public final String getName() {
        // With the start values, step is 1 + 73 = 74, so callCounter becomes 74.
        int step = adjustToggle + 73;
        callCounter = step % 128;
        int parity = step % 2;
        // Interning makes repeated calls return one shared String instance.
        String name = decodeChars('\u1a3d', 0, 39).intern();
        int nextStep = adjustToggle + 57;
        callCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return name;
    }

    @Override
    public final Class getSdkClass() {
        // With callCounter 0, step is 21, which is odd, so the first branch keeps the class and
        // takes no further action.
        int step = callCounter + 21;
        adjustToggle = step % 128;
        Class<AppTracker> sdkClass;
        if ((step % 2 == 0 ? 71 : 93) != 71) {
            sdkClass = AppTracker.class;
        } else {
            sdkClass = AppTracker.class;
            try {
                ((AppTrackerProvider) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int nextStep = callCounter + 11;
        adjustToggle = nextStep % 128;
        if ((nextStep % 2 == 0 ? 7 : 76) != 7) {
            return sdkClass;
        }
        try {
            int trap = 13 / 0;
            return sdkClass;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final SegmentedString.KeyPair getNames() {
        // Step and base + 103 differ by 84, so they always share parity; null is returned only
        // when callCounter is even, which makes both sums odd.
        int base = callCounter;
        int step = base + 19;
        adjustToggle = step % 128;
        if ((step % 2 == 0 ? 88 : 87) != 87) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        base += 103;
        adjustToggle = base % 128;
        if ((base % 2 == 0 ? 81 : 55) != 81) {
            return null;
        }
        try {
            int length = ((Object[]) null).length;
            return null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final ScriptBridge createAdapter(IAgent iAgent) {
        // Example: with adjustToggle 1, step is 108, callCounter becomes 108, nextStep is 195 and
        // adjustToggle becomes 67; 195 is odd, so null is returned.
        int step = adjustToggle + 107;
        int next = callCounter = step % 128;
        int parity = step % 2;
        int nextStep = next + 87;
        adjustToggle = nextStep % 128;
        if ((nextStep % 2 == 0 ? 1 : 0) != 0) {
            try {
                int length = ((Object[]) null).length;
                return null;
            } catch (Throwable e) {
                throw e;
            }
        }
        return null;
    }

    // Decodes an obfuscated string literal by XOR with the key char and a position-dependent mask.
    private static String decodeChars(char charKey, int offset, int limit) {
        // Only callCounter is written inside the loop, so adjustToggle, read as base, stays fixed
        // across all iterations.
        int step = callCounter + 21;
        adjustToggle = step % 128;
        int parity = step % 2;
        // Needs offset + limit to be no larger than payloadBuffer.length, or the read below throws
        // ArrayIndexOutOfBoundsException.
        char[] result = new char[limit];
        int index = 0;
        while ((index < limit ? 1 : 0) == 1) {
            int base = adjustToggle;
            int innerStep = base + 123;
            callCounter = innerStep % 128;
            int innerParity = innerStep % 2;
            // The XOR is evaluated in long because decodeMask is long, then cast to int and to
            // char, keeping 16 bits; at index 0 the mask term is 0, so the char is just
            // payloadBuffer[offset] ^ charKey.
            result[index] = (char) (int) (payloadBuffer[offset + index] ^ index * decodeMask ^ charKey);
            index++;
            int afterStep = base + 125;
            callCounter = afterStep % 128;
            int afterParity = afterStep % 2;
        }
        return new String(result);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
