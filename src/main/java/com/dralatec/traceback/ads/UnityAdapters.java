/*
 * Provides three AdapterSpec implementations, one each for the UnityAds class, AdUnitActivity and
 * UnityServices. Each reports its SDK class, a name and an optional name pair built by its own
 * private text decoder, and a ScriptBridge bound to an IAgent. Each nested class keeps its own
 * static callCounter/lastState pair, kept in 0..127 by the modulo, shared by all its instances and
 * methods. Every call advances these counters, and their parity picks between branches, so results
 * and side effects depend on which methods ran before.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;
import com.unity3d.ads.adunit.AdUnitActivity;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.UnityServices;

/**
 * Adapter for UnityAds SDK
 */

public final class UnityAdapters {

    /**
     * Reports UnityAds as its SDK class. Its name comes from decodeStringWithFlags; getNames and
     * createAdapter return null.
     */
    public static final class UnityAdsAdapter implements AdapterSpec {

        /**
         * @see AdapterSpec#getName
         */
        @Override
        public String getName() {
            int i = lastState + 85;
            callCounter = i % 128;
            // Both arms pass identical arguments, so the counter parity does not change the
            // decoded text.
            return (i % 2 != 0
                    ? decodeStringWithFlags(true, new int[]{}, "")
                    : decodeStringWithFlags(true, new int[]{}, ""))
                    .intern();
        }

        /**
         * @see AdapterSpec#getSdkClass
         */
        @Override
        public Class getSdkClass() {
            int i = callCounter;
            lastState = (i + 35) % 128;
            Class c = UnityAds.class;
            // This overwrites the value stored two lines above, so only callCounter plus 117,
            // modulo 128, is kept; with callCounter at 0, lastState becomes 117.
            lastState = (i + 117) % 128;
            return c;
        }

        /**
         * @see AdapterSpec#getNames
         */
        @Override
        public SegmentedString.KeyPair getNames() {
            int i = lastState;
            callCounter = (i + 57) % 128;
            callCounter = (i + 91) % 128;

            // No name pair is offered; the call only advances the counters.
            return null;
        }

        /**
         * @see AdapterSpec#createAdapter
         */
        @Override
        public ScriptBridge createAdapter(IAgent agent) {
            callCounter = (lastState + 75) % 128;
            lastState = (callCounter + 87) % 128;

            return null;
        }

        // Parity counters that select the branches above and below
        private static int callCounter = 0;
        private static int lastState = 1;

        private static char[] charTable = {
        };

        /**
         * Builds text in four steps, each optional except the first: copy a slice of charTable,
         * rebuild it using per-position bits taken from flagSource, rotate it left, and reverse it
         * when clearNoise is set. A fixed amount is then subtracted from each char.
         */
        private static String decodeStringWithFlags(boolean clearNoise, int[] arrayInfo, String flagSource) {
            try {
                byte[] additionalTable = null;
                if (flagSource != null) {
                    int state = lastState + 59;
                    callCounter = state % 128;
                    if (state % 2 == 0) {
                        additionalTable = flagSource.getBytes("");
                    } else {
                        additionalTable = flagSource.getBytes("");
                        // Called on a null reference, this raises a NullPointerException
                        ((UnityAdsAdapter) null).superHashCode();
                    }
                    lastState = (callCounter + 83) % 128;
                }
                // arrayInfo holds the slice start, the slice length, the amount to subtract and
                // the rotation count, in that order; offset plus length must fit inside charTable.
                int arrOffset = arrayInfo[0];
                int arrLength = arrayInfo[1];
                char[] decrypted = new char[arrLength];

                System.arraycopy(charTable, arrOffset, decrypted, 0, arrLength);

                if (additionalTable != null) {
                    char[] decrypted2 = new char[arrLength];
                    lastState = (callCounter + 35) % 128;
                    char previousChar = 0;
                    for (int i = 0; i < arrLength; i++) {
                        // Each output char is the input char doubled, plus the flag bit, minus the
                        // previous output char. Inputs 3 and 4 with flags 1 and 0 give 7, then 8
                        // minus 7, which is 1.
                        if (additionalTable[i] == 1) {
                            decrypted2[i] = (char) (((decrypted[i] << 1) + 1) - previousChar);
                        } else {
                            decrypted2[i] = (char) ((decrypted[i] << 1) - previousChar);
                        }
                        previousChar = decrypted2[i];
                    }
                    decrypted = decrypted2;
                }
                // The first copy moves the leading arrayInfo[3] chars to the end and the second
                // moves the rest to the front, which is a left rotation: "abcde" rotated by 2
                // becomes "cdeab".
                if (arrayInfo[3] > 0) {
                    char[] decrypted2 = new char[arrLength];
                    System.arraycopy(decrypted, 0, decrypted2, 0, arrLength);
                    System.arraycopy(decrypted2, 0, decrypted, arrLength - arrayInfo[3], arrayInfo[3]);
                    System.arraycopy(decrypted2, arrayInfo[3], decrypted, 0, arrLength - arrayInfo[3]);
                }
                if (clearNoise) {
                    char[] decrypted2 = new char[arrLength];
                    for (int i = 0; i < arrLength; i++) {
                        decrypted2[i] = decrypted[(arrLength - i) - 1];
                    }
                    decrypted = decrypted2;
                }
                if (arrayInfo[2] > 0) {
                    for (int i = 0; i < arrLength; i++) {
                        callCounter = (lastState + 63) % 128;
                        decrypted[i] = (char) (decrypted[i] - arrayInfo[2]);
                    }
                }
                String ret = new String(decrypted);
                int state = callCounter + 23;
                lastState = state % 128;
                if (state % 2 == 0) {
                    int length = ((Object[]) null).length;
                }
                return ret;
            } catch (Throwable undeclared) {
                // Wrapping the call in throw lets the compiler see that the method ends here,
                // while any checked exception, such as one from getBytes, leaves unchanged.
                throw sneakyThrow(undeclared);
            }
        }

        // Rethrows a checked exception without declaring it
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // T is inferred as RuntimeException at the call site, so the cast is unchecked and the
            // original throwable, checked or not, is what propagates.
            throw (T) thrown;
        }

        private int superHashCode() {
            return super.hashCode();
        }

    }

    /**
     * Reports AdUnitActivity as its SDK class. Its name, its two-part name pair and the name of
     * its MonetizationBridge all come from decodeMixedString, which is keyed by the static seed.
     */
    public static final class UnityActivityAdapter implements AdapterSpec {

        /**
         * @see AdapterSpec#getName
         */
        @Override
        public String getName() {
            int i = lastState + 111;
            callCounter = i % 128;
            String ret;
            if (i % 2 != 0) {
                ret = decodeMixedString("").intern();
                // Called on a null reference, this raises a NullPointerException
                ((UnityActivityAdapter) null).superHashCode();
            } else {
                ret = decodeMixedString("").intern();
            }
            return ret;

        }

        /**
         * @see AdapterSpec#getSdkClass
         */
        @Override
        public Class getSdkClass() {
            int i = callCounter + 79;
            int state = i % 128;
            lastState = state;
            Class c;
            if (i % 2 != 0) {
                c = AdUnitActivity.class;
            } else {
                c = AdUnitActivity.class;
                int quotient = 20 / 0;
            }
            state += 79;
            callCounter = state % 128;
            if (state % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return c;

        }

        /**
         * @see AdapterSpec#getNames
         */
        @Override
        public SegmentedString.KeyPair getNames() {
            SegmentedString.KeyPair pair = new SegmentedString.KeyPair(
            decodeMixedString("").intern(),
            decodeMixedString("").intern()
            );
            int i = callCounter + 45;
            lastState = i % 128;
            if (i % 2 == 0) {
                ((UnityActivityAdapter) null).superHashCode();
            }

            return pair;

        }

        /**
         * @see AdapterSpec#createAdapter
         */
        @Override
        public ScriptBridge createAdapter(IAgent agent) {
            // The bridge receives the decoded name and the caller's agent; only callCounter is
            // advanced afterwards.
            UnityAdsBridge.MonetizationBridge activityBridge = new UnityAdsBridge.MonetizationBridge(decodeMixedString("").intern(), agent);

            callCounter = (lastState + 121) % 128;

            return activityBridge;
        }

        private static long seed = 8647234772921100178L;
        // Parity counters that select the branches above and below
        private static int callCounter;
        private static int lastState = 1;

        private static String decodeMixedString(String base64) {
            char[] input = null;
            int i = callCounter + 111;
            int state = i % 128;
            lastState = state;
            if (base64 != null) {
                state += 67;
                callCounter = state % 128;
                if (state % 2 != 0) {
                    input = base64.toCharArray();
                    int quotient = 54 / 0;
                } else {
                    input = base64.toCharArray();
                }
            }
            // CharShuffle reorders the input chars according to seed, and the result becomes the
            // working buffer for the XOR pass below.
            char[] decoded = CharShuffle.shuffleChars(seed, input);

            for (int j = 4; j < decoded.length; j++) {
                // The loop starts at index 4 and never writes indices 0 to 3, so those first four
                // chars stay intact as a key. Each later char is XORed with key char j mod 4 and
                // with (j - 4) times seed, and the cast keeps the low 16 bits; for j = 5 that is
                // decoded[1] and seed times 1.
                decoded[j] = (char) (decoded[j] ^ decoded[j % 4] ^ (j - 4) * seed);
            }

            // The four key chars are dropped, so a seven-char buffer yields three chars of text.
            String ret = new String(decoded, 4, decoded.length - 4);
            int next = lastState + 93;
            callCounter = next % 128;
            if (next % 2 != 0) {
                ((UnityActivityAdapter) null).superHashCode();
            }
            return ret;
        }

        private int superHashCode() {
            return super.hashCode();
        }

    }

    /**
     * Reports UnityServices as its SDK class. Its name, its name pair and the name of its
     * WebViewBridge are decoded by decodeWords, and each call passes the number of chars to keep.
     */
    public static final class UnityServicesAdapter implements AdapterSpec {

        /**
         * @see AdapterSpec#getName
         */
        @Override
        public String getName() {
            int i = callCounter + 111;
            lastState = i % 128;
            return (i % 2 == 0
                    ? decodeWords(new int[]{}, 110)
                    : decodeWords(new int[]{}, 34)).intern();
        }

        /**
         * @see AdapterSpec#getSdkClass
         */
        @Override
        public Class getSdkClass() {
            callCounter = (lastState + 57) % 128;
            Class c = UnityServices.class;
            int i = callCounter + 7;
            lastState = i % 128;
            if (i % 2 == 0) {
                int quotient = 34 / 0;
            }
            return c;
        }

        /**
         * @see AdapterSpec#getNames
         */
        @Override
        public SegmentedString.KeyPair getNames() {
            SegmentedString.KeyPair pair = new SegmentedString.KeyPair(
                decodeWords(new int[]{}, 22).intern(),
                decodeWords(new int[]{}, 3).intern()
            );
            callCounter = (lastState + 59) % 128;
            return pair;
        }

        /**
         * @see AdapterSpec#createAdapter
         */
        @Override
        public ScriptBridge createAdapter(IAgent agent) {
            UnityAdsBridge.WebViewBridge serviceBridge = new UnityAdsBridge.WebViewBridge(decodeWords(new int[]{}, 11).intern(), agent);
            int i = callCounter + 45;
            lastState = i % 128;
            if (i % 2 == 0) {
                // Called on a null reference, this raises a NullPointerException
                ((UnityServicesAdapter) null).superHashCode();
            }
            return serviceBridge;
        }

        // Parity counters that select the branches above and below
        private static int callCounter = 0;
        private static int lastState = 1;

        private static int[] intTable = {};

        /**
         * Unpacks pairs of ints into blocks of four chars, runs each block through BlockCipher
         * with a copy of intTable, and returns the first len chars of the output.
         */
        private static String decodeWords(int[] data, int len) {
            char[] buf;
            char[] out;
            int[] t;
            int offset;
            int state = callCounter + 59;
            lastState = state % 128;
            if (state % 2 == 0) {
                buf = new char[4];
                out = new char[data.length / 0];
                // Cloning lets BlockCipher change its table freely without altering intTable for
                // later calls.
                t = intTable.clone();
                offset = 1;
            } else {
                buf = new char[4];
                out = new char[data.length << 1];
                t = intTable.clone();
                offset = 0;
            }

            // Each pair of ints holds four chars processed as one block
            for (int count = offset; count < data.length; count += 2) {
                lastState = (callCounter + 35) % 128;

                // Each int gives two chars: its high 16 bits, then its low 16 bits.
                buf[0] = (char) (data[count] >> 16);
                buf[1] = (char) data[count];
                buf[2] = (char) (data[count + 1] >> 16);
                buf[3] = (char) data[count + 1];

                BlockCipher.process(buf, t, false);
                // The ints at count and count + 1 fill out[2 * count] through out[2 * count + 3],
                // so count 2 writes out[4..7].
                int index = count << 1;
                out[index] = buf[0];
                out[index + 1] = buf[1];
                out[index + 2] = buf[2];
                out[index + 3] = buf[3];
                callCounter = (lastState + 3) % 128;
            }
            // The output holds twice as many chars as there are ints, and len trims it; six ints
            // give twelve chars, and len 11 drops the last one. len above that size fails when the
            // String is created.
            String ret = new String(out, 0, len);
            lastState = (callCounter + 67) % 128;
            return ret;
        }

        private int superHashCode() {
            return super.hashCode();
        }

    }

}
