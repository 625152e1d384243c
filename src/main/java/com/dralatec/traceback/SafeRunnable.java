package com.dralatec.traceback;

/**
 * Runnable whose body, safeRun, may throw: run() hands any Throwable to onThrowableCaught, and
 * a Throwable of onThrowableCaught itself is dropped, so run() never throws.
 */
public abstract class SafeRunnable implements Runnable {

    public abstract void safeRun() throws Exception;

    @Override
    public final void run() {
        try {
            safeRun();
        } catch (Throwable e) {
            try {
                onThrowableCaught(e);
            } catch (Throwable ignored) {
                // do nothing
            }
        }
    }

    public void onThrowableCaught(Throwable e) {
        LogUtils.LogError(getClass().getName(), String.valueOf(e), e);
    }
}
