/*
 * Supplies the Flurry SDK class, a name, a name pair and a FlurryBridge adapter through the
 * AdapterSpec methods, building each string through decode. The static counter and lastSlot fields
 * are shared by every method and by decode: each step adds a constant, keeps the sum modulo 128
 * and tests its parity. Because of this shared state, which branches run depends on the order of
 * earlier calls.
 */
package com.dralatec.traceback.ads;

import com.flurry.android.FlurryAgent;
import com.dralatec.traceback.IAgent;
import com.dralatec.traceback.ads.SegmentedString.KeyPair;

public final class FlurryProvider implements AdapterSpec {
    private static int counter;
    private static int lastSlot = 1;
    private static char[] encodedChars = "".toCharArray();

    @Override
    public final String getName() {
        // With counter at 0 and lastSlot at 1, i is 81, so lastSlot becomes 81; i2 is then 91,
        // which is odd, so the branch below is skipped and the name is returned.
        int i = counter + 81;
        lastSlot = i % 128;
        String name = decode(!(i % 2 == 0), new int[0], null).intern();
        int i2 = counter + 91;
        lastSlot = i2 % 128;
        // When i2 is even, superHashCode is called on a null reference, which throws
        // NullPointerException before the return.
        if ((i2 % 2 == 0 ? 'Y' : '0') != '0') {
            ((FlurryProvider) null).superHashCode();
        }
        return name;
    }


    @Override
    public final Class getSdkClass() {
        int i = lastSlot;
        int i2 = i + 35;
        counter = i2 % 128;
        int i3 = i2 % 2;
        Class sdkClass = FlurryAgent.class;
        i += 67;
        counter = i % 128;
        // Starting from lastSlot 1, i2 is 36 and i becomes 68, which is even, so 'F' is chosen and
        // the null-array access is skipped.
        if ((i % 2 != 0 ? (char) 2 : 'F') != 'F') {
            int length = ((Object[]) null).length;
        }
        return sdkClass;
    }


    @Override
    public final KeyPair getNames() {
        // Both halves are decoded with the reverse flag set and a non-null string, so the
        // bit-combining step runs.
        KeyPair names = new KeyPair(decode(true, new int[0], "").intern(), decode(true, new int[0], "").intern());
        int i = lastSlot + 107;
        counter = i % 128;
        int i2 = i % 2;
        return names;
    }


    @Override
    public final ScriptBridge createAdapter(IAgent agent) {
        // The bridge receives the decoded string and the caller's agent.
        FlurryBridge bridge = new FlurryBridge(decode(true, new int[0], "").intern(), agent);
        int i = counter + 89;
        lastSlot = i % 128;
        if ((i % 2 == 0 ? ' ' : '\'') == ' ') {
            ((FlurryProvider) null).superHashCode();
        }
        return bridge;
    }

    // Decodes an obfuscated string from the character table
    private static String decode(boolean flag, int[] iArr, String str) {
        try {
            Object obj = str;
            if ((str != null ? (char) 12 : 'T') != 'T') {
                int i = lastSlot + 11;
                counter = i % 128;
                int i2 = i % 2;
                obj = str.getBytes("");
            }
            // A null str leaves src null, which skips the bit-combining step below.
            byte[] src = (byte[]) obj;
            // iArr is read as offset, length, shift and rotation, in that order; offset plus
            // length must fit inside encodedChars.
            int offset = iArr[0];
            final int length = iArr[1];
            int shift = iArr[2];
            int rotation = iArr[3];
            char[] dest = new char[length];
            System.arraycopy(encodedChars, offset, dest, 0, length);

            if (src != null) {
                char[] tmp = new char[length];
                char last = 0;
                for (int idx = 0; idx < length; idx++) {
                    if (src[idx] == 1) {
                        final int i = lastSlot + 105;
                        counter = i % 128;
                        final int i2 = i % 2;
                        // Each char becomes twice the table char plus the flag bit, minus the
                        // previous output char; table chars 3 then 5 with flags 1 then 0 give
                        // outputs 7 then 3.
                        tmp[idx] = (char) ((dest[idx] << 1) + 1 - last);
                    } else {
                        tmp[idx] = (char) ((dest[idx] << 1) - last);
                    }
                    last = tmp[idx];
                }
                dest = tmp;
            }

            // Rotating
            if (rotation > 0) {
                char[] tmp = new char[length];
                System.arraycopy(dest, 0, tmp, 0, length);
                // Rotates left by rotation, which must not exceed length; with length 5 and
                // rotation 2, "abcde" becomes "cdeab".
                int split = length - rotation;
                System.arraycopy(tmp, 0, dest, split, rotation);
                System.arraycopy(tmp, rotation, dest, 0, split);
            }

            if (flag) {
                final int i = lastSlot + 85;
                counter = i % 128;
                final int i2 = i % 2;
                char[] tmp = new char[length];

                for (int idx = 0; idx < length; idx++) {
                    final int i4 = counter + 121;
                    lastSlot = i4 % 128;
                    final int i5 = i4 % 2;

                    // Reverses the order, so the last char comes first.
                    tmp[idx] = dest[length - idx - 1];
                }
                dest = tmp;
            }

            if (shift > 0) {
                final int i = lastSlot + 119;
                counter = i % 128;
                int idx = 0;
                // When i is odd, the first char keeps its value and only the later chars are
                // lowered by the shift.
                if (i % 2 != 0) {
                    idx = 1;
                }
                for (; idx < length; idx++) {
                    dest[idx] -= iArr[2];
                }
            }

            return new String(dest);
        } catch (Throwable undeclared) {
            // Rethrows checked exceptions, such as those from getBytes, although decode declares
            // none.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // Casting to the inferred type parameter lets a checked throwable escape without a
        // matching throws clause.
        throw (E) thrown;
    }

    // Invoked on a null reference to throw a NullPointerException
    private int superHashCode() {
        return super.hashCode();
    }
}
