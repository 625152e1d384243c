/*
 * Stores ad event records as JSON strings in a ListenerRegistry database, under keys formed from
 * keyPrefix plus each record's message id. Every operation is posted to the handler from
 * ListenerRegistry.getHandler(), so database access stays off the caller's thread. Results and
 * completion callbacks are then handed to UiThread.runOnUiThread. The fetch and count lookups and
 * the size check in save all filter on keyPrefix plus a suffix produced by decodeString.
 */
package com.dralatec.traceback.ads;

import android.text.TextUtils;

import com.dralatec.traceback.LogUtils;
import com.dralatec.traceback.SafeRunnable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventStore {
    String keyPrefix = "";
    String tag = "";
    ListenerRegistry database;
    private boolean closed = false;
    /**
     * Cap checked by save before writing; the constructor sets it to 10000.
     */
    private int limit = 0;
    /**
     * Offset subtracted from every char by the static decodeString, after base has been added.
     */
    private static int decodeShift = 129;

    public EventStore(String tag, String keyPrefix, ListenerRegistry database) {
        this(tag, keyPrefix, database, (byte) 0);
    }

    /**
     * The byte argument only selects this overload; its value is never read.
     */
    private EventStore(String tag, String keyPrefix, ListenerRegistry database, byte ignored) {
        this.keyPrefix = keyPrefix;
        limit = 10000;
        this.tag = tag;
        this.database = database;
    }

    public static CacheRecord fromJson(JSONObject json) {
        return new CacheRecord(json);
    }

    public interface EventsCallback {
        void onEvents(List<CacheRecord> events);
    }

    public interface CountCallback {
        void onCount(int count);
    }

    public final void fetch(final int count, final EventsCallback callback) {
        ListenerRegistry.getHandler().post(new SafeRunnable() {
            private static final long key = 8517206267995641187L;

            // Decodes an obfuscated string literal.
            private String decodeString(String incoming) {
                char[] data = incoming != null ? incoming.toCharArray() : null;
                char[] res = CharShuffle.shuffleChars(key, data);
                for (int i = 4; i < res.length; i++) {
                    // Positions 0 to 3 of the shuffled array act as a four-char seed: each later
                    // char is XORed with seed char i % 4 and with the low 16 bits of (i - 4) *
                    // key, and the seed is dropped from the returned string.
                    res[i] = (char) (res[i] ^ res[i % 4] ^ (i - 4) * key);
                }
                return new String(res, 4, res.length - 4);
            }

            @Override
            public void safeRun() {
                final List<CacheRecord> events = new ArrayList<CacheRecord>();

                // Despite its name, the loop variable holds each stored value, the JSON text
                // written by save, not a database key.
                for (String key : database.getEntries(keyPrefix + decodeString("").intern(), count).values()) {
                    // Parsing is per entry, so one malformed record is logged with its raw text
                    // and skipped while the rest of the batch is still returned.
                    try {
                        JSONObject temp = new JSONObject(key);
                        events.add(new CacheRecord(temp.getJSONObject(decodeString("").intern())
                                , true
                                , temp.getString(decodeString("").intern())));
                    } catch (Exception e) {
                        LogUtils.LogError(logTag()
                                , decodeString("").intern() + key);
                    }
                }

                // The list is filled on the database handler and only read once it reaches the UI
                // thread, so the callback never sees it while it is still being built.
                UiThread.runOnUiThread(new SafeRunnable() {
                    @Override
                    public void safeRun() {
                        callback.onEvents(events);
                    }});
            }

            @Override
            public void onThrowableCaught(Throwable e) {
                // If onThrowableCaught is invoked, the callback still fires, with an empty list in
                // place of any partial results.
                super.onThrowableCaught(e);

                UiThread.runOnUiThread(new SafeRunnable() {
                    @Override
                    public void safeRun() {
                        callback.onEvents(new ArrayList<CacheRecord>());
                    }});
            }
        });
    }

    public final void fetchCount(final CountCallback callback) {
        ListenerRegistry.getHandler().post(new SafeRunnable() {
            private static final int shift = 59;

            // Decodes an obfuscated string literal: shifts each char, then optionally rotates and reverses.
            private String decodeString(String incoming, final int limit, final boolean flag, final int base, final int stride) {
                char[] data = incoming != null ? incoming.toCharArray() : null;
                char[] res = new char[limit];

                int i = 0;
                while (i < limit) {
                    // The net per-char offset is base minus 59; with base 101 each char is raised
                    // by 42.
                    res[i] = (char) (data[i] + base);
                    res[i] -= shift;
                    i++;
                }

                // This rotates left by stride: for limit 3, stride 1, [a, b, c] becomes [b, c, a].
                if (stride > 0) {
                    char[] words = new char[limit];
                    System.arraycopy(res, 0, words, 0, limit);
                    int len = limit - stride;
                    System.arraycopy(words, 0, res, len, stride);
                    System.arraycopy(words, stride, res, 0, len);
                }

                // Reversal runs after the rotation, so with flag set that example ends as [a, c,
                // b].
                if (flag) {
                    i = 0;
                    char[] tmp = new char[limit];
                    while (i < limit) {
                        tmp[i] = res[limit - i - 1];
                        i++;
                    }
                    res = tmp;
                }

                return new String(res);
            }

            @Override
            public void safeRun() {
                int count = database.count(keyPrefix + decodeString("", 1, true, 101, 1).intern());
                // A final copy is needed because the anonymous UI-thread runnable can only capture
                // final locals.
                final int finalCount = count;
                UiThread.runOnUiThread(new SafeRunnable() {
                    @Override
                    public void safeRun() {
                        callback.onCount(finalCount);
                    }});
            }
        });
    }

    public final void save(final CacheRecord event, final Runnable callback) {
        ListenerRegistry.getHandler().post(new SafeRunnable() {
            private static final long saltKey = 4472603506573386273L;

            // Decodes an obfuscated string literal.
            private String decodeString(String data) {
                char[] entity = (data != null) ? data.toCharArray() : null;
                char[] res = CharShuffle.shuffleChars(saltKey, entity);
                for (int i = 4; i < res.length; ++i) {
                    res[i] = (char) (res[i] ^ res[i % 4] ^ (i - 4) * saltKey);
                }
                return new String(res, 4, res.length - 4);
            }

            @Override
            public void safeRun() {
                int count = database.count(keyPrefix + decodeString("").intern());
                // Writes go ahead while the prefixed count is at most limit, so 10000 existing
                // entries still admit one more; above that the event is dropped but the callback
                // still runs.
                if (count <= limit) {
                    final String doot = keyPrefix + event.getMessageId();
                    // Returning here, and on a JSON failure below, skips the callback entirely.
                    if (TextUtils.isEmpty(doot)) {
                        LogUtils.LogError(logTag(), decodeString("").intern());
                        return;
                    }
                    String jsonString = null;

                    try {
                        jsonString = event.toJson().toString();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return;
                    }

                    LogUtils.LogDebug(logTag(), decodeString("").intern(), jsonString);

                    // The message id makes the key, so saving a record whose id is already stored
                    // overwrites that value.
                    database.putValue(doot, jsonString);
                }
                // A null callback is allowed and simply means nobody is notified.
                if ((callback == null)) {
                    return;
                }
                UiThread.runOnUiThread(callback);
            }
        });
    }

    public final void delete(final CacheRecord event) {
        ListenerRegistry.getHandler().post(new SafeRunnable() {
            @Override
            public void safeRun() {
                // Uses the same keyPrefix plus message id key as save, so it removes exactly the
                // value that save wrote.
                database.removeValue(keyPrefix + event.getMessageId());
            }
        });
    }

    // Decodes an obfuscated string literal: shifts each char, then optionally rotates and reverses.
    static String decodeString(String incoming, final int limit, final boolean flag, final int base, final int stride) {
        char[] data = (incoming != null) ? incoming.toCharArray() : null;

        char[] res = new char[limit];

        int i = 0;
        while (i < limit) {
            // Same scheme as the fetchCount helper, but with the static decodeShift of 129, so
            // base 212 gives a net offset of +83.
            res[i] = (char) (data[i] + base);
            res[i] -= decodeShift;
            i++;
        }

        if (stride > 0) {
            char[] words = new char[limit];
            System.arraycopy(res, 0, words, 0, limit);
            int len = limit - stride;
            System.arraycopy(words, 0, res, len, stride);
            System.arraycopy(words, stride, res, 0, len);
        }

        if (flag) {
            char[] tmp = new char[limit];
            for (int j = 0; j < limit; j++) {
                tmp[j] = res[limit - j - 1];
            }
            res = tmp;
        }

        return new String(res);
    }

    private String logTag() {
        // Wraps the instance's tag between two decoded fixed pieces, giving each store its own log
        // tag.
        return decodeString("", 21, false, 212, 8).intern() + tag + decodeString("", 1, false, 170, 1).intern();
    }
}
