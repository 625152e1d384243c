/*
 * Produces a keyed signature for a text and returns it Base64-encoded, or null if any step fails.
 * The algorithm name, key, charset, two removal patterns and log texts are not stored as literals.
 * Each one is rebuilt at call time by decodeString from byteTable (or shortTable) plus the numeric
 * arguments of the call. sign strips both patterns from the input, runs the Mac over the remaining
 * bytes and encodes the digest. Both methods also update the shared static counters stateIndex and
 * tempState.
 */
package com.dralatec.traceback.ads;

import com.dralatec.keeva.Base64;
import com.dralatec.traceback.LogUtils;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class HmacSigner {
    private static int stateIndex = 1;
    private static int tempState;
    private static short[] shortTable;
    private static byte[] byteTable = {};
    private static int keyOffset = 178315097;
    private static int stepOffset = 35;
    private static int baseIndex = 16106042;

    /**
     * Any exception inside the try, including a null text failing at replaceAll, an unknown
     * algorithm, an unknown charset or a rejected key, is logged and turned into a null return, so
     * callers must check for null.
     */
    public static String sign(String text) {
        String result;
        try {
            String algorithm = new String(new char[]{});
            Mac mac = Mac.getInstance(algorithm);

            // The key bytes and the message bytes at 32 are encoded with the charset name from the
            // same decode call, so both sides of the Mac use one encoding.
            byte[] keyBytes = decodeString(-16106042, (short) 0, -178315033, -1, (byte) 0).intern().getBytes(decodeString(-16106009, (short) 0, -178315012, -30, (byte) 0).intern());
            // Tagging the key with mac.getAlgorithm() keeps the key spec matched to the algorithm
            // the Mac was created for.
            SecretKeySpec signingKey = new SecretKeySpec(keyBytes, mac.getAlgorithm());
            mac.init(signingKey);

            String regex = decodeString(-16106005, (short) 0, -178315065, -34, (byte) 0).intern();
            String regex1 = decodeString(-16106005, (short) 0, -178315087, -34, (byte) 0).intern();
            // Both patterns are removed before hashing, so two texts that differ only in matching
            // characters get the same signature.
            String input = text.replaceAll(regex, "").replaceAll(regex1, "");
            byte[] rawHmac = mac.doFinal(input.getBytes(decodeString(-16106009, (short) 0, -178315012, -30, (byte) 0).intern()));

            result = Base64.encode(rawHmac);
        } catch (Exception e) {
            String tag = decodeString(-16106005, (short) 0, -178315014, -19, (byte) 0).intern();
            String error = decodeString(-16105990, (short) 0, -178315028, -28, (byte) 0).intern() + e.getLocalizedMessage();
            LogUtils.LogError(tag, error);
            return null;
        }
        int idx = tempState + 59;
        stateIndex = idx % 128;
        if (idx % 2 == 0) {
            ((HmacSigner) null).superHashCode();
            return result;
        }
        return result;
    }

    // Decodes an obfuscated string constant from the lookup table.
    private static String decodeString(int offset, short modifier, int baseValue, int length, byte flag) {
        StringBuilder builder = new StringBuilder();
        // The real length is the argument plus stepOffset; for example, length -30 gives 5
        // characters and -34 gives 1.
        int resolvedLength = length + stepOffset;
        // A sum of exactly -1, that is a length argument of -36, means the length is read from the
        // table at baseIndex + offset instead.
        boolean lengthFromTable = resolvedLength == -1;
        if (lengthFromTable) {
            if (byteTable != null) {
                resolvedLength = (byte) (byteTable[baseIndex + offset] + stepOffset);
            } else {
                resolvedLength = (short) (shortTable[baseIndex + offset] + stepOffset);
            }
        }

        // A resolved length of zero or less skips the loop and yields an empty string.
        if (resolvedLength > 0) {
            // pos starts at the far end of the string's table segment, and the loop reads it with
            // pos--, so entries are used in reverse order.
            int pos = offset + resolvedLength - 2 + baseIndex;
            if (lengthFromTable) {
                int idx = stateIndex + 113;
                tempState = idx % 128;
                pos++;
            }
            // The first character comes from the arguments alone (baseValue + keyOffset) and not
            // from the table.
            char value = (char) (baseValue + keyOffset);
            builder.append(value);
            for (int i = 1; i < resolvedLength; i++) {
                int idx = tempState + 89;
                stateIndex = idx % 128;

                short decoded = (byteTable != null) ? (byte) (byteTable[pos--] + modifier) : (short) (shortTable[pos--] + modifier);
                // Each character is the previous one plus (entry + modifier) XOR flag, truncated
                // to a char. Because it is a running sum, one changed table entry shifts every
                // character after it.
                value += decoded ^ flag;

                builder.append(value);
            }
        }

        return builder.toString();
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
