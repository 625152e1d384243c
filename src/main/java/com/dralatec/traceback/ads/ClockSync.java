/*
 * Rebases the timestamps in a JSON report onto the session clocks, once those clocks become known.
 * The constructor queues a callback with ReportSettings. When it runs, the callback reads the
 * session store, derives a local and a server offset, and sets confirmed. mergeFrom then picks one
 * offset per report and shifts the report timestamp, the session end and a nested session start.
 * It records which offset it applied and triggers a cache refresh when the report asks for one.
 * Until the callback runs, confirmed stays null and mergeFrom returns false without touching the
 * report.
 */
package com.dralatec.traceback.ads;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

// Shifts report timestamps by the offsets between the session clocks
final class ClockSync {
    private static final char[] ENCODED = {};
    private static final long KEY_SEED = -2022655568859470368L;
    private static final int SHIFT = 54;

    private long serverOffset;
    private long serverClock;
    private long localOffset;
    private long localClock;
    /**
     * Three states: null before the queued task runs, FALSE when the session end was zero and the
     * start time stood in for it, TRUE otherwise.
     */
    private Boolean confirmed;

    private ExpiringCache store;

    private int userId;

    ClockSync(Context context, int userId) {
        this.confirmed = null;
        this.store = new ExpiringCache(context);
        this.userId = userId;
        final ClockSync clock = this;
        // The offsets and confirmed are only assigned inside this callback, so every mergeFrom
        // call before it fires returns false.
        ReportSettings.getInstance().addPendingTask(new ConfigReadyCallback() {
            @Override
            public final void onReady() {
                final RemoteConfig session = ReportSettings.getInstance().getSessionStore();
                long serverSessionEnd = session.getSessionEnd();
                if (serverSessionEnd == 0L) {
                    // no session end known, fall back to the start time
                    clock.confirmed = Boolean.FALSE;
                    serverSessionEnd = session.getStartTime();
                    ErrorReporter.logTrace(unshift(28, "", 151, 4, false).intern(),
                            unshift(33, "", 152, 11, true).intern(), null, false);
                } else {
                    clock.confirmed = Boolean.TRUE;
                }
                clock.localClock = session.getUpdateInterval();
                clock.serverClock = session.getStartTime();
                // Example: with session end 5000, update interval 1200 and start time 4000,
                // localOffset is 3800 and serverOffset is 1000. When the end was zero and the
                // start time replaced it, serverOffset comes out as 0.
                clock.localOffset = serverSessionEnd - clock.localClock;
                clock.serverOffset = serverSessionEnd - clock.serverClock;
            }
        });
    }

    final boolean mergeFrom(final JSONObject localReport) {
        if (localReport.has(decode('\0', 3, 58).intern()) || localReport.has(decode('\0', 3, 64).intern())) {
            // this report was already adjusted
            return false;
        }
        if (confirmed == null) {
            // session clocks are not known yet
            return false;
        }
        try {
            long reportTime;
            boolean useLocalOffset;
            // the local offset applies to the same user or while the clocks differ by at most 10
            if (localReport.optInt(decode('\u0dc8', 3, 53).intern(), 1) == userId
                    || Math.abs(serverClock - localClock - (localReport.optLong(decode('\ub0aa', 3, 61).intern()) -
                    localReport.optLong(decode('\u366e', 2, 56).intern()))) <= 10L) {
                reportTime = localOffset + localReport.optLong(decode('\u366e', 2, 56).intern());
                localReport.put(decode('\0', 3, 58).intern(), localOffset);
                useLocalOffset = true;
            } else {
                reportTime = localReport.optLong(decode('\ub0aa', 3, 61).intern()) + serverOffset;
                localReport.put(decode('\0', 3, 64).intern(), serverOffset);
                useLocalOffset = false;
            }
            // This same reportTime is later passed to store.refresh.
            localReport.put(MetaKeys.TIMESTAMP, reportTime);
            // Unboxing cannot fail here because the null check above already returned.
            if (!confirmed)
                localReport.put(decode('\udb56', 3, 67).intern(), false);
            if (localReport.has(decode('\u2c66', 3, 70).intern())) {
                long sessionEnd;
                // The session end field is shifted with the same offset choice made for the
                // timestamp.
                if (useLocalOffset)
                    sessionEnd = localReport.optLong(decode('\0', 3, 73).intern()) + localOffset;
                else
                    sessionEnd = localReport.optLong(decode('\u2c66', 3, 70).intern()) + serverOffset;

                try {
                    localReport.put(decode('\u2c66', 3, 70).intern(), sessionEnd);
                } catch (JSONException ignore) {

                }
            }
            final JSONObject session = localReport.optJSONObject(decode('\u7d7d', 9, 76).intern());
            if (null != session) {
                try {
                    Long sessionTime = null;
                    if (useLocalOffset) {
                        final long start = session.optLong(decode('\u8fe6', 1, 85).intern());
                        // Only positive start values are shifted. A zero or missing start leaves
                        // the nested object unchanged.
                        if (start > 0L)
                            sessionTime = start + localOffset;
                    } else {
                        final long start = session.optLong(decode('\0', 1, 86).intern());
                        if (start > 0L)
                            sessionTime = start + serverOffset;
                    }
                    if (null != sessionTime)
                        session.put(decode('\0', 1, 86).intern(), sessionTime);
                } catch (JSONException ignore) {

                }
            }
            // Removing the flag consumes the refresh request, so it is only acted on once.
            if (localReport.has(MetaKeys.PENDING_REFRESH)) {
                store.refresh(localReport.optString(MetaKeys.REFRESH_KEY), reportTime);
                localReport.remove(MetaKeys.PENDING_REFRESH);
            }
            return true;
        } catch (JSONException ignore) {
            return true;
        } catch (Exception ex) {
            // Any other failure is logged and reported as not merged.
            ErrorReporter.logTrace(decode('\0', 28, 0).intern(), decode('\u5ae3', 25, 28).intern(), ex, false);
            return false;
        }
    }

    // Decodes a string constant from the encoded table
    private static String decode(char key, int length, int offset) {
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            // Each char is XORed with i times KEY_SEED and with key, and the cast keeps the low 16
            // bits. At i = 0 only key applies.
            result[i] = (char) (int) (ENCODED[offset + i] ^ i * KEY_SEED ^ key);
        }
        return new String(result);
    }

    // Decodes a shifted, rotated and optionally reversed string constant
    private static String unshift(int length, String data, int add, int rotation, boolean reverse) {
        char[] source = data != null ? data.toCharArray() : null;
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            // Each char is shifted by a net add minus SHIFT.
            result[i] = (char) (source[i] + add);
            result[i] -= SHIFT;
        }
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(result, 0, copy, 0, length);
            // Example: length 5 with rotation 2 turns "abcde" into "cdeab", moving the first
            // rotation chars to the end.
            int split = length - rotation;
            System.arraycopy(copy, 0, result, split, rotation);
            System.arraycopy(copy, rotation, result, 0, split);
        }
        if (reverse) {
            // Reversal is applied after the rotation, so the order of these two steps matters.
            char[] reversed = new char[length];
            for (int i = 0; i < length; i++) {
                reversed[i] = result[length - i - 1];
            }
            result = reversed;
        }
        return new String(result);
    }
}
