/*
 * Groups two AdapterSpec implementations for the imported SDK's two package namespaces. Each turns
 * packed constants into interned strings through its own private decode, and uses those strings
 * for the name, the name pair and the bridge built in createAdapter. Like the other providers,
 * every method advances the class's two static counters, each computed from the other modulo 128,
 * so branch choices depend on the order of earlier calls. The two nested classes keep separate
 * counters and tables and share no state.
 */
package com.dralatec.traceback.ads;

import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.dralatec.traceback.IAgent;

/**
 * Adapter providers for the Inneractive SDKs.
 */
public final class SdkProviders {

    /**
     * Inneractive adapter (com.fyber SDK namespace).
     */
    public static final class InneractiveProvider implements AdapterSpec {
        /**
         * Both counters start at 0 or 1 and only ever receive values modulo 128, so they stay
         * within 0..127.
         */
        private static int flagIndex = 1;
        private static int callCount;
        /**
         * decode clones this before each use, so changes made by BlockCipher.process never reach
         * the shared array.
         */
        private static int[] cipherKey = {};

        @Override
        public final String getName() {
            // Chooses the decoded length: with callCount 0, step is 27, which is odd, so the
            // 55-char form is returned; an even step returns the 9-char form.
            int step = callCount + 27;
            flagIndex = step % 128;
            return ((step % 2 == 0 ? 1 : 0) != 1
                    ? decode(new int[]{}, 55)
                    : decode(new int[]{}, 9)).intern();
        }

        @Override
        public final Class getSdkClass() {
            int step = flagIndex + 93;
            callCount = step % 128;
            Class<InneractiveAdManager> sdkClass;
            // Both branches return the same class; only an even step returns directly.
            if ((step % 2 != 0 ? 79 : 16) != 16) {
                sdkClass = InneractiveAdManager.class;
                try {
                    ((InneractiveProvider) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                sdkClass = InneractiveAdManager.class;
            }
            return sdkClass;
        }

        @Override
        public final SegmentedString.KeyPair getNames() {
            // Both strings are decoded before the counters move, so the pair's content does not
            // depend on counter state.
            SegmentedString.KeyPair pair = new SegmentedString.KeyPair(decode(new int[]{}, 25)
                    .intern(), decode(new int[]{}, 3).intern());
            int step = flagIndex + 113;
            callCount = step % 128;
            if ((step % 2 != 0 ? 33 : 88) != 88) {
                try {
                    int length = ((Object[]) null).length;
                    return pair;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return pair;
        }

        @Override
        public final ScriptBridge createAdapter(IAgent iAgent) {
            // The bridge is built before the parity check and receives the agent unchanged; with
            // flagIndex 1, step is 102, which is even, so it is returned directly.
            InneractiveBridges.Current bridge = new InneractiveBridges.Current(decode(new int[]{}, 13).intern(), iAgent);
            int step = flagIndex + 101;
            callCount = step % 128;
            if ((step % 2 != 0 ? 0 : 1) != 0) {
                return bridge;
            }
            try {
                int trap = 27 / 0;
                return bridge;
            } catch (Throwable e) {
                throw e;
            }
        }

        // Decodes an obfuscated string literal packed as pairs of ints, four chars per block.
        private static String decode(int[] packed, int length) {
            // Each pair of ints holds one 4-char block: the high and low 16 bits of packed[i],
            // then those of packed[i + 1].
            char[] block = new char[4];
            // Holds two chars per int; the loop reads packed[i + 1], so packed.length must be
            // even.
            char[] output = new char[packed.length << 1];
            int[] key = cipherKey.clone();
            int step = callCount + 89;
            flagIndex = step % 128;
            int parity = step % 2;
            // Example: with packed.length 4 there are two blocks, at i = 0 and i = 2; the second
            // is written to output[4..7].
            for (int i = 0; (i < packed.length ? 0 : 1) != 1; i += 2) {
                int innerStep = flagIndex + 117;
                callCount = innerStep % 128;
                int innerParity = innerStep % 2;
                block[0] = (char) (packed[i] >> 16);
                block[1] = (char) packed[i];
                int next = i + 1;
                block[2] = (char) (packed[next] >> 16);
                block[3] = (char) packed[next];
                // Works on block in place with the running key copy, so each block is processed
                // with whatever key state the previous block left behind.
                BlockCipher.process(block, key, false);
                int offset = i << 1;
                output[offset] = block[0];
                output[offset + 1] = block[1];
                output[offset + 2] = block[2];
                output[offset + 3] = block[3];
            }
            // Keeps only the first length chars; length may not exceed 2 * packed.length, or the
            // String constructor throws.
            return new String(output, 0, length);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Inneractive adapter (com.inneractive SDK namespace).
     */
    public static final class InneractiveLegacyProvider implements AdapterSpec {
        private static int flagIndex = 1;
        private static int callCount;
        /**
         * Read only when byteTable is null; while byteTable is non-null every lookup uses the byte
         * table.
         */
        private static short[] shortTable;
        private static byte[] byteTable = {};
        /**
         * Added to the first argument of decode to form the first output char.
         */
        private static int charBase = -1580431799;
        /**
         * Added to decode's length argument to give the number of chars produced: for getName, -64
         * + 112 = 48.
         */
        private static int lengthBase = 112;
        /**
         * Cancels the large negative index arguments: -2138392467 + 2138392467 = 0, so getName's
         * index maps to table position 0.
         */
        private static int tableOffset = 2138392467;

        @Override
        public final String getName() {
            int step = flagIndex + 25;
            callCount = step % 128;
            int parity = step % 2;
            String name = decode(-2138392467, (short) 0, 1580431898, -64, (byte) -68).intern();
            int nextStep = flagIndex + 59;
            callCount = nextStep % 128;
            if ((nextStep % 2 != 0 ? 1 : 0) != 0) {
                try {
                    int length = ((Object[]) null).length;
                    return name;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return name;
        }

        @Override
        public final Class getSdkClass() {
            int step = callCount + 113;
            flagIndex = step % 128;
            Class<com.inneractive.api.ads.sdk.InneractiveAdManager> sdkClass;
            if ((step % 2 == 0 ? 0 : 1) != 1) {
                sdkClass = com.inneractive.api.ads.sdk.InneractiveAdManager.class;
                try {
                    int trap = 2 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                sdkClass = com.inneractive.api.ads.sdk.InneractiveAdManager.class;
            }
            return sdkClass;
        }

        @Override
        public final SegmentedString.KeyPair getNames() {
            // Both strings are decoded before the counters move; the second call uses a different
            // index, start and mask, so the two members are built independently.
            SegmentedString.KeyPair pair = new SegmentedString.KeyPair(decode(-2138392420, (short) 0, 1580431898, -87, (byte) -14).intern(),
                    decode(-2138392396, (short) 0, 1580431848, -109, (byte) -60).intern());
            int step = flagIndex + 89;
            callCount = step % 128;
            int parity = step % 2;
            return pair;
        }

        @Override
        public final ScriptBridge createAdapter(IAgent iAgent) {
            // The decoded string and the caller's agent go straight into the bridge; the counter
            // update after it does not affect the result.
            InneractiveBridges.Legacy bridge = new InneractiveBridges.Legacy(decode(-2138392394, (short) 0, 1580431904, -99, (byte) 111).intern(), iAgent);
            int step = callCount + 53;
            flagIndex = step % 128;
            int parity = step % 2;
            return bridge;
        }

        // Decodes an obfuscated string literal as a running sum of table deltas.
        private static String decode(int index, short delta, int first, int length, byte mask) {
            StringBuilder builder = new StringBuilder();
            // If length + lengthBase comes to exactly -1, the count is instead read from the table
            // at tableOffset + index, and the walk later starts one slot further on.
            int base = lengthBase;
            int count = length + base;
            int lookup;
            if (count == -1) {
                lookup = 1;
            } else {
                int step = flagIndex + 35;
                callCount = step % 128;
                int parity = step % 2;
                lookup = 0;
            }
            if (lookup != 0) {
                byte[] bytes = byteTable;
                if (bytes != null) {
                    count = (byte) (bytes[tableOffset + index] + base);
                } else {
                    count = (short) (shortTable[tableOffset + index] + base);
                }
            }
            // A zero or negative count skips the body and returns an empty string.
            if ((count > 0 ? 1 : 0) == 1) {
                int step = callCount + 49;
                flagIndex = step % 128;
                int position;
                int adjust;
                // The starting position depends on the parity of step; on the odd path it is index
                // + count - 2 + tableOffset, which for getName is 0 + 48 - 2 = 46.
                if (step % 2 == 0) {
                    position = (index >>> count) / 5 % tableOffset;
                    if (lookup == 0) {
                        adjust = 0;
                    } else {
                        adjust = 1;
                    }
                } else {
                    position = index + count - 2 + tableOffset;
                    if (lookup == 0) {
                        adjust = 0;
                    } else {
                        adjust = 1;
                    }
                }
                int cursor = position + adjust;
                // The first char comes straight from first + charBase; every later char is built
                // from the one before it.
                char current = (char) (first + charBase);
                builder.append(current);
                // Walks the table backwards from cursor, one entry per char, so count - 1 entries
                // at positions cursor, cursor - 1, and so on must exist.
                for (int i = 1; (i < count ? 23 : 66) == 23; i++) {
                    byte[] bytes = byteTable;
                    int nextCursor;
                    short value;
                    if ((bytes != null ? 1 : 0) != 1) {
                        short[] shorts = shortTable;
                        nextCursor = cursor - 1;
                        value = (short) (shorts[cursor] + delta);
                    } else {
                        int innerStep = flagIndex + 53;
                        callCount = innerStep % 128;
                        int innerParity = innerStep % 2;
                        nextCursor = cursor - 1;
                        value = (byte) (bytes[cursor] + delta);
                    }
                    // Each table entry plus delta, XORed with mask, is added to the previous char;
                    // the compound assignment narrows to char, so the sum wraps modulo 65536.
                    current += value ^ mask;
                    cursor = nextCursor;
                    builder.append(current);
                }
            }
            return builder.toString();
        }
    }
}
