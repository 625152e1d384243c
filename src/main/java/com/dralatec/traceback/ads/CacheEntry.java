/*
 * Wraps a CacheRecord and presents its JSON payload as a sortable cache entry. Accessors for two
 * string fields read and write the payload through getJson, using keys that decodeString produces
 * at each call. compareTo orders entries by a long payload field and then an int field. equals and
 * hashCode use only the record's message id, so a comparison of 0 does not imply equality. refresh
 * hands the payload to JsonStore.truncateStrings, and both it and getJson lock the entry, while
 * the static counters and key table are shared by every instance.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.i.JsonStore;

import org.json.JSONException;
import org.json.JSONObject;

public final class CacheEntry implements Comparable {
    // Counters stepped by the obfuscated control flow.
    private static int stateA = 1;
    private static int stateB = 0;
    // Key table used to decode the encoded string literals.
    private static int[] keyTable = {1550463300, 705924301, 908659819, -635561858, 1436564873, 65110280, 1817767990,
            -1337894334, 1413523421, 2132770577, 1894834100, 6425338, 1508672719, -1345506121, 1214849594, -258749274,
            -2113660403, -1733465347};
    /**
     * The wrapped record, assigned only in the constructor; every accessor reaches the payload
     * through it.
     */
    private CacheRecord record;

    @Override
    public final int compareTo(Object another) {
        long time;
        long time2;
        CacheEntry other;
        int i = stateA + 71;
        stateB = i % 128;
        if (i % 2 != 0) {
            other = (CacheEntry) another;
            time = this.getJson().optLong(decodeString(new int[]{-1192207034, -1923539969}, 5).intern());
            time2 = other.getJson().optLong(decodeString(new int[]{-1192207034, -1923539969}, 3).intern());
            if (time < time2) {
                return -1;
            }
        } else {
            other = (CacheEntry) another;
            time = this.getJson().optLong(decodeString(new int[]{-1192207034, -1923539969}, 2).intern());
            time2 = other.getJson().optLong(decodeString(new int[]{-1192207034, -1923539969}, 2).intern());
            if (time < time2) {
                return -1;
            }
        }
        // This point is reached only when this time is not smaller, so equal times go to the
        // tie-break and greater times skip to the final return 1.
        if (time == time2) {
            long seq;
            long sameSeq;
            int i2 = stateA + 29;
            stateB = i2 % 128;
            if (i2 % 2 != 0) {
                seq = (long) this.getJson().optInt(decodeString(new int[]{2140233231, 1065498850}, 2).intern());
                sameSeq = (long) other.getJson().optInt(decodeString(new int[]{2140233231, 1065498850}, 2).intern());
                if (seq < sameSeq) {
                    int i3 = stateB + 61;
                    stateA = i3 % 128;
                    int i4 = i3 % 2;
                    return -1;
                }
            } else {
                seq = (long) this.getJson().optInt(decodeString(new int[]{2140233231, 1065498850}, 2).intern());
                sameSeq = (long) other.getJson().optInt(decodeString(new int[]{2140233231, 1065498850}, 2).intern());
                if (seq < sameSeq) {
                    int i3 = stateB + 61;
                    stateA = i3 % 128;
                    int i4 = i3 % 2;
                    return -1;
                }
            }
            if (seq == sameSeq) {
                int i5 = stateA + 1;
                stateB = i5 % 128;
                int i6 = i5 % 2;
                return 0;
            }
            // The second field is larger on this side, so this entry sorts after the other.
            return 1;
        }
        int i7 = stateB + 65;
        stateA = i7 % 128;
        if (!(i7 % 2 != 0)) {
            int length = ((Object[]) null).length;
        }
        // Reached only when this entry's time is greater than the other's.
        return 1;
    }

    /**
     * Does nothing when the payload is null; otherwise it passes the payload and maxLength to
     * JsonStore.truncateStrings. Because it is synchronized, it cannot overlap getJson on the same
     * entry.
     */
    public final synchronized void refresh(int maxLength) {
        int i = stateB + 81;
        stateA = i % 128;
        // Both arms of the conditional make the same null test, so the branch taken does not
        // change the outcome.
        if (!(i % 2 != 0) ? this.record.getPayload() != null : this.record.getPayload() != null) {
            JsonStore.truncateStrings(this.record.getPayload(), maxLength);
            int i2 = stateB + 121;
            stateA = i2 % 128;
            if (!(i2 % 2 == 0)) {
            }
        }
    }

    public CacheEntry(CacheRecord r) {
        this.record = r;
    }

    /**
     * Returns the record's payload; the lock covers only this fetch, so callers that read or
     * modify the returned object afterwards do so outside it.
     */
    public final synchronized JSONObject getJson() {
        int i = stateA + 19;
        stateB = i % 128;
        int i2 = i % 2;
        JSONObject payload = this.record.getPayload();
        int i3 = stateA + 75;
        stateB = i3 % 128;
        int i4 = i3 % 2;
        return payload;
    }

    public final CacheRecord getRecord() {
        int i = stateA + 105;
        stateB = i % 128;
        int i2 = i % 2;
        CacheRecord cacheRecord = this.record;
        int i3 = stateB + 41;
        stateA = i3 % 128;
        if (i3 % 2 != 0) {
            return cacheRecord;
        }
        ((CacheEntry) null).superHashCode();
        return cacheRecord;
    }

    public final String getLabel() {
        int i = stateA + 71;
        stateB = i % 128;
        int i2 = i % 2;
        // The one-argument optString yields an empty string, not null, when the key is absent.
        String optString = getJson().optString(decodeString(new int[]{537484552, -118167060}, 4).intern());
        int i3 = stateB + 1;
        stateA = i3 % 128;
        int i4 = i3 % 2;
        return optString;
    }

    /**
     * Writes the field getLabel reads; like setValue, a JSONException leaves the payload as it was.
     */
    public final void setLabel(String label) {
        try {
            getJson().put(decodeString(new int[]{537484552, -118167060}, 4).intern(), label);
        } catch (JSONException e) {
        }
    }

    public final String getValue() {
        int i = stateA + 17;
        stateB = i % 128;
        int i2 = i % 2;
        // Unlike getLabel, this passes null as the default, so an absent field comes back as null
        // rather than an empty string.
        String optString = getJson().optString(decodeString(new int[]{-723084203, 1213299032}, 3).intern(), null);
        int i3 = stateA + 35;
        stateB = i3 % 128;
        int i4 = i3 % 2;
        return optString;
    }

    public final void setValue(String value) {
        int i = stateA + 111;
        stateB = i % 128;
        int i2 = i % 2;
        try {
            // With a null value, org.json's put removes the key instead of storing a value.
            getJson().put(decodeString(new int[]{-723084203, 1213299032}, 3).intern(), value);
        } catch (JSONException e) {
            // A JSONException leaves the payload untouched and is not reported to the caller.
            return;
        }
        int i3 = stateB + 49;
        stateA = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public final String toString() {
        int i = stateA + 67;
        stateB = i % 128;
        if (i % 2 != 0) {
            String jsonString = getJson().toString();
            int length = ((Object[]) null).length;
            return jsonString;
        }
        return getJson().toString();
    }

    @Override
    public final boolean equals(Object obj) {
        int i = stateA + 91;
        int i2 = i % 128;
        stateB = i2;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
            if (this == obj) {
                return true;
            }
        } else if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        int i3 = i2 + 23;
        stateA = i3 % 128;
        if (i3 % 2 == 0) {
            Class<?> thisClass = getClass();
            Class<?> otherClass = obj.getClass();
            int quotient = 6 / 0;
            if (thisClass != otherClass) {
                return false;
            }
        } else if (getClass() != obj.getClass()) {
            return false;
        }
        // The payload is not consulted, so entries with different JSON but the same message id are
        // equal.
        return this.record.getMessageId().equals(((CacheEntry) obj).record.getMessageId());
    }

    @Override
    public final int hashCode() {
        boolean evenStep;
        boolean payloadNonNull = this.record.getMessageId() != null;
        if (payloadNonNull) {
            int i = stateB + 37;
            stateA = i % 128;
            if (i % 2 == 0) {
                evenStep = true;
            } else {
                evenStep = false;
            }
            int code = this.record.getMessageId().hashCode();
            if (!evenStep) {
                return code;
            }
            int length = ((Object[]) null).length;
            return code;
        }
        int i2 = stateB + 57;
        stateA = i2 % 128;
        if (i2 % 2 != 0) {
            return 0;
        }
        ((CacheEntry) null).superHashCode();
        return 0;
    }

    // Decodes an encoded string literal in blocks of four chars using the key table.
    private static String decodeString(int[] encoded, int length) {
        char[] block = new char[4];
        // Each int carries two 16-bit chars, so n ints decode to 2n chars.
        char[] dataNew = new char[(encoded.length << 1)];
        // The table is cloned so that whatever BlockCipher.process does to its key argument cannot
        // alter the shared static table between calls.
        int[] key = (int[]) keyTable.clone();
        int i = stateB + 43;
        stateA = i % 128;
        int i2 = i % 2;
        for (int i3 = 0; i3 < encoded.length; i3 += 2) {
            int i4 = stateB + 47;
            stateA = i4 % 128;
            int i5 = i4 % 2;
            // One pair of ints forms a four-char block: the high and then low half of the first
            // int, followed by those of the second.
            block[0] = (char) (encoded[i3] >> 16);
            block[1] = (char) encoded[i3];
            block[2] = (char) (encoded[i3 + 1] >> 16);
            block[3] = (char) encoded[i3 + 1];
            BlockCipher.process(block, key, false);
            dataNew[i3 << 1] = block[0];
            dataNew[(i3 << 1) + 1] = block[1];
            dataNew[(i3 << 1) + 2] = block[2];
            dataNew[(i3 << 1) + 3] = block[3];
        }
        // Only the first length chars are kept. For example, two ints decode to four chars, and a
        // length of 2 keeps the first two, so length must not exceed twice the array length.
        return new String(dataNew, 0, length);
    }

    /**
     * Gives Object's identity hash code, bypassing the override above.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
