package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

import java.util.List;

final class ScrollTracker$3$3 extends SafeRunnable {
    private ScrollTracker$3 outer;

    private List views;

    ScrollTracker$3$3(ScrollTracker$3 scrollTracker$3, List list) {
        this.outer = scrollTracker$3;
        this.views = list;
    }

    @Override
    public final void safeRun() {
        ScrollTracker.handleViews(this.outer.tracker, this.views);
    }
}
