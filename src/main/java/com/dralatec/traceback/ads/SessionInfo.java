/*
 * Gives each instance a session id. It is a decoded prefix followed by a random UUID with a
 * decoded substring removed. getSessionId returns the string stored under a decoded key in the
 * inherited data object, or the generated id when that key is absent.
 */
package com.dralatec.traceback.ads;

import java.util.UUID;

import org.json.JSONObject;

public final class SessionInfo extends ConfigHolder {
    private static int rotation = 26;
    // Obfuscation state: tempIndex always stays even and seed odd,
    // so every parity check in this class always takes the same branch.
    private static int seed = 1;
    private static int tempIndex = 0;
    /**
     * The id is built once per instance at construction, so repeated getSessionId calls fall back
     * to the same value.
     */
    private final String sessionId = new StringBuilder()
        .append(decodeText("", 1, false, 141, 1).intern())
        .append(UUID.randomUUID().toString().replace(decodeText("", 1, false, 71, 1).intern(), ""))
        .toString();

    public SessionInfo(FetchedRemoteConfig config) {
        setConfig(config);
    }

    /**
     * The data set through setData must be non-null before this call, or optString runs on null
     * and throws. seed becomes even plus 121, which is odd, so the lookup key at 417 is used.
     */
    public final String getSessionId() {
        seed = (tempIndex + 121) % 128;
        JSONObject data;
        String lookup;
        if (seed % 2 == 0) {
            data = getData();
            lookup = decodeText("", 5, false, 28418, 4);
        } else {
            data = getData();
            lookup = decodeText("", 3, true, 133, 3);
        }
        return data.optString(lookup.intern(), sessionId);
    }

    /**
     * Each character becomes its input plus round minus rotation (26). The array is then rotated
     * left by offset and, if reversed, flipped. For example, "abcde" with offset 2 gives "cdeab",
     * and reversing that gives "baedc".
     */
    private static String decodeText(String source, int length, boolean reversed, int round, int offset) {
        char[] input = source != null ? source.toCharArray() : null;
        char[] chars = new char[length];
        int i = 0;
        while (i < length) {
            tempIndex = (seed + 29) % 128;
            if (tempIndex % 2 == 0) {
                chars[i] = (char) (input[i] + round);
                chars[i] -= rotation;
                i++;
            } else {
                chars[i] = (char) (round >>> input[i]);
                chars[i] %= rotation;
                i += 104;
            }
        }
        // The rotation needs offset no greater than length; a larger value gives negative copy
        // lengths, and arraycopy throws on those.
        if (offset > 0) {
            char[] tmp = new char[length];
            System.arraycopy(chars, 0, tmp, 0, length);
            System.arraycopy(tmp, 0, chars, length - offset, offset);
            System.arraycopy(tmp, offset, chars, 0, length - offset);
        }
        if (reversed) {
            tempIndex = (seed + 97) % 128;
            char[] tmp = new char[length];
            for (int j = 0; j < length; j++) {
                tempIndex = (seed + 97) % 128;
                tmp[j] = chars[length - j - 1];
            }
            chars = tmp;
        }
        return String.valueOf(chars);
    }
}
