package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

import java.util.List;

final class ActivityLifecycleTask extends SafeRunnable {

    private ActivityLifecycleTracker owner;
    private String      eventName;
    private List        activities;

    ActivityLifecycleTask(ActivityLifecycleTracker tracker, String str, List<Object> list) {
        super();
        owner = tracker;
        eventName = str;
        activities = list;
    }

    @Override
    public final void safeRun() {
        owner.dispatchEvent(eventName, false, activities);
    }
}
