package com.dralatec.traceback.ads;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * Polls the list of running tasks on the system to listen foreground activities
 */
public final class RunningTasksWatcher extends ActivityWatcher {
    /**
     * Init the watcher - provide the context and the callback for matching activities
     * @param context Activity context
     * @param callback ForegroundListener interface instance
     */
    public RunningTasksWatcher(Context context, ForegroundListener callback) {
        super(context, callback);
    }

    /**
     * Handle poll action based on running tasks
     */
    @Override
    public final void onPoll() {
        List<ActivityManager.RunningTaskInfo> runningTaskInfo = activityManager.getRunningTasks(10);

        for (ActivityManager.RunningTaskInfo taskInfo : runningTaskInfo) {
            // Ignore invalid activities, or activities which aren't from our package
            if (taskInfo == null || !isPackageName(taskInfo.baseActivity.getPackageName())) {
                continue;
            }

            checkComponent(taskInfo.topActivity);
        }
    }
}
