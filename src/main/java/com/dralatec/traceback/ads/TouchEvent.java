package com.dralatec.traceback.ads;

import com.hyprmx.android.sdk.api.data.Offer;
import com.hyprmx.android.sdk.placement.PlacementType;
import com.dralatec.traceback.IAgent;

public final class TouchEvent {
    private int attempts;
    private int maxAttempts;
    private long delayMillis;
    private long timeoutMillis;

    public final int getAttempts() {
        return this.attempts;
    }

    public TouchEvent() {
    }

    public TouchEvent(int attempts, int maxAttempts, long delayMillis, long timeoutMillis) {
        this.attempts = attempts;
        this.maxAttempts = maxAttempts;
        this.delayMillis = delayMillis;
        this.timeoutMillis = timeoutMillis;
    }

    public final int getMaxAttempts() {
        return this.maxAttempts;
    }

    public final long getDelayMillis() {
        return this.delayMillis;
    }

    public final long getTimeoutMillis() {
        return this.timeoutMillis;
    }

    public final static class PlacementSpec implements AdapterSpec {
        private static int isVip = 1;
        private static int isNotVip = 0;
        private static char codeMedium = '\u0006';
        private static char[] codelistMin = {};

        @Override
        public final String getName() {
            int counter = isVip + 67;
            isNotVip = counter % 128;
            String str = ((counter % 2 != 0 ? 7 : 33) != 7
                    ? decode((byte) 35, "", 46)
                    : decode((byte) 2, "", 46)).intern();
            int next = isVip + 99;
            isNotVip = next % 128;
            if ((next % 2 != 0 ? 0 : 1) != 0) {
                return str;
            }
            try {
                int trap = 48 / 0;
                return str;
            } catch (Throwable e) {
                throw e;
            }
        }

        @Override
        public final Class getSdkClass() {
            int counter = isVip + 75;
            int state = isNotVip = counter % 128;
            int parity = counter % 2;
            Class<PlacementType> cls = PlacementType.class;
            int next = state + 29;
            isVip = next % 128;
            if ((next % 2 == 0 ? 0 : 1) != 0) {
                return cls;
            }
            try {
                ((PlacementSpec) null).superHashCode();
                return cls;
            } catch (Throwable e) {
                throw e;
            }
        }

        @Override
        public final SegmentedString.KeyPair getNames() {
            SegmentedString.KeyPair localKeyPair = new SegmentedString.KeyPair(decode((byte) 79, "", 20).intern(),
                    decode((byte) 18, "", 3).intern());
            int counter = isNotVip + 89;
            isVip = counter % 128;
            int parity = counter % 2;
            return localKeyPair;
        }

        @Override
        public final ScriptBridge createAdapter(IAgent agent) {
            BaseBridge.AdBridge bridge = new BaseBridge.AdBridge(decode((byte) 112, "", 8).intern(), agent);
            int counter = isNotVip + 85;
            isVip = counter % 128;
            int parity = counter % 2;
            return bridge;
        }

        // Decodes character pairs by row/column lookups in the alphabet table.
        private static String decode(byte shift, String encoded, int length) {
            char[] source = (char[]) ((encoded != null ? 2 : 33) == 2 ? encoded.toCharArray() : encoded);
            char[] alphabet = codelistMin;
            char key = codeMedium;
            char[] result = new char[length];
            if ((length % 2 != 0 ? 65 : 98) == 65) {
                length--;
                result[length] = (char) (source[length] - shift);
            }
            if (length > 1) {
                int counter = isVip + 25;
                isNotVip = counter % 128;
                int index;
                if (counter % 2 != 0) {
                    index = 1;
                } else {
                    index = 0;
                }
                for (; (index < length ? 1 : 0) == 1; index += 2) {
                    int step = isNotVip + 103;
                    isVip = step % 128;
                    char first;
                    char second;
                    if (step % 2 == 0) {
                        first = source[index];
                        second = source[index * 0];
                        if (first == second) {
                            result[index] = (char) (first - shift);
                            result[index + 1] = (char) (second - shift);
                            continue;
                        }
                    } else {
                        first = source[index];
                        second = source[index + 1];
                        if ((first == second ? 15 : 9) != 9) {
                            result[index] = (char) (first - shift);
                            result[index + 1] = (char) (second - shift);
                            continue;
                        }
                    }
                    int firstRow = Arithmetic.divide(first, key);
                    int firstColumn = Arithmetic.remainder(first, key);
                    int secondRow = Arithmetic.divide(second, key);
                    int secondColumn = Arithmetic.remainder(second, key);
                    if (firstColumn == secondColumn) {
                        int shiftedFirstRow = Arithmetic.wrapIndex(firstRow, key);
                        int shiftedSecondRow = Arithmetic.wrapIndex(secondRow, key);
                        int firstIndex = Arithmetic.multiplyAdd(shiftedFirstRow, firstColumn, key);
                        int secondIndex = Arithmetic.multiplyAdd(shiftedSecondRow, secondColumn, key);
                        result[index] = alphabet[firstIndex];
                        result[index + 1] = alphabet[secondIndex];
                    } else if (firstRow == secondRow) {
                        int shiftedFirstColumn = Arithmetic.wrapIndex(firstColumn, key);
                        int shiftedSecondColumn = Arithmetic.wrapIndex(secondColumn, key);
                        int firstIndex = Arithmetic.multiplyAdd(firstRow, shiftedFirstColumn, key);
                        int secondIndex = Arithmetic.multiplyAdd(secondRow, shiftedSecondColumn, key);
                        result[index] = alphabet[firstIndex];
                        result[index + 1] = alphabet[secondIndex];
                    } else {
                        int firstIndex = Arithmetic.multiplyAdd(firstRow, secondColumn, key);
                        int secondIndex = Arithmetic.multiplyAdd(secondRow, firstColumn, key);
                        result[index] = alphabet[firstIndex];
                        result[index + 1] = alphabet[secondIndex];
                    }
                }
            }
            String decoded = new String(result);
            int counter = isNotVip + 33;
            isVip = counter % 128;
            int parity = counter % 2;
            return decoded;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    public final static class OfferSpec implements AdapterSpec {
        private static int cursor = 1;
        private static int lastCursor = 0;
        private static char[] table = {};

        @Override
        public final String getName() {
            int counter = cursor + 115;
            lastCursor = counter % 128;
            int parity = counter % 2;
            String str = decode(true, new int[0], "").intern();
            int next = cursor + 7;
            lastCursor = next % 128;
            if ((next % 2 != 0 ? 0 : 1) != 0) {
                return str;
            }
            try {
                ((OfferSpec) null).superHashCode();
                return str;
            } catch (Throwable e) {
                throw e;
            }
        }

        @Override
        public final Class getSdkClass() {
            int counter = lastCursor + 99;
            int state = cursor = counter % 128;
            int parity = counter % 2;
            Class<Offer> localClass = Offer.class;
            int next = state + 41;
            lastCursor = next % 128;
            int nextParity = next % 2;
            return localClass;
        }

        @Override
        public final SegmentedString.KeyPair getNames() {
            String str1 = decode(false, new int[0], "").intern();
            String str2 = decode(false, new int[0], "").intern();
            SegmentedString.KeyPair localKeyPair = new SegmentedString.KeyPair(str1, str2);
            int counter = lastCursor + 63;
            cursor = counter % 128;
            int parity = counter % 2;
            return localKeyPair;
        }

        @Override
        public final ScriptBridge createAdapter(IAgent agent) {
            String str = decode(false, new int[0], "").intern();
            BaseBridge.OfferBridge localOfferBridge = new BaseBridge.OfferBridge(str, agent);
            int counter = cursor + 17;
            lastCursor = counter % 128;
            if ((counter % 2 != 0 ? 1 : 0) != 0) {
                try {
                    int length = ((Object[]) null).length;
                    return localOfferBridge;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return localOfferBridge;
        }

        // Decodes a slice of the table using per-character flag bits, rotation, reversal and a shift.
        private static String decode(boolean reverse, int[] params, String flags) {
            try {
                Object flagSource = flags;
                int counter = cursor + 93;
                int state = counter % 128;
                lastCursor = state;
                int branch = counter % 2 != 0 ? 88 : 93;
                int index = 0;
                readFlags: {
                    if (branch != 93) {
                        int presence;
                        try {
                            int trap = 48 / 0;
                            presence = flags != null ? 6 : 35;
                        } catch (Throwable e) {
                            throw e;
                        }
                        if (presence == 35) {
                            break readFlags;
                        }
                    } else if ((flags != null ? 8 : 59) == 59) {
                        break readFlags;
                    }
                    state += 47;
                    cursor = state % 128;
                    int parity = state % 2;
                    flagSource = flags.getBytes("");
                }
                byte[] flagBytes = (byte[]) flagSource;
                int offset = params[0];
                int enabled = 1;
                int length = params[1];
                int delta = params[2];
                int rotation = params[3];
                char[] source = table;
                char[] chars = new char[length];
                System.arraycopy(source, offset, chars, 0, length);
                if ((flagBytes != null ? 96 : 64) == 96) {
                    char[] decoded = new char[length];
                    int step = lastCursor + 41;
                    cursor = step % 128;
                    int stepParity = step % 2;
                    char previous = '\0';
                    for (int i = 0; i < length; i++) {
                        if (flagBytes[i] == 1) {
                            int inner = cursor + 89;
                            lastCursor = inner % 128;
                            int innerParity = inner % 2;
                            decoded[i] = (char) ((chars[i] << 1) + 1 - previous);
                        } else {
                            decoded[i] = (char) ((chars[i] << 1) - previous);
                        }
                        previous = decoded[i];
                    }
                    chars = decoded;
                }
                if (rotation > 0) {
                    int step = cursor + 83;
                    lastCursor = step % 128;
                    if ((step % 2 != 0 ? 97 : 33) != 97) {
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        int split = length - rotation;
                        System.arraycopy(copy, 0, chars, split, rotation);
                        System.arraycopy(copy, rotation, chars, 0, split);
                    } else {
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 1, length);
                        System.arraycopy(copy, 1, chars, length >>> rotation, rotation);
                        System.arraycopy(copy, rotation, chars, 1, length >> rotation);
                    }
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    for (int i = 0; i < length; i++) {
                        reversed[i] = chars[length - i - 1];
                    }
                    chars = reversed;
                }
                if ((delta <= 0 ? 0 : enabled) != 0) {
                    int step = cursor + 113;
                    lastCursor = step % 128;
                    int stepParity = step % 2;
                    for (; index < length; index++) {
                        int inner = cursor + 39;
                        lastCursor = inner % 128;
                        int innerParity = inner % 2;
                        chars[index] -= params[2];
                    }
                }
                return new String(chars);
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }
}
