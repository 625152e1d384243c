/*
 * Runs the subclass's safeRun inside a catch-all, so a failing task reports its error and does not
 * throw out of run. Reporting happens in onThrowableCaught, and its messages are built from int
 * arrays by decode.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.LogUtils;

/**
 * Saferunnable to handle {@link Throwable}s
 */
public abstract class ReportingSafeRunnable implements Runnable {
    /**
     * decode clones this array on every call, so the shared copy is never passed to BlockCipher.
     */
    private static final int[] CIPHER_KEY = {};

    public abstract void safeRun() throws Exception;

    @Override
    public final void run() {
        // Every Throwable is caught here, Errors included, so nothing escapes to the thread or
        // executor that calls run.
        try {
            safeRun();
        } catch (Throwable e) {
            // A failure while reporting is also swallowed, so a faulty override cannot undo that
            // guarantee.
            try {
                onThrowableCaught(e);
            } catch (Throwable ignored) {
                //do nothing
            }
        }
    }

    /**
     * Subclasses may override this; the default sends one record to ErrorReporter, then writes two
     * log lines, the first with the class name and the second with the throwable.
     */
    public void onThrowableCaught(Throwable e) {
        ErrorReporter.logException(decode(new int[]{}, 21).intern(),
                decode(new int[]{}, 15).intern() + getClass().getName(),
                decode(new int[]{}, 6).intern() + getClass().getName() + decode(new int[]{}, 1).intern(),
                e);
        LogUtils.LogError(decode(new int[]{}, 21).intern(), decode(new int[]{}, 15).intern() + getClass().getName());
        LogUtils.LogError(decode(new int[]{}, 21).intern(), decode(new int[]{}, 8).intern(), e);
    }

    // Decodes an obfuscated string, two ints (four chars) per block
    private static String decode(int[] data, int length) {
        // Each pair of ints yields four chars: the high and low 16 bits of the first int, then of
        // the second.
        char[] block = new char[4];
        char[] chars = new char[data.length << 1];
        int[] key = CIPHER_KEY.clone();
        for (int i = 0; i < data.length; i += 2) {
            block[0] = (char) (data[i] >> 16);
            block[1] = (char) data[i];
            int next = i + 1;
            block[2] = (char) (data[next] >> 16);
            block[3] = (char) data[next];
            BlockCipher.process(block, key, false);
            // For i = 2, index is 4, so the processed block fills chars 4 through 7.
            int index = i << 1;
            chars[index] = block[0];
            chars[index + 1] = block[1];
            chars[index + 2] = block[2];
            chars[index + 3] = block[3];
        }
        // The output is cut to length, so any chars beyond it, such as padding in the last block,
        // are dropped.
        return new String(chars, 0, length);
    }
}
