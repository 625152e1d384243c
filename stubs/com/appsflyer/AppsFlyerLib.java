// Stand-in for AppsFlyer's AppsFlyerLib (the served 5.x/6.x SDKs lack startTracking): attribution is
// not rebuilt; init and startTracking only log, and no conversion data is invented.
package com.appsflyer;

import android.app.Application;
import android.content.Context;
import android.util.Log;

public final class AppsFlyerLib {

    private static final String TAG = "AppsFlyer";
    private static AppsFlyerLib instance;

    private String devKey;
    private AppsFlyerConversionListener conversionListener;

    private AppsFlyerLib() {
    }

    public static synchronized AppsFlyerLib getInstance() {
        if (instance == null) {
            instance = new AppsFlyerLib();
        }
        return instance;
    }

    public void init(String devKey, AppsFlyerConversionListener conversionListener, Context context) {
        this.devKey = devKey;
        Log.d(TAG, "init: dev key " + devKey + " for " + context.getPackageName()
                + (conversionListener != null ? ", conversion listener set" : ""));
    }

    public void startTracking(Application application) {
        if (devKey == null) {
            Log.w(TAG, "startTracking: init was not called");
            return;
        }
        Log.d(TAG, "startTracking: tracking started for " + application.getPackageName());
    }

    /**
     * This stub always returns null, whereas the real SDK returns the AppsFlyer ID for this
     * install.
     */
    public String getAppsFlyerUID(Context context) {
        return null;
    }

    public void registerConversionListener(Context context, AppsFlyerConversionListener conversionListener) {
        this.conversionListener = conversionListener;
    }
}
