/*
 * Describes one SDK integration through the AdapterSpec methods. The name, both members of the
 * name pair and the bridge's string argument all come from decodeWithTransform, which slices
 * payloadBuffer and then applies up to four optional steps in a fixed order: bit expansion,
 * rotation, reversal and subtraction. Every method also advances the two static counters modulo
 * 128, and in getName the parity of that counter decides whether the name is returned directly.
 * Any failure inside the decoder, checked or not, reaches the caller unwrapped through rethrow.
 */
package com.dralatec.traceback.ads;

import com.lifestreet.android.lsmsdk.SlotController;
import com.dralatec.traceback.IAgent;

public final class SlotControllerProvider implements AdapterSpec {
    private static int callCounter;
    private static int adjustToggle = 1;
    private static char[] payloadBuffer = {};

    @Override
    public final String getName() {
        // With callCounter 0, step is 7 and adjustToggle becomes 7; getName's return path depends
        // on the parity of callCounter + 121.
        int step = callCounter + 7;
        adjustToggle = step % 128;
        int parity = step % 2;
        String name = decodeWithTransform(false, new int[]{},
                "")
                .intern();
        int nextStep = callCounter + 121;
        adjustToggle = nextStep % 128;
        if ((nextStep % 2 == 0 ? 1 : 0) != 1) {
            return name;
        }
        try {
            int trap = 35 / 0;
            return name;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final Class getSdkClass() {
        int base = callCounter;
        int step = base + 93;
        adjustToggle = step % 128;
        int parity = step % 2;
        // Both counter updates read the same base value, so the second one overwrites the first.
        Class<SlotController> sdkClass = SlotController.class;
        int nextStep = base + 91;
        adjustToggle = nextStep % 128;
        int nextParity = nextStep % 2;
        return sdkClass;
    }

    @Override
    public final SegmentedString.KeyPair getNames() {
        // Each member is decoded by its own call, and the two strings are interned.
        SegmentedString.KeyPair keyPair = new SegmentedString.KeyPair(
                decodeWithTransform(false, new int[]{}, "").intern(),
                decodeWithTransform(false, new int[]{}, "").intern()
        );
        int step = callCounter + 87;
        adjustToggle = step % 128;
        int parity = step % 2;
        return keyPair;
    }

    @Override
    public final ScriptBridge createAdapter(IAgent iAgent) {
        // The decoded string and the agent are passed to the bridge before the counters move.
        LifestreetBridge bridge = new LifestreetBridge(decodeWithTransform(false, new int[]{}, "").intern(),
                iAgent);
        int step = callCounter + 35;
        adjustToggle = step % 128;
        int parity = step % 2;
        return bridge;
    }

    // Decodes an obfuscated string literal: optional bit expansion, rotation, reversal and shift.
    private static String decodeWithTransform(boolean reverse, int[] params, String input) {
        try {
            byte[] bytes = null;
            if (input != null) {
                int step = callCounter + 35;
                adjustToggle = step % 128;
                int parity = step % 2;
                bytes = input.getBytes("");
            }
            // params must hold at least four entries: offset and length of the slice of
            // payloadBuffer, then the subtraction amount and the rotation width.
            int offset = params[0];
            int length = params[1];
            int mode = params[2];
            int window = params[3];
            char[] source = payloadBuffer;
            char[] buffer = new char[length];
            System.arraycopy(source, offset, buffer, 0, length);
            if (bytes != null) {
                char[] derived = new char[length];
                char previous = '\0';
                // Each output char is twice the source char, plus 1 where the byte is 1, minus the
                // previous output char; bytes must be at least length long.
                for (int i = 0; (i < length ? 5 : 81) != 81; i++) {
                    if (bytes[i] == 1) {
                        derived[i] = (char) ((buffer[i] << 1) + 1 - previous);
                    } else {
                        derived[i] = (char) ((buffer[i] << 1) - previous);
                    }
                    previous = derived[i];
                }
                buffer = derived;
            }
            // Rotates left by window: for length 5 and window 2, abcde becomes cdeab; window must
            // not exceed length, or split goes negative and arraycopy throws.
            if (window > 0) {
                int step = adjustToggle + 83;
                callCounter = step % 128;
                int parity = step % 2;
                char[] reorder = new char[length];
                System.arraycopy(buffer, 0, reorder, 0, length);
                int split = length - window;
                System.arraycopy(reorder, 0, buffer, split, window);
                System.arraycopy(reorder, window, buffer, 0, split);
            }
            // Every shown caller passes false, so this block is not reached from these methods.
            if ((reverse ? 54 : 3) != 3) {
                char[] reversed = new char[length];
                int step = adjustToggle + 89;
                callCounter = step % 128;
                int parity = step % 2;
                int index = 0;
                while ((index < length ? 66 : 76) == 66) {
                    int innerStep = adjustToggle + 21;
                    callCounter = innerStep % 128;
                    if (innerStep % 2 != 0) {
                        reversed[index] = buffer[length - index - 1];
                        index += 37;
                        continue;
                    }
                    reversed[index] = buffer[length - index - 1];
                    index++;
                }
                buffer = reversed;
            }
            // Subtracts params[2] (the same value as mode) from each char, with char arithmetic
            // wrapping modulo 65536.
            if (mode > 0) {
                int step = adjustToggle + 41;
                callCounter = step % 128;
                for (int i = 0; (i < length ? 0 : 1) == 0; i++) {
                    buffer[i] -= params[2];
                }
            }
            return new String(buffer);
        } catch (Throwable thrown) {
            // The call's return type lets this statement be written as a throw, so the compiler
            // sees the method end even though rethrow never returns.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time and never checked, so the original throwable is
        // thrown as is; T is inferred as RuntimeException at the call site, so no throws clause is
        // needed.
        throw (T) thrown;
    }
}
