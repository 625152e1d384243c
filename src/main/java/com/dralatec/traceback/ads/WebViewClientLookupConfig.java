package com.dralatec.traceback.ads;

import java.util.List;

import org.json.JSONObject;

/**
 * Reads ad settings from the FetchedRemoteConfig passed in. Every getter also steps the static counters,
 * which all instances share.
 */
public final class WebViewClientLookupConfig extends ConfigHolder {

    // Counters stepped on every call; some parities lead into branches that throw
    private static int sequenceA;
    /**
     * Each update is (x + k) % 128, so the counters stay within 0..127 while they are
     * non-negative. Example: sequenceB 1 gives (1 + 119) % 128 = 120.
     */
    private static int sequenceB = 1;
    private static int keyA;
    private static int keyC = -1665634268;
    private static byte[] keyBytes = new byte[]{93, 93, -45, -126, 122, -38, 64, 29};
    private static int keyB = 17;

    static {
        sequenceA = 0;
        keyA = -1944081814;
    }

    private static short[] keyShorts;

    public WebViewClientLookupConfig(FetchedRemoteConfig config) {
        trackEnabled = true;
        logEnabled = true;
        setConfig(config);
    }

    private final boolean trackEnabled;
    private final boolean logEnabled;

    public final List<String> getPrimaryList() {
        sequenceA = (sequenceB + 119) % 128;
        List<String> enabledKeys = getConfig().getEnabledKeys();
        sequenceB = (sequenceA + 91) % 128;
        return enabledKeys;
    }


    public final int getVersion() {
        sequenceB = (sequenceA + 27) % 128;
        int level = getConfig().getLevel();
        int next = sequenceA + 15;
        sequenceB = next % 128;
        // Throws when sequenceA + 15 is even, that is, when sequenceA is odd.
        if (next % 2 == 0) {
            // Throws ArithmeticException
            int trap = 66 / 0;
        }
        return level;
    }

    public final List<String> getSecondaryList() {
        sequenceA = (sequenceB + 41) % 128;
        List<String> whitelist = getConfig().getWhitelist();
        int next = sequenceB + 25;
        sequenceA = next % 128;
        // Throws when sequenceB + 25 is odd. With the initial sequenceB of 1, the sum is 26, so it
        // does not throw.
        if (next % 2 != 0) {
            // Throws NullPointerException
            ((WebViewClientLookupConfig) null).superHashCode();
        }
        return whitelist;
    }

    public final int getLimit() {
        int next = sequenceB + 73;
        sequenceA = next % 128;
        int timeout;
        // Both branches read the timeout, and the odd branch then throws.
        if (next % 2 == 0) {
            timeout = getConfig().getTimeout();
        } else {
            timeout = getConfig().getTimeout();
            // Throws NullPointerException
            ((WebViewClientLookupConfig) null).superHashCode();
        }
        return timeout;
    }

    public final boolean isEnabled() {
        sequenceB = (sequenceA + 43) % 128;
        // If the key is missing, the setting defaults to true.
        boolean optBoolean = getData().optBoolean(decryptString(1665634268, (short) 0, 1944081917, -13, (byte) -78).intern(), true);
        int next = sequenceA + 23;
        sequenceB = next % 128;
        // Throws when sequenceA + 23 is even.
        if (next % 2 == 0) {
            // Throws ArithmeticException
            int trap = 51 / 0;
        }
        return optBoolean;
    }

    public final boolean isDebugMode() {
        int next = sequenceA + 61;
        sequenceB = next % 128;
        JSONObject data;
        int lengthOffset;
        int mask;
        // The parity only chooses which lengthOffset and mask go to decryptString. A missing key
        // still yields true.
        if (next % 2 != 0) {
            data = getData();
            lengthOffset = -13;
            mask = -18;
        } else {
            data = getData();
            lengthOffset = 96;
            mask = 124;
        }
        return data.optBoolean(decryptString(1665634271, (short) 0, 1944081917, lengthOffset, (byte) mask).intern(), true);
    }

    // Decodes an obfuscated string from the static byte table
    private static String decryptString(int offset, short delta, int seed, int lengthOffset, byte mask) {
        StringBuilder builder = new StringBuilder();
        int base = keyB;
        int length = lengthOffset + base;
        int lengthFromTable;
        // The length comes from the table only when lengthOffset + keyB is exactly -1.
        if (length == -1) {
            lengthFromTable = 1;
        } else {
            lengthFromTable = 0;
        }
        if (lengthFromTable != 0) {
            byte[] table = keyBytes;
            if (table != null) {
                // Uses keyBytes when it is set, and keyShorts otherwise.
                length = (byte) (table[keyC + offset] + base);
            } else {
                length = (short) (keyShorts[keyC + offset] + base);
            }
        }
        // A length of zero or less returns an empty string.
        if (length > 0) {
            int position = offset + length - 2 + keyC + lengthFromTable;
            // The first char is seed + keyA. Each later char adds (table value + delta) ^ mask to
            // the previous char, walking the table backwards.
            char c = (char) (seed + keyA);
            builder.append(c);
            for (int index = 1; index < length; index++) {
                byte[] table = keyBytes;
                int nextPosition;
                short value;
                if (table != null) {
                    sequenceA = (sequenceB + 95) % 128;
                    nextPosition = position - 1;
                    value = (byte) (table[position] + delta);
                } else {
                    short[] shorts = keyShorts;
                    nextPosition = position - 1;
                    value = (short) (shorts[position] + delta);
                }
                c += value ^ mask;
                position = nextPosition;
                builder.append(c);
            }
        }
        String result = builder.toString();
        // This also steps the shared counters, so the order of calls changes which later getters
        // throw.
        sequenceB = (sequenceA + 73) % 128;
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
