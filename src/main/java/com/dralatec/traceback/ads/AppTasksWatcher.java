package com.dralatec.traceback.ads;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/*
 * Enumerates application tasks to monitor whenever a new task is started for our app
 */
public final class AppTasksWatcher extends ActivityWatcher {
    /**
     * Init the watch - provide the activity and the callback for matching activities
     * @param context Activity context
     * @param callback ForegroundListener interface instance
     */
    public AppTasksWatcher(Context context, ForegroundListener callback) {
        super(context, callback);
    }

    @Override
    public final void onPoll() {
        List<ActivityManager.AppTask> appTasks = activityManager.getAppTasks();

        for (ActivityManager.AppTask appTask : appTasks) {
            // Ignore invalid tasks or ones which aren't from our app
            ActivityManager.RecentTaskInfo taskInfo = appTask.getTaskInfo();

            if (taskInfo != null &&
                    taskInfo.baseActivity != null &&
                    isPackageName(taskInfo.baseActivity.getPackageName())) {
                checkComponent(taskInfo.topActivity);
            }
        }
    }
}
