/*
 * Describes the adapter tied to the FuseSDK class. getSdkClass returns that class, getName builds
 * its name with decodeName from the static tables and interns it, and getNames and createAdapter
 * return null. Each public method first advances the static counters cursor and lastCursor, and
 * the parity of the new value picks a branch, so branch choices depend on the order of earlier
 * calls across all instances.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;
import com.upsight.mediation.FuseSDK;

public final class FuseSpec implements AdapterSpec {
    /**
     * Shared by all instances and kept in 0..127 by the modulo; most methods read one counter, add
     * a constant, and store the result in the other.
     */
    private static int cursor = 0;
    private static int lastCursor = 1;
    /**
     * decodeName reads from byteTable whenever it is non-null and uses shortTable only when
     * byteTable is null.
     */
    private static short[] shortTable;
    private static byte[] byteTable = {};
    /**
     * seedA is added to firstChar to give the first character code, and seedB is added to start to
     * give the table index.
     */
    private static int seedA = -1142517560;
    /**
     * Added to lengthBase in decodeName; a sum of -1 means the length is read from a table
     * instead.
     */
    private static int offset = 45;
    private static int seedB = 565957431;

    @Override
    public final String getName() {
        // Example: with cursor 0 the counter is 5, which is odd, so the else branch passes -106
        // and -46; with offset 45 the length becomes -1, which selects a length read from the
        // table.
        int counter = cursor + 5;
        lastCursor = counter % 128;
        int shortArg;
        int lengthArg;
        if ((counter % 2 == 0 ? 30 : 49) != 49) {
            shortArg = 33;
            lengthArg = 14;
        } else {
            shortArg = -106;
            lengthArg = -46;
        }
        return decodeName(-565957431, (short) shortArg, 1142517659, lengthArg, (byte) 0).intern();
    }

    @Override
    public final Class getSdkClass() {
        int counter = lastCursor + 31;
        cursor = counter % 128;
        Class<FuseSDK> localClass;
        if ((counter % 2 != 0 ? 33 : 34) != 33) {
            localClass = FuseSDK.class;
        } else {
            localClass = FuseSDK.class;
            try {
                int trap = 61 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return localClass;
    }

    @Override
    public final SegmentedString.KeyPair getNames() {
        int counter = cursor + 93;
        int state = lastCursor = counter % 128;
        int parity = counter % 2;
        int next = state + 35;
        cursor = next % 128;
        int nextParity = next % 2;
        // Returns null, which the interface allows, after moving both counters.
        return null;
    }

    @Override
    public final ScriptBridge createAdapter(IAgent agent) {
        int counter = cursor + 1;
        int state = lastCursor = counter % 128;
        int parity = counter % 2;
        int next = state + 111;
        cursor = next % 128;
        int nextParity = next % 2;
        return null;
    }

    // Builds a string from running character deltas read from the byte or short table.
    private static String decodeName(int start, short delta, int firstChar, int lengthBase, byte mask) {
        StringBuilder localStringBuilder = new StringBuilder();
        int base = offset;
        int length = lengthBase + base;
        int zero = 0;
        int position = 1;
        int fromTable;
        if ((length == -1 ? 82 : 26) != 82) {
            fromTable = 0;
        } else {
            int counter = cursor + 25;
            lastCursor = counter % 128;
            int parity = counter % 2;
            fromTable = 1;
        }
        if (fromTable != 0) {
            int counter = cursor + 45;
            int state = counter % 128;
            lastCursor = state;
            int parity = counter % 2;
            byte[] bytes = byteTable;
            if ((bytes != null ? 1 : 0) != 0) {
                state += 91;
                cursor = state % 128;
                int stateParity = state % 2;
                length = (byte) (bytes[seedB + start] + base);
            } else {
                length = (short) (shortTable[seedB + start] + base);
            }
        }
        // A length of zero or less yields an empty string.
        if ((length > 0 ? 0 : 1) == 0) {
            // The index starts near the end of the slice and moves back one entry per character;
            // it starts one entry further when the length itself came from the table.
            int index = start + length - 2 + seedB + (fromTable != 0 ? 1 : zero);
            char current = (char) (firstChar + seedA);
            localStringBuilder.append(current);
            for (; position < length; position++) {
                byte[] bytes = byteTable;
                int nextIndex;
                short step;
                if ((bytes != null ? 14 : 4) != 14) {
                    short[] shorts = shortTable;
                    nextIndex = index - 1;
                    step = (short) (shorts[index] + delta);
                } else {
                    int counter = lastCursor + 55;
                    cursor = counter % 128;
                    int parity = counter % 2;
                    nextIndex = index - 1;
                    step = (byte) (bytes[index] + delta);
                }
                // Each character is the previous one plus the table step XOR mask; with mask 0, as
                // getName passes, this is a plain running sum.
                current += step ^ mask;
                index = nextIndex;
                localStringBuilder.append(current);
            }
        }
        return localStringBuilder.toString();
    }
}
