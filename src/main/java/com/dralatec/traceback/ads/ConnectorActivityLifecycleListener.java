/*
 * Reports activity resume and pause to the connector. Each callback builds a JSON description of
 * the activity with createActivityJson and sends it under the connector's matching event constant;
 * other lifecycle callbacks keep the base class behavior.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;

final class ConnectorActivityLifecycleListener extends ActivityLifecycleListener {

    private BaseAdsConnector connector;

    ConnectorActivityLifecycleListener(BaseAdsConnector connector) {
        super();
        this.connector = connector;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        connector.sendEvent(connector.EVENT_ACT_RESUMED, connector.createActivityJson(activity));
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        connector.sendEvent(connector.EVENT_ACT_PAUSED, connector.createActivityJson(activity));
    }

}
