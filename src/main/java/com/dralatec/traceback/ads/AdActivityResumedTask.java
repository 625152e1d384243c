/*
 * Forwards onActivityResumed when access$7400 accepts the activity, clears the access$6900 flag
 * that the save task sets, sets access$7200, and may pass the activity to handleResume.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;

import com.dralatec.traceback.SafeRunnable;

final class AdActivityResumedTask extends SafeRunnable {
    private ActivityAdHolder holder;
    private Activity activity;

    AdActivityResumedTask(ActivityAdHolder holder, Activity activity) {
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public final void safeRun() {
        if (ActivityAdHolder.access$7400(this.holder, this.activity)) {
            ActivityAdHolder.access$7500(this.holder).onActivityResumed(this.activity);
            ActivityAdHolder.access$6900(this.holder, false);
            ActivityAdHolder.access$7200(this.holder, true);
            // handleResume runs for an activity that is not finishing, when access$6500 is false
            // or access$6600 is true; access$6700 is cleared afterwards in every accepted case.
            if ((!ActivityAdHolder.access$6500(this.holder) || ActivityAdHolder.access$6600(this.holder)) && !this.activity.isFinishing()) {
                this.holder.handleResume(this.activity, ActivityAdHolder.access$7600(this.activity));
            }

            ActivityAdHolder.access$6700(this.holder, false);
        }
    }
}
