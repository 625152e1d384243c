/*
 * Describes one ad network to the adapter layer: a display name, the SDK class, a pair of names
 * and a bridge bound to an agent. Every text value comes from decode, which copies a slice of a
 * static char table and then applies, in this order, an optional chained bit pass, a left
 * rotation, a reversal and a subtraction. The public methods and decode all write the static
 * counters counter and lastOp, each kept in 0..127 by the modulo, so what later parity checks see
 * depends on the order of calls across the class.
 */
package com.dralatec.traceback.ads;

import com.inmobi.sdk.InMobiSdk;
import com.dralatec.traceback.IAgent;

public final class InMobiNetwork implements AdapterSpec {
    @Override
    public final String getName() {
        int step = lastOp + 31;
        counter = step % 128;
        return (step % 2 != 0
                ? decode(true, new int[]{}, "")
                : decode(false, new int[]{}, "")).intern();
    }

    @Override
    public final Class getSdkClass() {
        int step = counter + 103;
        lastOp = step % 128;
        Class<InMobiSdk> sdkClass;
        if (step % 2 != 0) {
            sdkClass = InMobiSdk.class;
            // throws ArithmeticException on purpose
            int fail = 43 / 0;
        } else {
            sdkClass = InMobiSdk.class;
        }
        return sdkClass;
    }

    @Override
    public final SegmentedString.KeyPair getNames() {
        // Both names are decoded before the counter update, the first with reversal turned on and
        // the second with it off.
        SegmentedString.KeyPair names = new SegmentedString.KeyPair(decode(true, new int[]{}, "").intern(),
                                           decode(false, new int[]{}, "").intern());
        int step = lastOp + 67;
        counter = step % 128;
        int parity = step % 2;
        return names;
    }

    @Override
    public final ScriptBridge createAdapter(IAgent agent) {
        // Each call builds a new bridge from the decoded name and the caller's agent.
        InMobiAdBridge bridge = new InMobiAdBridge(decode(false, new int[]{}, "").intern(), agent);
        int step = counter + 27;
        lastOp = step % 128;
        if (step % 2 != 0) {
            // throws NullPointerException on purpose
            ((InMobiNetwork) null).superHashCode();
            return bridge;
        }
        return bridge;
    }

    // Counters whose parity decides whether a call fails on purpose.
    private static int counter = 1;

    private static int lastOp = 0;

    private static char[] table = {};

    /**
     * modLengths must hold at least four ints: table offset, output length, amount to subtract and
     * rotation. Any failure, including the checked exception getBytes can raise, leaves through
     * sneakyThrow unwrapped.
     */
    static private String decode(boolean transFlag, int[] modLengths, String data) {
        try {
            byte[] modEncoding = data != null ? data.getBytes("") : null;
            int tableOffset = modLengths[0];
            int strLength = modLengths[1];
            int modifier = modLengths[2];
            int shift = modLengths[3];
            char[] xlatBuf = table;
            char[] outBuffer = new char[strLength];
            // The range tableOffset..tableOffset+strLength must lie inside table, or arraycopy
            // throws.
            System.arraycopy(xlatBuf, tableOffset, outBuffer, 0, strLength);
            if (modEncoding != null) {
                int step = lastOp + 115;
                counter = step % 128;
                char[] newBuf = new char[strLength];
                // Each char becomes twice the table char plus its bit, minus the previous result,
                // so every char depends on all before it; with prevMod 0, table char 5 and bit 1
                // give 11, then table char 7 and bit 0 give 14 - 11 = 3. modEncoding needs at
                // least strLength bytes.
                char prevMod = (char) (step % 2 == 0 ? 1 : 0);
                for (int offset = 0; offset < strLength; offset++) {
                    if (modEncoding[offset] == 1) {
                        newBuf[offset] = (char) ((outBuffer[offset] << 1) + 1 - prevMod);
                    } else {
                        newBuf[offset] = (char) ((outBuffer[offset] << 1) - prevMod);
                    }
                    prevMod = newBuf[offset];
                }
                int after = counter + 31;
                lastOp = after % 128;
                int afterParity = after % 2;
                outBuffer = newBuf;
            }
            // Rotates left by shift, which must not exceed strLength: with length 5 and shift 2,
            // abcde becomes cdeab.
            if (shift > 0) {
                char[] shiftedBuf = new char[strLength];
                System.arraycopy(outBuffer, 0, shiftedBuf, 0, strLength);
                System.arraycopy(shiftedBuf, 0, outBuffer, strLength - shift, shift);
                System.arraycopy(shiftedBuf, shift, outBuffer, 0, strLength - shift);
            }
            if (transFlag) {
                int step = counter + 53;
                lastOp = step % 128;
                if (step % 2 != 0) {}
                char[] tmp = new char[strLength];
                for (int offset = 0; offset < strLength; offset++) {
                    tmp[offset] = outBuffer[(strLength - offset) - 1];
                }
                outBuffer = tmp;
            }
            // char arithmetic wraps, so a char 3 minus modifier 5 becomes 65534.
            if (modifier > 0) {
                for (int head = 0; head < strLength; head++) {
                    outBuffer[head] -= modifier;
                }
            }
            String outStr = new String(outBuffer);
            return outStr;
        } catch (Throwable x) {
            throw sneakyThrow(x);
        }
    }

    /**
     * The cast to T is erased and never checked, so a checked Throwable can leave a method that
     * declares none; the RuntimeException return type only lets callers write throw
     * sneakyThrow(x).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable toss) throws T {
        throw (T) toss;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
