package com.dralatec.traceback.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dralatec.traceback.LogUtils;

import java.lang.reflect.Method;

/**
 * The device's advertising id, and the activity the library starts with.
 */
final class DeviceUtils {
    private static final String TAG = DeviceUtils.class.getSimpleName();
    private static boolean tracking;

    private DeviceUtils() {
    }

    /**
     * Reads the advertising id through Google Play services when the app has them; blocks, so it
     * runs off the main thread (UidRunnable).
     *
     * @return the id, or null when it cannot be read
     */
    static String getUid(Context context) {
        try {
            Class<?> client = Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient");
            Method getInfo = client.getMethod("getAdvertisingIdInfo", Context.class);
            Object info = getInfo.invoke(null, context.getApplicationContext());
            return info != null ? (String) info.getClass().getMethod("getId").invoke(info) : null;
        } catch (Throwable t) {
            LogUtils.LogDebug(TAG, "no advertising id: " + t);
            return null;
        }
    }

    /**
     * The intents of IntentReceiver: the project names no action for them, so nothing is done.
     */
    static void handleIntent(Intent intent) {
    }

    /**
     * The activity the library is started with (InitRunnable) has been created, started and resumed
     * before TracebackController.prepareTracking registers ActivityAdManager: ActivityAdManager is told
     * of its start and resume, once, so its count of started activities includes it.
     */
    static synchronized void trackActivity(Activity activity) {
        if (tracking || activity == null || activity.isFinishing()) {
            return;
        }
        tracking = true;
        ActivityAdManager.getInstance().onActivityStarted(activity);
        ActivityAdManager.getInstance().onActivityResumed(activity);
    }
}
