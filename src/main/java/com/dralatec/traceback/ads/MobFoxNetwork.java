/*
 * Describes one ad network; getName and getSdkClass return values, while getNames and
 * createAdapter return null whenever they return normally. getName builds its text with decode,
 * which produces a running char sum: it starts from start + key1, then walks a static table
 * backwards and adds each entry, shifted by delta and xored with mask, to the previous char. The
 * methods and decode write the static counters counter and lastOp, each modulo 128.
 */
package com.dralatec.traceback.ads;

import com.mobfox.sdk.logging.MobFoxReport;
import com.dralatec.traceback.IAgent;

public final class MobFoxNetwork implements AdapterSpec {
    @Override
    public final String getName() {
        int step = counter + 1;
        lastOp = step % 128;
        int parity = step % 2;
        String name = decode(1237078380, (short) -10, -300966358, -69, (byte) 0).intern();
        int after = counter + 25;
        lastOp = after % 128;
        if (after % 2 != 0) {
            // throws ArithmeticException on purpose
            int fail = 82 / 0;
            return name;
        }
        return name;
    }

    @Override
    public final Class getSdkClass() {
        // Both steps start from the same counter snapshot, so the first write to lastOp is
        // overwritten: from counter 1, lastOp ends as 102.
        int current = counter;
        int step = current + 11;
        lastOp = step % 128;
        int parity = step % 2;
        Class<MobFoxReport> sdkClass = MobFoxReport.class;
        int after = current + 101;
        lastOp = after % 128;
        int afterParity = after % 2;
        return sdkClass;
    }

    @Override
    public final SegmentedString.KeyPair getNames() {
        int step = lastOp + 1;
        counter = step % 128;
        if (step % 2 == 0) {
            // throws NullPointerException on purpose
            ((MobFoxNetwork) null).superHashCode();
        }
        return null;
    }

    @Override
    public final ScriptBridge createAdapter(IAgent agent) {
        int step = counter + 47;
        // wrapped carries the new lastOp into the next step: from counter 1, lastOp becomes 48 and
        // counter 67.
        int wrapped = step % 128;
        lastOp = wrapped;
        if (step % 2 != 0) {
            // throws NullPointerException on purpose
            int length = ((Object[]) null).length;
        }
        wrapped += 19;
        counter = wrapped % 128;
        int parity = wrapped % 2;
        return null;
    }

    // Counters whose parity decides whether a call fails on purpose.
    private static int counter = 1;

    private static int lastOp = 0;

    /**
     * byteTable is read whenever it is not null; shortTable is used only when byteTable is null.
     */
    private static byte[] byteTable = {};

    private static short[] shortTable = (short[])null;

    private static int key1 = 300966457;

    private static int key2 = 104;

    private static int key3 = -1237078380;
    /**
     * length is lengthSeed + key2, except that a sum of -1 means the length is read from the table
     * entry at key3 + offset.
     */
    static private String decode(int offset, short delta, int start, int lengthSeed, byte mask) {
        StringBuilder stringBuilder = new StringBuilder();
        int base = key2;
        int length = lengthSeed + base;
        boolean lookup;
        if (length == -1) {
            int step = lastOp + 27;
            counter = step % 128;
            int parity = step % 2;
            lookup = true;
        } else {
            lookup = false;
        }
        if (lookup) {
            byte[] bytes = byteTable;
            if (bytes != null) {
                // The cast to byte or short wraps the sum, so a table entry can produce a negative
                // length, which gives an empty result.
                length = (byte) (bytes[key3 + offset] + base);
            } else {
                length = (short) (shortTable[key3 + offset] + base);
            }
        }
        // A zero or negative length returns an empty string.
        if (length > 0) {
            // Index of the entry for the last char; reading runs downwards. With key3 + offset at
            // 10 and length 3, entries 11 and 10 are read, or 12 and 11 when the length came from
            // entry 10.
            int position = offset + length - 2 + key3;
            int adjust;
            if (!lookup) {
                adjust = 0;
            } else {
                int step = lastOp + 7;
                counter = step % 128;
                int parity = step % 2;
                adjust = 1;
            }
            int index = position + adjust;
            // The first char comes straight from start + key1; every later char adds to the one
            // before it, so one changed entry shifts all chars after it.
            char current = (char) (start + key1);
            stringBuilder.append(current);
            for (int k = 1; k < length; k++) {
                byte[] bytes = byteTable;
                int nextIndex;
                if (bytes == null) {
                    short[] shorts = shortTable;
                    nextIndex = index - 1;
                    // The cast applies to entry + delta, that result is xored with the
                    // sign-extended mask and added to current, and the char type wraps the sum to
                    // 16 bits; current 100, entry 5, delta 1 and mask 0 give 106.
                    current += (short) (shorts[index] + delta) ^ mask;
                    int step = lastOp + 99;
                    counter = step % 128;
                    int parity = step % 2;
                } else {
                    int step = counter + 73;
                    lastOp = step % 128;
                    int parity = step % 2;
                    nextIndex = index - 1;
                    current += (byte) (bytes[index] + delta) ^ mask;
                }
                index = nextIndex;
                stringBuilder.append(current);
            }
        }
        return stringBuilder.toString();
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
