/*
 * A SafeRunnable that calls shutdown on the connector given at construction, so shutting down can
 * be handed to whatever executor runs it.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.IConnector;
import com.dralatec.traceback.SafeRunnable;

final class ConnectorShutdownTask extends SafeRunnable {
    private AdConnectorManager outer;
    private IConnector connector;

    ConnectorShutdownTask(AdConnectorManager adConnectorManager, IConnector iConnector) {
        super();
        this.outer = adConnectorManager;
        this.connector = iConnector;
    }

    @Override
    public final void safeRun() {
        this.connector.shutdown();
    }
}
