/*
 * Fetches Adjust attribution and hands it to a ReferrerCallback, retrying on the main looper until
 * it exists. fetch builds the retry runnable, then posts an AttributionTask that makes the first
 * call to pollAttribution. Each poll either posts an AttributionReportTask to the UI thread and
 * drops the handler and retry task, or, while retryEnabled holds under the class lock, reposts the
 * retry task five seconds later. The report task sends toFieldMap's view of the attribution and
 * the adid from getAdid to the callback.
 */
package com.dralatec.traceback.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.dralatec.traceback.LogUtils;
import com.dralatec.traceback.SafeRunnable;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * Fetches the Adjust attribution data, polling every five seconds on the main looper
 * while it is not yet available and retrying is enabled.
 */
public final class AdjustAttributionFetcher implements ReferrerSource {

    /**
     * Subtracted from every char in decode after the per-call offset has been added.
     */
    private static final int DECODE_SHIFT = 111;

    /**
     * pollAttribution reads this under the class lock; while it is false, no further attempt is
     * scheduled.
     */
    boolean retryEnabled = true;
    Handler mainHandler = new Handler(Looper.getMainLooper());
    Runnable retryTask;

    /**
     * Returns Adjust's adid, or null after logging an error if the Adjust call throws anything.
     */
    static String getAdid() {
        String adid;
        try {
            adid = Adjust.getAdid();
        } catch (Throwable e) {
            LogUtils.LogError(decode("",
                    22, true, 204, 4).intern(),
                    decode("",
                    24, true, 207, 10).intern(), e);
            return null;
        }
        return adid;
    }

    @Override
    public final void fetch(Context ignore, final ReferrerCallback callback) {
        // Captured so the anonymous runnable passes this fetcher, not itself, to pollAttribution.
        final AdjustAttributionFetcher self = this;
        // Must be assigned before the first poll runs, because pollAttribution reposts this same
        // runnable as its retry.
        retryTask = new SafeRunnable() {
            @Override
            public final void safeRun() {
                pollAttribution(self, callback);
            }
        };
        // The first attempt goes through a new main-looper handler; only retries use mainHandler.
        new Handler(Looper.getMainLooper()).post(new AttributionTask(this, callback));
    }

    /**
     * Reads only fields declared on the runtime class, not inherited ones, keyed by field name.
     * Null fields are left out, and a failed read or a non-String value is swallowed, so that
     * field is skipped. For example, network "x" and campaign null yield {network=x}.
     */
    static Map<String, String> toFieldMap(Object attribution) {
        Map<String, String> out = new HashMap<String, String>();
        Field[] fields = attribution.getClass().getDeclaredFields();
        for (final Field field : fields) {
            try {
                if (field.get(attribution) != null) {
                    out.put(field.getName(), (String) field.get(attribution));
                }
            } catch (Exception ignored) {
            }
        }
        return out;
    }

    // Reports the attribution once available, otherwise schedules another attempt.
    static void pollAttribution(AdjustAttributionFetcher fetcher, ReferrerCallback callback) {
        try {
            AdjustAttribution attribution = Adjust.getDefaultInstance().getAttribution();
            if (attribution != null) {
                UiThread.runOnUiThread(new AttributionReportTask(fetcher, callback, attribution));
                // Dropping both references ends the polling chain once the attribution has been
                // handed off.
                fetcher.mainHandler = null;
                fetcher.retryTask = null;
                return;
            }
            // Checking retryEnabled and posting as one step under the class-wide lock keeps the
            // check and the schedule from interleaving with other holders of that lock.
            synchronized (AdjustAttributionFetcher.class) {
                if (fetcher.retryEnabled) {
                    fetcher.mainHandler.postDelayed(fetcher.retryTask, 5000L);
                }
            }
        } catch (Throwable ignored) {
        }
    }

    // Decodes an obfuscated string constant: shift each char, rotate, then optionally reverse.
    private static String decode(String s, int length, boolean reverse, int offset, int rotation) {
        char[] source = s != null ? s.toCharArray() : null;
        char[] out = new char[length];
        for (int i = 0; i < length; i++) {
            // Adds offset, then subtracts DECODE_SHIFT; the char narrowing wraps results modulo
            // 65536. s must have at least length chars.
            out[i] = (char) (source[i] + offset);
            out[i] -= DECODE_SHIFT;
        }
        // Rotates left by rotation, so with length 5 and rotation 2, "abcde" becomes "cdeab";
        // rotation must not exceed length, and 0 skips this step.
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(out, 0, copy, 0, length);
            int split = length - rotation;
            System.arraycopy(copy, 0, out, split, rotation);
            System.arraycopy(copy, rotation, out, 0, split);
        }
        // Reversal runs after rotation, so the example above ends as "baedc".
        if (reverse) {
            char[] reversed = new char[length];
            for (int i = 0; i < length; i++) {
                reversed[i] = out[length - i - 1];
            }
            out = reversed;
        }
        return new String(out);
    }

}
