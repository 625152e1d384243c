/*
 * Reports where the app was installed from, keeping the answer in static fields for the rest of
 * the process. On the first call, getInstallSource probes for a class by reflection and records
 * which of two decoded kinds applies. Only for the kind chosen when the class is present does it
 * read a value from private shared preferences. Every name it uses comes from decodeString, which
 * splits packed ints into 16-bit chars and passes them through BlockCipher with a copy of
 * keyTable. The static block fills keyTable before any decode can run.
 */
package com.dralatec.traceback.ads;

import android.content.Context;

public final class NetworkUtils {
    private static int[] keyTable;
    private static int tempState;
    /**
     * Null means not yet loaded. A missing preference also leaves it null, so the lookup is
     * repeated on every call until a value exists.
     */
    private static String cachedSource;
    /**
     * Set once by the class probe and never reset, so the probe runs at most once per process.
     */
    private static String sourceKind;
    private static int counter;

    static {
        counter = 1;
        // decodeString clones keyTable, so the keys must be in place before the first decode.
        initKeys();
        cachedSource = null;
        sourceKind = null;
        int idx = tempState + 41;
        counter = idx % 128;
    }

    public static String getInstallSource(Context context) {
        int idx = counter;
        int flag = idx + 75;
        tempState = flag % 128;

        boolean cached;
        if (flag % 2 == 0) {
            cached = cachedSource != null;
        } else {
            String current = cachedSource;
            int i = 57 / 0;
            cached = current != null;
        }

        if (!cached) {
            if (sourceKind == null) {
                idx += 29;
                tempState = idx % 128;
                try {
                    // Catching Throwable rather than only ClassNotFoundException also sends
                    // linkage and initialization errors to the fallback kind.
                    Class.forName(decodeString(new int[]{}, 25).intern());
                    sourceKind = decodeString(new int[]{}, 4).intern();
                } catch (Throwable t) {
                    sourceKind = decodeString(new int[]{}, 5).intern();
                }
            }

            // This compares with the same decoded value stored at 131, so it is true exactly when
            // the probed class was found. Otherwise nothing is read and the result stays null.
            if (sourceKind.equals(decodeString(new int[]{}, 4).intern())) {
                String preferencesName = decodeString(new int[]{}, 8).intern();
                cachedSource = context
                        .getSharedPreferences(preferencesName, Context.MODE_PRIVATE)
                        .getString(decodeString(new int[]{}, 4).intern(), null);

                idx = tempState + 47;
                counter = idx % 128;
            }
        }

        String result = cachedSource;
        idx = counter + 39;
        tempState = idx % 128;
        if (idx % 2 != 0) {
            int i = 27 / 0;
            return result;
        }
        return result;
    }

    // Decodes an obfuscated string by running pairs of ints through the block cipher.
    private static String decodeString(int[] nums, int length) {
        int idx = tempState + 81;
        counter = idx % 128;
        char[] block;
        char[] result;
        int[] key;

        if (idx % 2 != 0) {
            block = new char[4];
            result = new char[nums.length << 1];
            // BlockCipher receives a copy, so whatever it does to its key argument, keyTable stays
            // unchanged for later calls.
            Object keyClone = keyTable.clone();
            key = (int[]) keyClone;
        } else {
            block = new char[3];
            result = new char[nums.length % 0];
            Object keyClone = keyTable.clone();
            key = (int[]) keyClone;
        }

        // Each step consumes two ints and emits four chars, the high and low 16 bits of each int.
        // For example, four ints yield eight chars.
        for (int pos = 0; pos < nums.length; pos += 2) {
            int i = counter + 55;
            tempState = i % 128;
            block[0] = (char) (nums[pos] >> 16);
            block[1] = (char) nums[pos];
            block[2] = (char) (nums[pos + 1] >> 16);
            block[3] = (char) nums[pos + 1];
            BlockCipher.process(block, key, false);
            int out = pos << 1;
            result[out] = block[0];
            result[out + 1] = block[1];
            result[out + 2] = block[2];
            result[out + 3] = block[3];
            i = tempState + 105;
            counter = i % 128;
        }

        // Only the first length chars are kept. A length greater than twice nums.length makes the
        // String constructor throw.
        String decoded = new String(result, 0, length);
        idx = tempState + 11;
        counter = idx % 128;
        if (idx % 2 == 0) {
            int size = ((Object[]) null).length;
            return decoded;
        }
        return decoded;
    }

    /**
     * The static initializer calls this, so all later decodes see this table.
     */
    static void initKeys() {
        keyTable = new int[]{};
    }
}
