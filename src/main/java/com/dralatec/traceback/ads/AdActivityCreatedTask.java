/*
 * Forwards onActivityCreated to the listener from access$7500 when access$7400 accepts the
 * activity, then updates the holder's flags in a fixed order: access$6800 first, access$7200 set
 * false, then the value restored from the saved state.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.os.Bundle;

import com.dralatec.traceback.SafeRunnable;

final class AdActivityCreatedTask extends SafeRunnable {
    private ActivityAdHolder holder;
    private Activity activity;
    private Bundle savedState;

    AdActivityCreatedTask(ActivityAdHolder holder, Activity activity, Bundle savedState) {
        this.holder = holder;
        this.activity = activity;
        this.savedState = savedState;
    }

    @Override
    public final void safeRun() {
        if (ActivityAdHolder.access$7400(this.holder, this.activity)) {
            ActivityAdHolder.access$7500(this.holder).onActivityCreated(this.activity, this.savedState);
            ActivityAdHolder.access$6800(this.holder);
            ActivityAdHolder.access$7200(this.holder, false);
            // With a Bundle, access$7300 gets the boolean AdActivitySaveStateTask stored under the
            // access$7000 key; if access$6500 then holds, access$7200 is set back to true, and
            // access$6700 is set true. Without a Bundle, access$7300 gets false.
            if (this.savedState != null) {
                ActivityAdHolder.access$7300(this.holder, this.savedState.getBoolean(ActivityAdHolder.access$7000()));
                if (ActivityAdHolder.access$6500(this.holder)) {
                    ActivityAdHolder.access$7200(this.holder, true);
                }

                ActivityAdHolder.access$6700(this.holder, true);
            } else {
                ActivityAdHolder.access$7300(this.holder, false);
            }
        }
    }
}
