package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

import java.util.List;

final class SingleTapTask extends SafeRunnable {
    private final List val$params;
    private final SingleTapListener this$1;

    SingleTapTask(SingleTapListener listener, List list) {
        this.this$1 = listener;
        val$params = list;
    }

    @Override
    public void safeRun() {
        this.this$1.val$service.execute(this.this$1.val$scope, this.this$1.val$connector, val$params);
    }
}
