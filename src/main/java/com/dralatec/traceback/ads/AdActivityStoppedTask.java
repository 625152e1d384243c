/*
 * Forwards onActivityStopped when access$7400 accepts the activity, then calls handleFinish if
 * access$7100 holds, access$6400 does not, and the activity is finishing. AdActivityDestroyedTask
 * reaches handleFinish under access$6500 instead.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;

import com.dralatec.traceback.SafeRunnable;

final class AdActivityStoppedTask extends SafeRunnable {
    private ActivityAdHolder holder;
    private Activity activity;

    AdActivityStoppedTask(ActivityAdHolder holder, Activity activity) {
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public final void safeRun() {
        if (ActivityAdHolder.access$7400(this.holder, this.activity)) {
            ActivityAdHolder.access$7500(this.holder).onActivityStopped(this.activity);
            if (ActivityAdHolder.access$7100(this.holder) && !ActivityAdHolder.access$6400(this.holder) && this.activity.isFinishing()) {
                this.holder.handleFinish(this.activity);
            }
        }
    }
}
