/*
 * Handles the value that FetchRunnable reads back from the key-value store. When that value is
 * empty, it first writes a value back asynchronously. It then builds a report from the
 * controller's cache, ads manager, package helper, context and settings, and sends it through the
 * reporter. When the runnable was created with notifyListener, it flushes pending reporter events
 * right after.
 */
package com.dralatec.traceback.ads;

import android.text.TextUtils;

import org.json.JSONObject;

final class FetchCallback implements ListenerRegistry.StringCallback {
    // Obfuscation counters; evenCounter always stays even and oddCounter odd
    private static int evenCounter;
    private static int oddCounter = 1;
    // Keys for the string decryption
    private static char key2 = '\uc61f';
    private static char key0 = '\ubd6e';
    private static char key3 = '\u75eb';
    private static char key1 = '\u69d7';
    private FetchRunnable owner;

    FetchCallback(FetchRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(String registry) {
        int next = evenCounter + 119;
        oddCounter = next % 128;
        // A null or empty value counts as missing, and the same flag is handed to buildReport
        // below.
        boolean missing = TextUtils.isEmpty(registry);
        if (missing) {
            next = evenCounter + 23;
            oddCounter = next % 128;
            // The write is asynchronous, so building and sending the report does not wait for it
            // to finish.
            this.owner.outer.getKeevaStore().putValueAsync(decode("").intern(), decode("").intern());
        }

        // alias stays null unless skipPackage is set; then it is the given package name, or a
        // decoded constant when that name is null.
        String alias = this.owner.skipPackage
                ? (this.owner.packageName != null ? this.owner.packageName : decode("").intern())
                : null;
        JSONObject payload = ReportJsonBuilder.buildReport(alias, this.owner.outer.getCache(),
                this.owner.outer.getAdsManager(), new PackageHelper(this.owner.outer.getAppContext()),
                this.owner.outer.getAppContext(), missing, this.owner.outer.getSettings());
        this.owner.outer.getReporter().sendEvent(decode("").intern(), payload);

        if (this.owner.notifyListener) {
            // Runs after sendEvent, so the report just queued is among the events flushed.
            this.owner.outer.getReporter().sendPendingEvents();
        }
    }

    // Decrypts the string two characters at a time; the first decrypted char holds the length
    private static String decode(String s) {
        int next = oddCounter + 109;
        evenCounter = next % 128;
        char[] source = s != null ? s.toCharArray() : null;
        char[] result = new char[source.length];
        char[] pair = new char[2];
        next = evenCounter + 47;
        oddCounter = next % 128;
        // Pairs are decrypted with the four class keys and written back at the same positions, so
        // the input length must be even.
        for (int index = 0; index < source.length; index += 2) {
            int step = evenCounter + 81;
            oddCounter = step % 128;
            pair[0] = source[index];
            pair[1] = source[index + 1];
            CharPairCipher.decrypt(pair, key0, key1, key2, key3);
            result[index] = pair[0];
            result[index + 1] = pair[1];
        }
        // result[0] holds the length, so a decrypted length of 5 returns result[1] through
        // result[5].
        char length = result[0];
        return new String(result, 1, length);
    }
}
