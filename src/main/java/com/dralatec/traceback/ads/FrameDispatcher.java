/*
 * Runs a per-frame loop on the main thread that calls onFrameChanged on every registered
 * FrameListener. One shared instance is created lazily under a class lock. start registers an
 * ActivityAdManager lifecycle listener that stops the loop when the app goes to the background and
 * resumes it on return. Adding a listener also starts the loop if it is idle. The frameScheduled
 * flag and frameCallback are shared between the scheduling and loop code, and both are guarded by
 * the instance lock.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import com.dralatec.traceback.FrameListener;
import com.dralatec.traceback.SafeRunnable;

import java.util.HashSet;
import java.util.Set;

public final class FrameDispatcher {
    private ActivityLifecycleListener lifecycleListener;
    private static FrameDispatcher instance;
    Handler mainHandler;
    Set<FrameListener> listeners;

    /**
     * True while a loop is active; clearing it makes the next iteration end the loop.
     */
    boolean frameScheduled;
    /**
     * Reused across iterations of one loop; it is set back to null when the loop ends so a later
     * loop builds one bound to its own runnable.
     */
    Choreographer.FrameCallback frameCallback;

    private FrameDispatcher() {
        listeners = new HashSet<FrameListener>();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static synchronized FrameDispatcher getInstance() {
        if (instance == null) {
            instance = new FrameDispatcher();
        }
        return instance;
    }

    public final synchronized void start() {
        // Repeated calls do nothing, so the lifecycle listener is registered at most once.
        if (lifecycleListener == null) {
            lifecycleListener = new ActivityLifecycleListener() {
                @Override
                public void onAppSentToBackground(Activity activity) {
                    stopFrames();
                }

                @Override
                public void onAppReturnedToForeground(Activity activity) {
                    scheduleFrame();
                }
            };

            ActivityAdManager.getInstance()
                    .addLifecycleListener(lifecycleListener);

            scheduleFrame();
        }
    }

    @SuppressWarnings("WeakerAccess")
    public final void addListener(final FrameListener listener) {
        // Set changes are posted to the main handler so they run on the same thread as the
        // iteration in the loop.
        mainHandler.post(new SafeRunnable() {
            @Override
            public void safeRun() {
                synchronized (FrameDispatcher.this) {
                    listeners.add(listener);
                    scheduleFrame();
                }
            }
        });
    }

    @SuppressWarnings("WeakerAccess")
    public final void removeListener(final FrameListener listener) {
        mainHandler.post(new SafeRunnable() {
            @Override
            public void safeRun() {
                synchronized (FrameDispatcher.this) {
                    listeners.remove(listener);
                }
            }
        });
    }

    private synchronized void scheduleFrame() {
        // This stops a second concurrent loop from starting, and no loop starts with no listeners;
        // removing every listener later leaves the flag set and the loop keeps iterating an empty
        // set.
        if (frameScheduled || listeners.isEmpty())
            return;

        frameScheduled = true;

        mainHandler.post(new SafeRunnable() {
            @Override
            public void safeRun() {
                synchronized (FrameDispatcher.this) {
                    if (!frameScheduled) {
                        frameCallback = null;
                        return;
                    }

                    for (FrameListener listener : listeners) {
                        listener.onFrameChanged();
                    }

                    // From API 16 the loop re-arms through Choreographer, once per display frame,
                    // by calling this same runnable's run.
                    if (Build.VERSION.SDK_INT >= 16) {
                        if (frameCallback == null) {
                            frameCallback = new Choreographer.FrameCallback() {
                                @Override
                                public void doFrame(long frameTimeNanos) {
                                    run();
                                }
                            };
                        }

                        Choreographer.getInstance().postFrameCallback(frameCallback);
                    } else {
                        // Older platforms re-post the runnable every 50 ms, about 20 times a
                        // second.
                        mainHandler.postDelayed(this, 50);
                    }
                }
            }
        });
    }

    /**
     * The loop is not cancelled here; it ends the next time the posted runnable checks the flag.
     */
    private synchronized void stopFrames() {
        frameScheduled = false;
    }
}
