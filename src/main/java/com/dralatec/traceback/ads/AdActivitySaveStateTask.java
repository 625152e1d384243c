/*
 * Forwards onActivitySaveInstanceState when access$7400 accepts the activity, writes the value of
 * access$6500 into the Bundle under the access$7000 key, and sets access$6900 true.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.os.Bundle;

import com.dralatec.traceback.SafeRunnable;

final class AdActivitySaveStateTask extends SafeRunnable {
    private ActivityAdHolder holder;
    private Activity activity;
    private Bundle savedState;

    AdActivitySaveStateTask(ActivityAdHolder holder, Activity activity, Bundle savedState) {
        this.holder = holder;
        this.activity = activity;
        this.savedState = savedState;
    }

    @Override
    public final void safeRun() {
        if (ActivityAdHolder.access$7400(this.holder, this.activity)) {
            ActivityAdHolder.access$7500(this.holder).onActivitySaveInstanceState(this.activity, this.savedState);
            // AdActivityCreatedTask reads this value back when the activity is recreated; a null
            // Bundle skips the write, but the flag below is still set.
            if (this.savedState != null) {
                this.savedState.putBoolean(ActivityAdHolder.access$7000(), ActivityAdHolder.access$6500(this.holder));
            }

            ActivityAdHolder.access$6900(this.holder, true);
        }
    }
}
