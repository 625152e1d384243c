/*
 * Runs on the UI thread for ScrollTrackerHierarchyListener and hands the listed views to that
 * listener's tracker, which checks each one for its ad.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

import java.util.List;

final class ScrollTrackerViewCheckTask extends SafeRunnable {
    private ScrollTrackerHierarchyListener outer;

    private List views;

    ScrollTrackerViewCheckTask(ScrollTrackerHierarchyListener hierarchyListener, List list) {
        this.outer = hierarchyListener;
        this.views = list;
    }

    @Override
    public final void safeRun() {
        ScrollTracker.handleViews(this.outer.tracker, this.views);
    }
}
