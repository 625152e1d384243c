/*
 * Keeps one shared registry of lifecycle listeners and foreground listeners, and passes each
 * activity callback to them one at a time in registration order. Both lists are copy-on-write, so
 * a listener may add or remove listeners while a callback is being delivered without disturbing
 * the loop in progress. A single started-activity count, changed only in the started and stopped
 * callbacks, decides when the foreground and background notices fire.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.dralatec.traceback.LogUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands the activity lifecycle to the registered ActivityLifecycleListeners. It receives the
 * lifecycle once registered with the Application as its ActivityLifecycleCallbacks. The app is
 * in the foreground while at least one activity is started: the first start tells the listeners
 * onAppReturnedToForeground and the ForegroundListeners onForeground, the last stop
 * onAppSentToBackground and onBackground.
 */
public final class ActivityAdManager implements Application.ActivityLifecycleCallbacks {

    /**
     * Created lazily by getInstance; the synchronized getter keeps two threads from each creating
     * a registry.
     */
    private static ActivityAdManager instance;

    /**
     * Copy-on-write, so each loop in the callbacks walks a snapshot; register checks contains
     * first, so a listener is held at most once and gets each callback once.
     */
    private final List<ActivityLifecycleListener> listeners = new CopyOnWriteArrayList<ActivityLifecycleListener>();
    private final List<ForegroundListener> foregroundListeners = new CopyOnWriteArrayList<ForegroundListener>();
    /**
     * Activities started and not yet stopped. It never goes below zero because onActivityStopped
     * only decrements a positive count. It is not synchronized; the Application delivers these
     * callbacks on the main thread.
     */
    private int startedActivities;

    private ActivityAdManager() {
    }

    public static synchronized ActivityAdManager getInstance() {
        if (instance == null) {
            instance = new ActivityAdManager();
        }
        return instance;
    }

    /**
     * Null and duplicate listeners are ignored, so registering through any of the aliases below
     * still leaves a single entry.
     */
    public void register(ActivityLifecycleListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Removing a null or unregistered listener leaves the list unchanged.
     */
    public void unregister(ActivityLifecycleListener listener) {
        listeners.remove(listener);
    }

    /**
     * Delegates to register, with the same null and duplicate rules; so do the next two methods.
     */
    public void registerLifecycleListener(ActivityLifecycleListener listener) {
        register(listener);
    }

    public void addLifecycleListener(ActivityLifecycleListener listener) {
        register(listener);
    }

    public void addListener(ActivityLifecycleListener listener) {
        register(listener);
    }

    /**
     * Goes through unregister, so the holder is removed from the lifecycle list like any other
     * ActivityLifecycleListener.
     */
    public void remove(ActivityAdHolder holder) {
        unregister(holder);
    }

    /**
     * Same null and duplicate rules as register, applied to the separate foreground list.
     */
    public void addForegroundListener(ForegroundListener listener) {
        if (listener != null && !foregroundListeners.contains(listener)) {
            foregroundListeners.add(listener);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        for (ActivityLifecycleListener listener : listeners) {
            try {
                listener.onActivityCreated(activity, savedInstanceState);
            } catch (Throwable t) {
                logError(t);
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Counted before any listener runs. Example: with nothing started, the first start takes
        // the count from 0 to 1 and fires the foreground notices; a second activity started during
        // a switch takes it to 2 and fires nothing.
        startedActivities++;
        if (startedActivities == 1) {
            for (ActivityLifecycleListener listener : listeners) {
                try {
                    listener.onAppReturnedToForeground(activity);
                } catch (Throwable t) {
                    logError(t);
                }
            }
            for (ForegroundListener listener : foregroundListeners) {
                try {
                    listener.onForeground();
                } catch (Throwable t) {
                    logError(t);
                }
            }
        }
        // Every start, the first included, is forwarded after the foreground notices, so listeners
        // see onAppReturnedToForeground before onActivityStarted for the same activity.
        for (ActivityLifecycleListener listener : listeners) {
            try {
                listener.onActivityStarted(activity);
            } catch (Throwable t) {
                logError(t);
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        for (ActivityLifecycleListener listener : listeners) {
            try {
                listener.onActivityResumed(activity);
            } catch (Throwable t) {
                logError(t);
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        for (ActivityLifecycleListener listener : listeners) {
            try {
                listener.onActivityPaused(activity);
            } catch (Throwable t) {
                logError(t);
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Listeners hear the stop before the count drops, so onActivityStopped comes before
        // onAppSentToBackground.
        for (ActivityLifecycleListener listener : listeners) {
            try {
                listener.onActivityStopped(activity);
            } catch (Throwable t) {
                logError(t);
            }
        }
        // A stop with no counted start, such as one for an activity started before this instance
        // was registered, is ignored so the count stays at zero or above. Example: at count 1, a
        // stop brings it to 0 and the background notices fire once.
        if (startedActivities > 0) {
            startedActivities--;
            if (startedActivities == 0) {
                for (ActivityLifecycleListener listener : listeners) {
                    try {
                        listener.onAppSentToBackground(activity);
                    } catch (Throwable t) {
                        logError(t);
                    }
                }
                for (ForegroundListener listener : foregroundListeners) {
                    try {
                        listener.onBackground();
                    } catch (Throwable t) {
                        logError(t);
                    }
                }
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        for (ActivityLifecycleListener listener : listeners) {
            try {
                listener.onActivitySaveInstanceState(activity, outState);
            } catch (Throwable t) {
                logError(t);
            }
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        for (ActivityLifecycleListener listener : listeners) {
            try {
                listener.onActivityDestroyed(activity);
            } catch (Throwable t) {
                logError(t);
            }
        }
    }

    // A failing listener is logged and does not keep the others from the callback.
    private static void logError(Throwable t) {
        // Logs under this class's name with the throwable's text and passes the throwable itself
        // so its stack is kept.
        LogUtils.LogError(ActivityAdManager.class.getName(), String.valueOf(t), t);
    }
}
