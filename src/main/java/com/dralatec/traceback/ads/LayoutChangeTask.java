package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

import java.util.List;

final class LayoutChangeTask extends SafeRunnable {
    private final List val$params;
    private final LayoutChangeListener this$2;

    LayoutChangeTask(LayoutChangeListener listener, List list) {
        this.this$2 = listener;
        val$params = list;
    }

    @Override
    public void safeRun() {
        this.this$2.val$service.execute(this.this$2.val$scope, this.this$2.val$connector, val$params);
    }
}
