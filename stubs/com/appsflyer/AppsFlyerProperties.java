// Stand-in for AppsFlyer's AppsFlyerProperties (the served SDK is not rebuilt): only what the library calls.
package com.appsflyer;

import android.content.Context;

public final class AppsFlyerProperties {

    private static final AppsFlyerProperties instance = new AppsFlyerProperties();

    public static AppsFlyerProperties getInstance() {
        return instance;
    }

    public String getReferrer(Context context) {
        return null;
    }
}
