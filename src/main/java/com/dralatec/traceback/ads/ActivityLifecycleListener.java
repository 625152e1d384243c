package com.dralatec.traceback.ads;

import android.app.Activity;
import android.os.Bundle;

/**
 * Told the lifecycle of the app's activities by ActivityAdManager, and when the app goes to the
 * background or returns to the foreground. Every callback does nothing here; subclasses override
 * the ones they need.
 */
public abstract class ActivityLifecycleListener {

    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    public void onActivityStarted(Activity activity) {
    }

    public void onActivityResumed(Activity activity) {
    }

    public void onActivityPaused(Activity activity) {
    }

    public void onActivityStopped(Activity activity) {
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    public void onActivityDestroyed(Activity activity) {
    }

    public void onAppReturnedToForeground(Activity activity) {
    }

    public void onAppSentToBackground(Activity activity) {
    }
}
