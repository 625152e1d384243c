/*
 * Relays connector status updates from the ads manager to the controller's status listener. The
 * listener is looked up at each call, so it can change after init, and updates are dropped while
 * none is set.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.ConnectorStatusListener;

final class StatusForwarder implements ConnectorStatusListener {
    private InitRunnable owner;

    StatusForwarder(InitRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void onStatusReceived(String connector, String status, String message) {
        if (this.owner.outer.getStatusListener() != null) {
            this.owner.outer.getStatusListener().onStatusReceived(connector, status, message);
        }
    }
}
