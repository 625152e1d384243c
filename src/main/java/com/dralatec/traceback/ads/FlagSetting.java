/*
 * Reads two booleans and one interned string from a JSON object, using keys that resolve rebuilds
 * at construction time from fixed arguments and the static tables. resolve reads byteTable
 * whenever it is non-null and shortTable otherwise.
 */
package com.dralatec.traceback.ads;

import org.json.JSONObject;

/**
 * Two flags and a string value read from a JSON object.
 */
public final class FlagSetting {

    private static short[] shortTable;
    private static byte[] byteTable = {};
    /**
     * Added to the first argument of resolve to give the first output character.
     */
    private static int charBase = -409777100;
    /**
     * Added to lengthDelta to give the output length.
     */
    private static int lengthBase = 13;
    /**
     * Offset added to every table index.
     */
    private static int indexBase = 1420747322;

    // Rebuilds a string from the delta table, walking it backwards from the computed position.
    private static String resolve(int index, short delta, int first, int lengthDelta, byte mask) {
        StringBuilder buf = new StringBuilder();
        int length = lengthDelta + lengthBase;
        // A computed length of -1 means the real length is kept in the table slot at index plus
        // indexBase.
        boolean stored = length == -1;
        if (stored) {
            // the length itself is read from the table
            if (byteTable != null) {
                length = (byte) (byteTable[indexBase + index] + lengthBase);
            } else {
                length = (short) (shortTable[indexBase + index] + lengthBase);
            }
        }
        // A length of zero or less yields an empty string.
        if (length > 0) {
            // Reading starts at this string's last delta and moves downward. The start is one slot
            // higher when the first slot holds the length.
            int pos = index + length - 2 + indexBase + (stored ? 1 : 0);

            char out = (char) (first + charBase);
            buf.append(out);
            for (int i = 1; i < length; i++) {
                short step;
                if (byteTable != null) {
                    step = (byte) (byteTable[pos] + delta);
                } else {
                    step = (short) (shortTable[pos] + delta);
                }
                pos--;
                // Each character is the previous one plus the masked step, so one wrong delta
                // corrupts every later character. Char arithmetic wraps at 16 bits.
                out += step ^ mask;
                buf.append(out);
            }
        }
        return buf.toString();
    }

    private boolean enabled;
    private boolean visible;
    private String value;

    public FlagSetting(JSONObject obj) {
        // If a key is absent, optBoolean gives false and optString gives an empty string.
        this.enabled = obj.optBoolean(resolve(-1420747322, (short) 4, 409777209, -14, (byte) -42).intern());
        this.visible = obj.optBoolean(resolve(-1420747312, (short) 31, 409777197, -14, (byte) 25).intern());
        this.value = StringInterner.intern(obj.optString(resolve(-1420747303, (short) -34, 409777209, -14, (byte) 31).intern()));
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isVisible() {
        return visible;
    }

    public String getValue() {
        return value;
    }
}
