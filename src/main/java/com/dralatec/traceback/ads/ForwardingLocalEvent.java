package com.dralatec.traceback.ads;

import com.dralatec.traceback.LocalEvent;
import com.dralatec.traceback.SafeRunnable;

import org.json.JSONObject;

/**
 * Wraps a {@link com.dralatec.traceback.LocalEvent} so that it is run on the
 * connector handler of the owning {@link com.dralatec.traceback.ads.BaseAdsConnector}.
 */
final class ForwardingLocalEvent extends LocalEvent {

    /** Owner */

    private BaseAdsConnector connector;

    /** Constructor */

    ForwardingLocalEvent(BaseAdsConnector connector, LocalEvent event)
    {
        this.connector = connector;
        this.event = event;
    }

    @Override
    public final void onEvent(final JSONObject data, final Object... params) {
        // The receiver is set on the wrapped event before posting, so it is already in place when
        // the event runs later on the connector handler.
        event.setBroadcastReceiver(getBroadcastReceiver());
        connector.getAgent().getConnectorHandler().post(new SafeRunnable() {
            @Override
            public void safeRun() {
                // Runs on the handler's thread, and data and params are passed by reference.
                event.onEvent(data, params);
            }
        });
    }

    final LocalEvent event;
}
