/*
 * Describes the adapter tied to the Fyber class, with its name, its name pair and its bridge name
 * all produced by decode from the shared table. createAdapter wraps the decoded name and the
 * caller's agent in a FyberNetworkAdapter. decode takes a slice of the table and applies up to
 * four steps in a fixed order: flag-driven expansion, left rotation, reversal and subtraction of a
 * delta. The static counters cursor and lastCursor are moved by each call, and their parity picks
 * branches.
 */
package com.dralatec.traceback.ads;

import com.fyber.Fyber;
import com.dralatec.traceback.IAgent;

public final class FyberSpec implements AdapterSpec {
    private static int cursor = 1;
    private static int lastCursor = 0;
    /**
     * Source characters that decode copies its slices from.
     */
    private static char[] table = {};

    @Override
    public final String getName() {
        // The counter's parity only chooses whether decode reverses its output.
        int counter = lastCursor + 109;
        cursor = counter % 128;
        String str = ((counter % 2 == 0 ? 49 : 48) != 48
                ? decode(false, new int[0], "")
                : decode(true, new int[0], "")).intern();
        int next = lastCursor + 49;
        cursor = next % 128;
        if ((next % 2 == 0 ? 36 : 31) != 31) {
            try {
                int trap = 4 / 0;
                return str;
            } catch (Throwable e) {
                throw e;
            }
        }
        return str;
    }

    @Override
    public final Class getSdkClass() {
        int counter = lastCursor + 101;
        cursor = counter % 128;
        Class<Fyber> localClass;
        if ((counter % 2 == 0 ? 51 : 36) != 51) {
            localClass = Fyber.class;
        } else {
            localClass = Fyber.class;
            try {
                ((FyberSpec) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int next = lastCursor + 115;
        cursor = next % 128;
        int parity = next % 2;
        return localClass;
    }

    @Override
    public final SegmentedString.KeyPair getNames() {
        // Both names come from the same parameters and differ only in whether the result is
        // reversed.
        String str1 = decode(false, new int[0], "").intern();
        String str2 = decode(true, new int[0], "").intern();
        SegmentedString.KeyPair localKeyPair = new SegmentedString.KeyPair(str1, str2);
        int counter = lastCursor + 11;
        cursor = counter % 128;
        if ((counter % 2 == 0 ? 1 : 0) != 1) {
            return localKeyPair;
        }
        try {
            ((FyberSpec) null).superHashCode();
            return localKeyPair;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final ScriptBridge createAdapter(IAgent agent) {
        // The bridge gets the reversed decoded name and the caller's agent.
        FyberNetworkAdapter bridge = new FyberNetworkAdapter(decode(true, new int[0], "").intern(), agent);
        int counter = lastCursor + 43;
        cursor = counter % 128;
        int parity = counter % 2;
        return bridge;
    }

    // Decodes a slice of the table using per-character flag bits, rotation, reversal and a shift.
    private static String decode(boolean reverse, int[] params, String flags) {
        try {
            Object flagSource = flags;
            if (flags != null) {
                int counter = cursor + 37;
                lastCursor = counter % 128;
                if (counter % 2 != 0) {
                    flagSource = flags.getBytes("");
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    flagSource = flags.getBytes("");
                }
            }
            // Null flags leave flagBytes null, which skips the per-character step below.
            byte[] flagBytes = (byte[]) flagSource;
            int index = 0;
            // params holds offset, length, delta and rotation in that order, so it needs at least
            // four entries.
            int offset = params[0];
            int length = params[1];
            int delta = params[2];
            int rotation = params[3];
            char[] source = table;
            char[] chars = new char[length];
            System.arraycopy(source, offset, chars, 0, length);
            if (flagBytes != null) {
                char[] decoded = new char[length];
                char previous = '\0';
                for (int i = 0; i < length; i++) {
                    // Each output is twice the source character, plus one where the flag byte is
                    // 1, minus the previous output. For example, source 3,5 with flags 1,0 gives 7
                    // and then 10-7=3.
                    if ((flagBytes[i] == 1 ? 1 : 0) != 1) {
                        decoded[i] = (char) ((chars[i] << 1) - previous);
                    } else {
                        decoded[i] = (char) ((chars[i] << 1) + 1 - previous);
                    }
                    previous = decoded[i];
                }
                chars = decoded;
            }
            // Rotates left by rotation. For length 5 and rotation 2, abcde becomes cdeab because
            // the first two characters move to the end.
            if ((rotation > 0 ? 30 : 66) != 66) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
            }
            // Reversal runs after rotation, so swapping the two steps would change the result.
            if (reverse) {
                int step = lastCursor + 103;
                cursor = step % 128;
                int stepParity = step % 2;
                char[] reversed = new char[length];
                int position = 0;
                while (position < length) {
                    int inner = cursor + 57;
                    lastCursor = inner % 128;
                    if (inner % 2 != 0) {
                        reversed[position] = chars[length % position << 0];
                        position += 111;
                        continue;
                    }
                    reversed[position] = chars[length - position - 1];
                    position++;
                }
                chars = reversed;
            }
            // A positive delta is subtracted from every character as the last step; zero or a
            // negative delta leaves the characters unchanged.
            if ((delta > 0 ? 65 : 35) == 65) {
                int step = cursor + 109;
                lastCursor = step % 128;
                int stepParity = step % 2;
                for (; index < length; index++) {
                    chars[index] -= params[2];
                }
            }
            return new String(chars);
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged, including checked ones such as the
            // UnsupportedEncodingException that getBytes declares.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable escape without a throws clause. The
        // RuntimeException return type exists only so callers can write throw sneakyThrow(...).
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
