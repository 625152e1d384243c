/*
 * Runs on the UI thread once an attribution exists. It passes the callback a decoded key string,
 * the attribution's non-null String fields as a map, and the current adid, which may be null.
 */
package com.dralatec.traceback.ads;

import com.adjust.sdk.AdjustAttribution;
import com.dralatec.traceback.SafeRunnable;

final class AttributionReportTask extends SafeRunnable {

    /**
     * The four keys passed to CharCipher.decryptPair for every pair of chars.
     */
    private static char cipherKey0 = '\u917f';
    private static char cipherKey1 = '\ued5b';
    private static char cipherKey2 = '\u0194';
    private static char cipherKey3 = '\u6aad';

    private ReferrerCallback callback;
    private AdjustAttributionFetcher owner;
    private AdjustAttribution attribution;

    AttributionReportTask(AdjustAttributionFetcher owner, ReferrerCallback callback, AdjustAttribution attribution) {
        this.owner = owner;
        this.callback = callback;
        this.attribution = attribution;
    }

    @Override
    public final void safeRun() throws Exception {
        callback.onResult(decode("").intern(), AdjustAttributionFetcher.toFieldMap(attribution), AdjustAttributionFetcher.getAdid());
    }

    // Decodes an obfuscated string constant two chars at a time; the first decoded char holds the length.
    private static String decode(String s) {
        // Chars are decrypted in pairs, so s must have an even length.
        char[] source = s != null ? s.toCharArray() : null;
        char[] out = new char[source.length];
        char[] pair = new char[2];
        for (int i = 0; i < source.length; i += 2) {
            pair[0] = source[i];
            int next = i + 1;
            pair[1] = source[next];
            CharCipher.decryptPair(pair, cipherKey0, cipherKey1, cipherKey2, cipherKey3);
            out[i] = pair[0];
            out[next] = pair[1];
        }
        // The first decrypted char gives the result length; if the decrypted chars are [3, a, b,
        // c, x], the result is "abc". It must not exceed the array length minus one.
        char length = out[0];
        return new String(out, 1, length);
    }

}
