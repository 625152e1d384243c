// Stand-in for ironSource's IntegrationHelper (the SDK is not served here): validateIntegration only
// logs; there are no adapters to check.
package com.ironsource.mediationsdk.integration;

import android.app.Activity;
import android.util.Log;

public final class IntegrationHelper {

    private IntegrationHelper() {
    }

    public static void validateIntegration(Activity activity) {
        Log.d("IronSource", "validateIntegration: stand-in SDK, no mediation adapters");
    }
}
