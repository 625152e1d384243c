/*
 * Delivers onActivityStarted for one activity to the listener from access$7500, only when
 * access$7400 accepts the activity; it changes no holder flag.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;

import com.dralatec.traceback.SafeRunnable;

final class AdActivityStartedTask extends SafeRunnable {
    private ActivityAdHolder holder;
    private Activity activity;

    AdActivityStartedTask(ActivityAdHolder holder, Activity activity) {
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public final void safeRun() {
        if (ActivityAdHolder.access$7400(this.holder, this.activity)) {
            ActivityAdHolder.access$7500(this.holder).onActivityStarted(this.activity);
        }
    }
}
