package com.dralatec.traceback.ads;

import android.app.Activity;
import android.os.Bundle;

import com.dralatec.traceback.SafeRunnable;

final class ActivityAdHolder$6 extends SafeRunnable {
    private ActivityAdHolder holder;
    private Activity activity;
    private Bundle savedState;

    ActivityAdHolder$6(ActivityAdHolder holder, Activity activity, Bundle savedState) {
        this.holder = holder;
        this.activity = activity;
        this.savedState = savedState;
    }

    @Override
    public final void safeRun() {
        if (ActivityAdHolder.access$7400(this.holder, this.activity)) {
            ActivityAdHolder.access$7500(this.holder).onActivitySaveInstanceState(this.activity, this.savedState);
            if (this.savedState != null) {
                this.savedState.putBoolean(ActivityAdHolder.access$7000(), ActivityAdHolder.access$6500(this.holder));
            }

            ActivityAdHolder.access$6900(this.holder, true);
        }
    }
}
