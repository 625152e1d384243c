/*
 * Wraps a Keeva key-value store so that string values can be read, written, removed, counted and
 * queried, either directly or through async variants. Each async variant posts its work to one
 * shared background Handler, and the read variants hand their result to a callback on the UI
 * thread. Timestamped writes store a second entry under a derived key, which isExpired compares
 * against the current time. Two static counters are advanced modulo 128 on most calls.
 */
package com.dralatec.traceback.ads;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.dralatec.keeva.Keeva;
import com.dralatec.keeva.KeevaConfig;
import com.dralatec.traceback.LogUtils;
import com.dralatec.traceback.SafeRunnable;

import java.util.HashMap;

public final class ListenerRegistry {
    /**
     * Read by unscramble only when byteTable is null.
     */
    private static short[] shortTable;
    /**
     * Added to firstChar in unscramble to form the first decoded character.
     */
    private static int keyOffset = 154677416;
    /**
     * Added to the length argument in unscramble; a sum of -1 makes the length come from the table
     * instead.
     */
    private static int xorKey = 0x69;
    private static byte[] byteTable = {-0xf,0x69,0x0,0x64,-0x14,0x42,0x1,-0xd,0x5a,0x5c,0x5c,0xe,0x57,0x4d,-0x61,0x1,-0x5d,-0x64,-0x57,0xf,0xf,0x2,-0x65,-0x1a,0x0,0x0};
    /**
     * Added to the index argument in unscramble to locate entries in the tables.
     */
    private static int intOffset = 1269005950;
    // Counters whose parity selects the branches taken below.
    static int stepIndex = 0x1;
    static int sequenceIndex = 0x0;
    /**
     * Backing store; every read and write in this class goes through it.
     */
    private Keeva keeva;
    /**
     * Created lazily by getHandler and shared by all instances, so background tasks from every
     * registry run one at a time on a single thread.
     */
    private static Handler handler = null;
    /**
     * Synchronized so that concurrent first callers start only one HandlerThread; later calls
     * return the same Handler.
     */
    public static synchronized Handler getHandler() {
        int next = sequenceIndex + 115;
        stepIndex = next % 128;
        if (handler == null) {
            HandlerThread thread = new HandlerThread(unscramble(-1269005950, (short) -42, -154677341, -90, (byte) 57).intern());
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        Handler current = handler;
        next = sequenceIndex + 59;
        stepIndex = next % 128;
        if (next % 2 == 0) {
            ((ListenerRegistry) null).baseHashCode();
        }
        return current;
    }
    public ListenerRegistry(Context context, String storageName, String storageKey) {
        // ORs in the LogUtils flag, so this can switch Keeva debug logging on but never off.
        KeevaConfig.logDebug |= LogUtils.logDebug;
        this.keeva = new Keeva(context, storageName, storageKey);
    }
    public final HashMap<String, String> getAll(String query) {
        int next = sequenceIndex + 117;
        stepIndex = next % 128;
        HashMap<String, String> result = this.keeva.getForNonEncryptedQuery(query);
        next = stepIndex + 67;
        sequenceIndex = next % 128;
        return result;
    }
    /**
     * Same as getAll but passes a limit through to Keeva.
     */
    public final HashMap<String, String> getEntries(String query, int limit) {
        int next = sequenceIndex + 61;
        stepIndex = next % 128;
        HashMap<String, String> result = this.keeva.getForNonEncryptedQuery(query, limit);
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        next = stepIndex + 93;
        sequenceIndex = next % 128;
        if (next % 2 != 0) {
            ((ListenerRegistry) null).baseHashCode();
        }
        return result;
    }
    /**
     * Returns whatever Keeva returns; isExpired treats a null result as a missing entry.
     */
    public final String getValue(String key) {
        int next = stepIndex + 75;
        sequenceIndex = next % 128;
        String result = this.keeva.getForNonEncryptedKey(key);
        if (next % 2 != 0) {
            ((ListenerRegistry) null).baseHashCode();
        }
        return result;
    }
    public final int count(String query) {
        int next = stepIndex + 107;
        sequenceIndex = next % 128;
        int result = this.keeva.countForNonEncryptedQuery(query);
        if (next % 2 != 0) {
            int unused = 30 / 0;
        }
        return result;
    }
    public final void putValue(String key, String value) {
        int next = sequenceIndex + 7;
        stepIndex = next % 128;
        this.keeva.putForNonEncryptedKey(key, value);
        next = stepIndex + 105;
        sequenceIndex = next % 128;
    }
    public final void removeValue(String key) {
        int next = stepIndex + 59;
        sequenceIndex = next % 128;
        this.keeva.removeForNonEncryptedKey(key);
        if (next % 2 != 0) {
            ((ListenerRegistry) null).baseHashCode();
        }
        next = stepIndex + 91;
        sequenceIndex = next % 128;
        if (next % 2 != 0) {
            int unused = 13 / 0;
        }
    }
    /**
     * Writes the value, then the current time in milliseconds as a decimal string under
     * timestampKey(key). The two writes are separate, so a reader in between sees the new value
     * with the old stamp.
     */
    public final void putWithTimestamp(String key, String value) {
        int next = stepIndex + 3;
        sequenceIndex = next % 128;
        this.keeva.putForNonEncryptedKey(key, value);
        this.keeva.putForNonEncryptedKey(timestampKey(key), Long.toString(Strings.getCurrentTimeMillis()));
        if (next % 2 != 0) {
            int unused = 86 / 0;
        }
        next = stepIndex + 83;
        sequenceIndex = next % 128;
    }
    /**
     * Returns true when no stamp exists or when the stamp is at least timeoutMillis old. For
     * example, with a stamp of 1000, a current time of 1500 and a timeout of 600, elapsed is 500
     * and the result is false; with a timeout of 500 it is true.
     */
    public final boolean isExpired(String key, long timeoutMillis) {
        int next = sequenceIndex + 93;
        stepIndex = next % 128;
        String stored = this.keeva.getForNonEncryptedKey(timestampKey(key));
        if (next % 2 == 0) {
            int unused = 40 / 0;
        }
        if (stored == null) {
            next = sequenceIndex + 21;
            stepIndex = next % 128;
            return true;
        }
        // A non-numeric stamp makes Long.parseLong throw NumberFormatException. A stamp in the
        // future gives a negative elapsed time and counts as fresh.
        if (Strings.getCurrentTimeMillis() - Long.parseLong(stored) < timeoutMillis) {
            return false;
        }
        next = sequenceIndex + 21;
        stepIndex = next % 128;
        return true;
    }
    /**
     * Reads on the background thread and delivers on the UI thread. Posted tasks run in the order
     * they were posted, so a read posted after putValueAsync sees that write.
     */
    public final void getAllAsync(final String key, final MapCallback listener) {
        getHandler().post(new SafeRunnable() {
            @Override
            public void safeRun() {
                final HashMap<String, String> entries = getAll(key);
                UiThread.runOnUiThread(new SafeRunnable() {
                    @Override
                    public void safeRun() {
                        listener.onResult(entries);
                    }
                });
            }
        });
        int next = stepIndex + 69;
        sequenceIndex = next % 128;
    }
    public final void getValueAsync(final String key, final StringCallback listener) {
        getHandler().post(new SafeRunnable() {
            @Override
            public void safeRun() {
                final String value = getValue(key);
                UiThread.runOnUiThread(new SafeRunnable() {
                    @Override
                    public void safeRun() {
                        listener.onResult(value);
                    }
                });
            }
        });
        int next = stepIndex + 43;
        sequenceIndex = next % 128;
        if (next % 2 != 0) {
            ((ListenerRegistry) null).baseHashCode();
        }
    }
    /**
     * Fire-and-forget: no callback is invoked after the write.
     */
    public final void putValueAsync(final String key, final String value) {
        getHandler().post(new SafeRunnable() {
            @Override
            public void safeRun() {
                putValue(key, value);
                advanceCounters();
            }
        });
        int next = sequenceIndex + 43;
        stepIndex = next % 128;
        if (next % 2 == 0) {
            int unused = 72 / 0;
        }
    }
    /**
     * Queued behind any earlier async tasks on the same handler.
     */
    public final void removeValueAsync(final String key) {
        getHandler().post(new SafeRunnable() {
            @Override
            public void safeRun() {
                removeValue(key);
                advanceCounters();
            }
        });
        int next = stepIndex + 89;
        sequenceIndex = next % 128;
    }
    /**
     * Runs both writes of putWithTimestamp on the background thread, so isExpiredAsync posted
     * afterwards reads the new stamp.
     */
    public final void putWithTimestampAsync(final String key, final String value) {
        getHandler().post(new SafeRunnable() {
            @Override
            public void safeRun() {
                putWithTimestamp(key, value);
                advanceCounters();
            }
        });
        int next = stepIndex + 33;
        sequenceIndex = next % 128;
    }
    /**
     * The result reaches the listener on the UI thread, after all previously posted background
     * tasks.
     */
    public final void isExpiredAsync(final String key, final long timeoutMillis, final BoolCallback listener) {
        getHandler().post(new SafeRunnable() {
            @Override
            public void safeRun() {
                final boolean expired = isExpired(key, timeoutMillis);
                UiThread.runOnUiThread(new SafeRunnable() {
                    @Override
                    public void safeRun() {
                        listener.onResult(expired);
                    }
                });
            }
        });
        int next = stepIndex + 19;
        sequenceIndex = next % 128;
        if (next % 2 != 0) {
            ((ListenerRegistry) null).baseHashCode();
        }
    }
    /**
     * Appends a fixed suffix, so each key maps to one stamp key. A null key concatenates as the
     * text "null".
     */
    private static String timestampKey(String key) {
        String result = key + unscramble(-1269005936, (short) -91, -154677370, -94, (byte) -75).intern();
        int next = sequenceIndex + 117;
        stepIndex = next % 128;
        return result;
    }
    /**
     * Callback types for async results. The listener is called on the UI thread.
     */
    public interface BoolCallback {
        void onResult(boolean expired);
    }
    public interface MapCallback {
        void onResult(HashMap<String, String> entries);
    }
    public interface StringCallback {
        void onResult(String value);
    }
    public interface VoidCallback {
        void onComplete();
    }
    // Decodes a string from the encoded tables.
    private static String unscramble(int index, short delta, int firstChar, int length, byte mask) {
        // Builds the string one char at a time; the first char is fixed and each later char is the
        // previous one plus a table-derived step.
        StringBuilder builder = new StringBuilder();
        int key = xorKey;
        int count = length + key;
        int extra = 0;
        int position = 1;
        // A sum of -1 means the length is stored in the table rather than passed in.
        boolean fromTable = count == -1;
        if (fromTable) {
            byte[] bytes = byteTable;
            if (bytes != null) {
                int next = stepIndex + 55;
                sequenceIndex = next % 128;
                count = (byte) (bytes[intOffset + index] + key);
            } else {
                count = (short) (shortTable[intOffset + index] + key);
            }
        }
        // A zero or negative count yields an empty string.
        if (count > 0) {
            int next = stepIndex + 1;
            int reduced = next % 128;
            sequenceIndex = reduced;
            // Start position in the table; it is walked backwards, one entry per output char after
            // the first.
            int cursor = index + count - 2 + intOffset;
            if (fromTable) {
                reduced += 73;
                stepIndex = reduced % 128;
                if (reduced % 2 != 0) {
                    extra = 1;
                }
            }
            // Depending on counter parity, the start may shift forward by one entry when the
            // length came from the table.
            cursor += extra;
            char current = (char) (firstChar + keyOffset);
            builder.append(current);
            for (; position < count; position++) {
                byte[] bytes = byteTable;
                short step;
                if (bytes != null) {
                    step = (byte) (bytes[cursor] + delta);
                } else {
                    step = (short) (shortTable[cursor] + delta);
                }
                cursor--;
                // The step is the table entry plus delta, XORed with mask, and is added to the
                // running char.
                current += step ^ mask;
                builder.append(current);
            }
        }
        return builder.toString();
    }
    /**
     * Advances the counters after each background write task.
     */
    private static void advanceCounters() {
        int next = stepIndex + 37;
        sequenceIndex = next % 128;
        if (next % 2 != 0) {
            int unused = 0 / 0;
        }
    }
    /**
     * Calls Object.hashCode directly.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
