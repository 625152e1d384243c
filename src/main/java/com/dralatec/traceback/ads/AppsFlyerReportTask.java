/*
 * Hands the collected AppsFlyer parameters to the referrer callback, then marks the owner's
 * attribution as sent. The callback gets a label decoded from a fixed int array, the parameter map
 * and the AppsFlyer UID for the context. decodeToString runs pairs of ints through BlockCipher
 * with a copy of keyInts and keeps the first off chars.
 */
package com.dralatec.traceback.ads;

import android.content.Context;

import com.dralatec.traceback.SafeRunnable;

import java.util.Map;

final class AppsFlyerReportTask extends SafeRunnable {

    /**
     * stateIndex and keyIndex are counters that the two methods update in turn, and their parity
     * picks the branch in each.
     */
    private static int stateIndex = 1;

    private static int[] keyInts = {
    };
    private static int keyIndex;
    private AttributionManager owner;
    private ReferrerCallback callback;
    private Map params;
    private Context context;

    AppsFlyerReportTask(AttributionManager ac, ReferrerCallback callback, Map<String, String> params, Context context) {
        this.owner = ac;
        this.callback = callback;
        this.params = params;
        this.context = context;
    }

    @Override
    public final void safeRun() throws Exception {

        int i = stateIndex + 27;
        keyIndex = i % 128;
        // Both branches decode the same array; they differ only in how many chars are kept, 4 or
        // 2.
        if (i % 2 != 0) {
            this.callback.onResult(decodeToString(new int[]{-1645255096, -812268256}, 4).intern(), params, AttributionManager.appsFlyerUidOf(context));
        } else {
            this.callback.onResult(decodeToString(new int[]{-1645255096, -812268256}, 2).intern(), params, AttributionManager.appsFlyerUidOf(context));
        }
        AttributionManager.markAttributionSent(owner);
    }

    /**
     * Each pair of ints gives four chars, the high and low 16 bits of each int. In the odd branch
     * out holds twice in.length chars, and pair i lands at out[2i..2i+3]; for the two-int array
     * above that is four chars, of which off keeps 4 or 2.
     */
    private static String decodeToString(int[] in, int off) {
        int i2 = keyIndex + 91;
        stateIndex = i2 % 128;
        char[] tmp;
        char[] out;
        int[] k;
        int i;
        if (i2 % 2 != 0) {
            tmp = new char[4];
            out = new char[in.length << 1];
            // The key array is cloned, so any change BlockCipher makes to k stays off keyInts.
            k = (int[]) keyInts.clone();
            i = 0;
        } else {
            tmp = new char[5];
            out = new char[in.length >>> 1];
            k = (int[]) keyInts.clone();
            i = 1;
        }
        for (; i < in.length; i += 2) {
            int i3 = keyIndex + 89;
            stateIndex = i3 % 128;
            int i4 = i3 % 2;
            tmp[0] = (char) (in[i] >> 16);
            tmp[1] = (char) in[i];
            tmp[2] = (char) (in[i + 1] >> 16);
            tmp[3] = (char) in[i + 1];
            BlockCipher.process(tmp, k, false);
            int i5 = i << 1;
            out[i5] = tmp[0];
            out[i5 + 1] = tmp[1];
            out[i5 + 2] = tmp[2];
            out[i5 + 3] = tmp[3];
        }
        return new String(out, 0, off);
    }
}
