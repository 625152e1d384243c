/*
 * Supplies install attribution from the Singular SDK as a ReferrerSource. fetch posts work to the
 * main thread, where fetchAttribution reads a static boolean of Singular by reflection and, when
 * it is true, asks Singular for attribution data through AttributionResultHandler. That handler
 * turns the JSON into a string map, and deliverResult hands it, wrapped in ResultDelivery, to
 * UiThread.runOnUiThread; ResultDelivery calls the callback and then sets dataSent. The instance
 * fields fieldFound, dataSent and retryCount are shared by these steps and steer a retry loop that
 * polls every five seconds until data is delivered or twenty retries have run.
 */
package com.dralatec.traceback.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dralatec.traceback.SafeRunnable;
import com.dralatec.traceback.i.JsonStore;

import java.lang.reflect.Field;
import java.util.Map;

import net.singular.sdk.AttributionDataHandler;
import net.singular.sdk.Singular;

import org.json.JSONObject;

public final class SingularAttribution implements ReferrerSource {

    static int stateIndex;

    static int stateCounter = 1;

    /**
     * Key passed to CharShuffle.shuffleChars and mixed into every character past the first four in
     * decryptString.
     */
    private static long xorKey = -6322609396029121785L;

    /**
     * Supplies the reflective field lookup used by fetchAttribution.
     */
    TrackerHolder finder = new TrackerHolder();

    /**
     * Counts delayed retries; the loop stops rescheduling once it reaches 20.
     */
    int retryCount = 0;

    /**
     * Set by ResultDelivery only after the callback returns, which ends the retry loop.
     */
    boolean dataSent = false;

    /**
     * Becomes true only after the reflective read succeeds; delayed retries run only while it is
     * true, so a failed lookup stops polling.
     */
    boolean fieldFound = false;

    @Override
    public final void fetch(Context context, final ReferrerCallback callback) {
        new Handler(Looper.getMainLooper()).post(new SafeRunnable() {
            @Override
            public void safeRun() {
                fetchAttribution(callback);
                // Retry every 5 seconds until the attribution data has been delivered
                new Handler(Looper.getMainLooper()).postDelayed(new SafeRunnable() {

                    @Override
                    public void safeRun() {
                        // If the first attempt failed before the field was read, fieldFound is
                        // still false and nothing is rescheduled, so no further attempts happen.
                        if (fieldFound && !dataSent) {
                            try {
                                retryCount++;
                                fetchAttribution(callback);
                                // The count is raised before this check, so the delayed runs give
                                // retryCount 1 through 20 and the twentieth does not repost: at
                                // most 21 attempts in total, counting the immediate one.
                                if (retryCount < 20) {
                                    // A Handler created without a Looper binds to the current
                                    // thread's Looper; this code runs on the main Looper, so
                                    // reposts stay on the main thread.
                                    new Handler().postDelayed(this, 5000L);
                                }
                                return;
                            } catch (Exception e) {
                                if (e instanceof RuntimeException && retryCount < 20) {
                                    new Handler().postDelayed(this, 5000L);
                                }
                                return;
                            }
                        }
                    }
                }, 5000L);
            }
        });
        int i = stateCounter + 115;
        stateIndex = i % 128;
        int i2 = i % 2;
    }

    private void fetchAttribution(ReferrerCallback callback) {
        int i = stateIndex + 15;
        stateCounter = i % 128;
        int i2 = i % 2;
        try {
            // Static boolean field of Singular, looked up and read through reflection
            Field declaredField = finder.getValueTracker().findFieldWithOptions(Singular.class, boolean.class, 0, true, 0, 0, false, 0);
            // Lets the read succeed even if the field is not public.
            declaredField.setAccessible(true);
            // For a static field the argument to Field.get is ignored; a field whose value is not
            // a Boolean makes the cast throw, and the catch below handles it.
            boolean booleanValue = (Boolean) declaredField.get(declaredField.getName());
            fieldFound = true;
            if (booleanValue) {
                // Attribution is requested only while the flag is true; otherwise the retry loop
                // asks again later.
                Singular.getAttributionData(new AttributionResultHandler(this, callback));
            }
        } catch (Throwable th) {
            // Any failure, including a missing field or a failed cast, is reported with three
            // labels built by decryptString and ends this attempt without changing fieldFound.
            ErrorReporter.logEvent(decryptString("").intern(), decryptString("").intern(), decryptString("").intern(), th, null);
            return;
        }
        int i3 = stateIndex + 29;
        stateCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    private void deliverResult(Map stringMap, ReferrerCallback callback) {
        // The result is handed to UiThread.runOnUiThread, so the callback and the dataSent update
        // are queued as one unit.
        UiThread.runOnUiThread(new ResultDelivery(this, callback, stringMap));
        int i = stateIndex + 89;
        stateCounter = i % 128;
        int i2 = i % 2;
    }

    static String decryptString(String string) {
        int i = stateCounter + 51;
        stateIndex = i % 128;
        int i2 = i % 2;
        char[] array = string != null ? string.toCharArray() : null;
        // The first four characters of the shuffled array act as a rolling key and are dropped
        // from the result.
        char[] shuffleChars = CharShuffle.shuffleChars(xorKey, array);
        for (int i4 = 4; i4 < shuffleChars.length; i4++) {
            int i5 = stateCounter + 45;
            stateIndex = i5 % 128;
            int i6 = i5 % 2;
            // Each later character is XORed with one of the four key characters, chosen
            // cyclically, and with a position-scaled key truncated to 16 bits; for example, index
            // 6 uses key character 2 and 2 * xorKey.
            shuffleChars[i4] = (char) (shuffleChars[i4] ^ shuffleChars[i4 % 4] ^ (i4 - 4) * xorKey);
        }
        return new String(shuffleChars, 4, shuffleChars.length - 4);
    }

    private static final class AttributionResultHandler implements AttributionDataHandler {
        private static int stateIndex;
        private static short[] encodedShorts;
        private static int stateCounter = 1;
        private static byte[] encodedBytes = {};
        private static int charBase = -1154576499;
        private static int lengthOffset = 62;
        private static int indexOffset = -1514797372;
        private SingularAttribution owner;
        private ReferrerCallback callback;

        AttributionResultHandler(SingularAttribution owner, ReferrerCallback callback) {
            this.owner = owner;
            this.callback = callback;
        }

        @Override
        public final void handle(JSONObject jSONObject) {
            int i = stateCounter + 93;
            stateIndex = i % 128;
            boolean odd = i % 2 != 0;
            try {
                if (odd) {
                    // Converts the JSON reply into a string map before delivery; any Throwable is
                    // caught and logged below.
                    owner.deliverResult(JsonStore.toStringMap(jSONObject), callback);
                    int length = ((Object[]) null).length;
                } else {
                    owner.deliverResult(JsonStore.toStringMap(jSONObject), callback);
                }
                return;
            } catch (Throwable th) {
                ErrorReporter.logTrace(decode(1514797372, (short) 70, 1154576582, -63, (byte) 0).intern(),
                        decode(1514797396, (short) 10, 1154576568, -63, (byte) 0).intern(), th, false);
                return;
            }
        }

        /**
         * Builds a string where each character is the previous one plus a table value shifted by
         * delta and XORed with mask, reading the table backwards from the computed start.
         */
        private static String decode(int index, short delta, int firstChar, int length, byte mask) {
            StringBuilder builder = new StringBuilder();
            int offset = lengthOffset;
            // With length -63 and lengthOffset 62 the sum is -1, which selects the branch that
            // reads the real length from the table.
            int count = length + offset;
            int extra = 0;
            int position = 1;
            boolean fromTable;
            if (count == -1) {
                int i = stateIndex + 89;
                stateCounter = i % 128;
                int i2 = i % 2;
                fromTable = true;
            } else {
                fromTable = false;
            }
            if (fromTable) {
                byte[] bytes = encodedBytes;
                if (bytes != null) {
                    // The byte table is used when it is non-null; otherwise the short table
                    // supplies the value.
                    count = (byte) (bytes[indexOffset + index] + offset);
                } else {
                    count = (short) (encodedShorts[indexOffset + index] + offset);
                }
            }
            // A zero or negative count returns an empty string.
            if (count > 0) {
                int i = stateIndex;
                int i2 = i + 117;
                int i3 = i2 % 128;
                stateCounter = i3;
                int i4 = i2 % 2;
                int start = index + count - 2 + indexOffset;
                if (!fromTable) {
                    i3 += 23;
                    stateIndex = i3 % 128;
                    int i5 = i3 % 2;
                } else {
                    i += 121;
                    stateCounter = i % 128;
                    if (i % 2 != 0) {
                        extra = 1;
                    }
                }
                int cursor = start + extra;
                // The first character comes from firstChar plus charBase alone; each later one is
                // built from its predecessor.
                char c = (char) (firstChar + charBase);
                builder.append(c);
                for (; position < count; position++) {
                    byte[] bytes = encodedBytes;
                    int next;
                    short value;
                    if (bytes != null) {
                        next = cursor - 1;
                        value = (byte) (bytes[cursor] + delta);
                    } else {
                        short[] shorts = encodedShorts;
                        next = cursor - 1;
                        value = (short) (shorts[cursor] + delta);
                    }
                    // Characters accumulate, so an error in one table entry shifts every character
                    // that follows.
                    c += value ^ mask;
                    cursor = next;
                    builder.append(c);
                }
            }
            return builder.toString();
        }
    }

    private static final class ResultDelivery extends SafeRunnable {
        private static int stateCounter = 1;
        private static long xorKey = 4409577698102400246L;
        private static int stateIndex;
        private SingularAttribution owner;
        private ReferrerCallback callback;
        private Map stringMap;

        ResultDelivery(SingularAttribution owner, ReferrerCallback callback, Map stringMap) {
            super();
            this.owner = owner;
            this.callback = callback;
            this.stringMap = stringMap;
        }

        @Override
        public final void safeRun() throws Exception {
            int i = stateIndex + 21;
            stateCounter = i % 128;
            int i2 = i % 2;
            // The callback gets a decoded label, the map and null as its third argument.
            callback.onResult(decode("").intern(), stringMap, null);
            // Set only after onResult returns; if the callback throws, dataSent stays false and
            // retries continue.
            owner.dataSent = true;
            int i3 = stateCounter + 27;
            stateIndex = i3 % 128;
            int i4 = i3 % 2;
        }

        private static String decode(String string) {
            char[] chars = null;
            if (string != null) {
                int i = stateIndex + 83;
                stateCounter = i % 128;
                int i2 = i % 2;
                chars = string.toCharArray();
            }
            // The first character is the key and is not part of the output, so the result is one
            // character shorter than the input.
            char key = chars[0];
            char[] result = new char[chars.length - 1];
            int i = stateIndex + 67;
            stateCounter = i % 128;
            int i2 = i % 2;
            for (int position = 1; position < chars.length; position++) {
                int i3 = stateCounter + 17;
                stateIndex = i3 % 128;
                int i4 = i3 % 2;
                // Each character is XORed with its position times the key and with the class
                // xorKey, then truncated to 16 bits.
                result[position - 1] = (char) (chars[position] ^ position * key ^ xorKey);
            }
            return new String(result);
        }
    }
}
