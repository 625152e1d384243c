/*
 * Polls once a second on the main thread to see whether one of the app's own activities is on top
 * of a task, and reports only changes. Each poll clears a flag, lets the subclass's onPoll report
 * top activities through checkComponent, and compares the result with the last known state; a
 * change calls onForeground or onBackground on the callback. start and stop control the loop
 * through the running flag and the handler queue.
 */
package com.dralatec.traceback.ads;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Polls the system's task list (onPoll of the subclasses) and tells the callback when the
 * app's own activities come to the foreground or leave it.
 */
public abstract class ActivityWatcher {
    private static final long POLL_INTERVAL_MS = 1000;

    final ActivityManager activityManager;
    private final String packageName;
    private final ForegroundListener callback;
    /**
     * Bound to the main looper, so polls and callback calls run on the main thread whichever
     * thread calls start.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            poll();
        }
    };
    private boolean running;
    /**
     * Starts false, so a first poll that finds the app reports onForeground and a first poll that
     * finds nothing reports nothing.
     */
    private boolean foreground;
    private boolean seenInPoll;

    ActivityWatcher(Context context, ForegroundListener callback) {
        this.activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        this.packageName = context.getPackageName();
        this.callback = callback;
    }

    /**
     * Looks at the tasks; calls checkComponent for the top activity of each task of the app.
     */
    public abstract void onPoll();

    public final synchronized void start() {
        // The guard keeps a second start from queueing a second chain of polls.
        if (!running) {
            running = true;
            handler.post(pollTask);
        }
    }

    public final synchronized void stop() {
        running = false;
        handler.removeCallbacks(pollTask);
    }

    final boolean isPackageName(String name) {
        return packageName != null && packageName.equals(name);
    }

    final void checkComponent(ComponentName topActivity) {
        if (topActivity != null && isPackageName(topActivity.getPackageName())) {
            seenInPoll = true;
        }
    }

    /**
     * Synchronized with start and stop; a poll already posted when stop runs returns at the
     * running check and does not reschedule itself.
     */
    private synchronized void poll() {
        if (!running) {
            return;
        }
        seenInPoll = false;
        onPoll();
        if (seenInPoll != foreground) {
            foreground = seenInPoll;
            if (foreground) {
                callback.onForeground();
            } else {
                callback.onBackground();
            }
        }
        handler.postDelayed(pollTask, POLL_INTERVAL_MS);
    }
}
