package com.dralatec.traceback.ads;

import android.view.View;

import java.util.Collections;

/**
 * Follows the views of the app's windows for a ScrollTracker: each new view is checked on the UI
 * thread (ScrollTrackerViewCheckTask).
 */
final class ScrollTrackerHierarchyListener implements ViewHierarchyListener {
    final ScrollTracker tracker;

    ScrollTrackerHierarchyListener(ScrollTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void onViewAdded(View view) {
        UiThread.runOnUiThread(new ScrollTrackerViewCheckTask(this, Collections.singletonList(view)));
    }

    @Override
    public final void onViewRemoved(View view) {
        ScrollTracker.forgetView(this.tracker, view);
    }
}
