/*
 * Dispatches runnables to the main thread, and to one lazily started background thread, through
 * shared static Handlers. The main handler is built in the static initializer, so every
 * main-thread method can post to it from the start. The worker handler is built on the first
 * background post, under the class lock. runOnUiThread runs inline when the caller is already on
 * the main looper, while the post methods queue. The counters cursor and tick are shared static
 * state that the dispatch methods rewrite to choose between branches.
 */
package com.dralatec.traceback.ads;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.dralatec.traceback.SafeRunnable;

public final class UiThread {
    // Counters that only steer the branches below.
    private static int cursor = 1;
    private static int tick;
    /**
     * Handler bound to the main looper. It is assigned once in the static block and used by every
     * main-thread dispatch method.
     */
    private static Handler mainHandler;
    /**
     * Null until getWorkerHandler first runs; it is read and written only inside that synchronized
     * method, so one worker thread is started.
     */
    private static Handler workerHandler;

    /**
     * Fills the table that decode slices its characters from. It is called first in the static
     * block, so the table exists before getWorkerHandler can call decode.
     */
    static void initCharTable() {
        charTable = new char[]{};
    }
    private static char[] charTable;

    static {
        initCharTable();
        // The main looper exists for the life of the process, so this handler can be created on
        // whichever thread first loads the class.
        mainHandler = new Handler(Looper.getMainLooper());
        int next = tick + 123;
        cursor = next % 128;
        if ((next % 2 == 0 ? 49 : 98) == 49) {
            int trap = 8 / 0;
        }
    }

    /**
     * Returns the shared main-thread handler; both branches assign mainHandler to the result.
     */
    public static Handler getMainHandler() {
        int next = tick + 69;
        cursor = next % 128;
        Handler handler;
        if ((next % 2 == 0 ? 0 : 1) != 1) {
            handler = mainHandler;
            ((UiThread) null).superHashCode();
        } else {
            handler = mainHandler;
        }
        int after = tick + 59;
        cursor = after % 128;
        int parity = after % 2;
        return handler;
    }

    /**
     * Runs the runnable now if the caller is already on the main thread; otherwise it queues the
     * runnable on the main handler and returns before it runs, so off-main callers must not assume
     * the work has finished.
     */
    public static void runOnUiThread(Runnable runnable) {
        int next = cursor + 15;
        tick = next % 128;
        int parity = next % 2;
        if ((parity != 0 ? 0 : 1) != 0) {
            // Comparing loopers works because only the main thread owns the main looper; a thread
            // without a looper gets null here and so posts.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                mainHandler.post(runnable);
                return;
            }
        } else {
            Looper looper = Looper.myLooper();
            Looper mainLooper = Looper.getMainLooper();
            int trap = ((Object[]) null).length;
            if (looper != mainLooper) {
                mainHandler.post(runnable);
                return;
            }
        }
        // Reached only when the caller is on the main thread, so the runnable executes
        // synchronously on the caller's stack.
        runnable.run();
        int after = cursor + 13;
        tick = after % 128;
        if ((after % 2 == 0 ? 1 : 0) != 1) {
            int trap = ((Object[]) null).length;
        }
    }

    /**
     * Queues in both branches, even when called from the main thread, so the runnable runs on a
     * later turn of the main loop after the current message finishes.
     */
    public static void postOnUiThread(Runnable runnable) {
        int next = tick + 53;
        cursor = next % 128;
        if ((next % 2 == 0 ? 80 : 9) != 9) {
            mainHandler.post(runnable);
            int trap = ((Object[]) null).length;
        } else {
            mainHandler.post(runnable);
        }
        int after = tick + 113;
        cursor = after % 128;
        if ((after % 2 == 0 ? 73 : 95) != 95) {
            int trap = ((Object[]) null).length;
        }
    }

    /**
     * Queues the SafeRunnable on the main handler after delayMs milliseconds; Handler treats a
     * negative delay as no delay.
     */
    public static void postOnUiThreadDelayed(SafeRunnable safeRunnable, long delayMs) {
        int next = cursor + 89;
        tick = next % 128;
        int parity = next % 2;
        mainHandler.postDelayed(safeRunnable, delayMs);
        int after = cursor + 39;
        tick = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Queues work on the single background thread, creating it on first use. Tasks run one at a
     * time in post order because one looper serves them all.
     */
    public static void postBackground(Runnable runnable) {
        int next = tick + 119;
        cursor = next % 128;
        int parity = next % 2;
        if ((parity == 0 ? 1 : 0) != 0) {
            getWorkerHandler().post(runnable);
            int trap = 20 / 0;
        } else {
            getWorkerHandler().post(runnable);
        }
        int after = cursor + 113;
        tick = after % 128;
        if ((after % 2 != 0 ? 1 : 0) != 1) {
            return;
        }
        int trap = ((Object[]) null).length;
    }

    /**
     * Delayed form of postBackground, running on the same worker thread.
     */
    public static void postBackgroundDelayed(Runnable runnable, long delayMs) {
        int next = tick + 43;
        cursor = next % 128;
        int parity = next % 2;
        getWorkerHandler().postDelayed(runnable, delayMs);
        int after = tick + 19;
        cursor = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Lazily builds the worker handler. It is synchronized so two first callers cannot each start
     * a HandlerThread and overwrite the field.
     */
    private static synchronized Handler getWorkerHandler() {
        int next = cursor + 47;
        tick = next % 128;
        int parity = next % 2;
        Handler existing = workerHandler;
        if (existing == null) {
            HandlerThread handlerThread = new HandlerThread(decode("", true, new int[]{}).intern());
            // The thread must be started before getLooper, which waits until the thread has
            // prepared its looper and returns null for a thread that was never started.
            handlerThread.start();
            workerHandler = new Handler(handlerThread.getLooper());
        }
        Handler handler = workerHandler;
        int after = tick + 41;
        cursor = after % 128;
        if ((after % 2 == 0 ? 1 : 0) != 1) {
            return handler;
        }
        int trap = ((Object[]) null).length;
        return handler;
    }

    // Builds a string from a slice of the character table.
    private static String decode(String str, boolean reverse, int[] params) {
        // Checked exceptions from getBytes are caught and rethrown unchecked by sneakyThrow, so
        // the method declares none.
        try {
            int next = tick + 81;
            cursor = next % 128;
            int parity = next % 2;
            byte[] flags = str != null ? str.getBytes("ISO-8859-1") : null;
            // params holds offset, length, shift and rotation in that order. The slice
            // table[offset, offset+length) must lie inside charTable or arraycopy throws.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = charTable;
            char[] chars = new char[length];
            System.arraycopy(table, offset, chars, 0, length);
            // Only when str is given is each character rebuilt from its table char and the
            // previous output. Outputs therefore chain left to right, and str must supply at least
            // length bytes.
            if (flags != null) {
                int step = cursor + 9;
                tick = step % 128;
                int stepParity = step % 2;
                char[] decoded = new char[length];
                char previous = '\0';
                for (int index = 0; (index < length ? 90 : 3) == 90; index++) {
                    int probe = tick + 7;
                    int probeMod = probe % 128;
                    cursor = probeMod;
                    if ((probe % 2 == 0 ? 44 : 75) != 75 ? (flags[index] == 0 ? 59 : 5) != 5 : flags[index] == 1) {
                        probeMod++;
                        tick = probeMod % 128;
                        if ((probeMod % 2 != 0 ? 0 : 1) != 0) {
                            decoded[index] = (char) ((chars[index] << 1) + 1 - previous);
                        } else {
                            decoded[index] = (char) (chars[index] % 1 + 0 >>> previous);
                        }
                    } else {
                        decoded[index] = (char) ((chars[index] << 1) - previous);
                    }
                    previous = decoded[index];
                }
                chars = decoded;
            }
            // Rotates left by rotation places. With length 5 and rotation 2, split is 3:
            // copy[0..1] lands at chars[3..4] and copy[2..4] at chars[0..2], so abcde becomes
            // cdeab. Rotation must not exceed length.
            if ((rotation > 0 ? 0 : 1) != 1) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
            }
            if (reverse) {
                char[] reversed = new char[length];
                int index = 0;
                while (index < length) {
                    int probe = cursor + 39;
                    tick = probe % 128;
                    if (probe % 2 != 0) {
                        reversed[index] = chars[length / index << 1];
                        index += 82;
                        continue;
                    }
                    // Fills from the end so that index 0 takes the last char; for length 3, abc
                    // becomes cba.
                    reversed[index] = chars[length - index - 1];
                    index++;
                }
                chars = reversed;
            }
            if (shift > 0) {
                int index = 0;
                while ((index < length ? 1 : 0) == 1) {
                    int probe = cursor + 93;
                    tick = probe % 128;
                    if (probe % 2 != 0) {
                        chars[index] >>>= params[3];
                        index += 90;
                        continue;
                    }
                    // Subtracting shift from a char wraps within the 16-bit char range when the
                    // result would go below zero.
                    chars[index] -= params[2];
                    index++;
                }
            }
            return new String(chars);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to the type variable is unchecked and erased, so any Throwable, checked or not,
     * propagates without being declared. The RuntimeException return type only lets callers write
     * throw sneakyThrow(...) so that the statement ends the path.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
