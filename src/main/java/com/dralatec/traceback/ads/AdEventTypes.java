package com.dralatec.traceback.ads;

import com.dralatec.traceback.ConnectorStatusListener;

/**
 * The status of one connector while AdConnectorManager checks and initializes it
 * (ConnectorInitTask): the last state and action are kept and handed, by their names, to the
 * manager's ConnectorStatusListener when one is set.
 */
public final class AdEventTypes {

    /** A connector that could not be initialized, and why. */
    public enum ConnectorState {
        CHECK_FAILED,
        SDK_VERSION_MISMATCH,
        AGENT_VERSION_MISMATCH,
        INIT_FAILED
    }

    /** What was done with a connector. */
    public enum ConnectorAction {
        SKIPPED,
        INITIALIZED
    }

    private final AdConnectorManager manager;
    private final String connectorName;
    private ConnectorState state;
    private ConnectorAction action;

    AdEventTypes(AdConnectorManager manager, String connectorName) {
        this.manager = manager;
        this.connectorName = connectorName;
    }

    public void reportState(ConnectorState state) {
        this.state = state;
        notifyListener(state.name());
    }

    public void reportAction(ConnectorAction action) {
        this.action = action;
        notifyListener(action.name());
    }

    public ConnectorState getState() {
        return this.state;
    }

    public ConnectorAction getAction() {
        return this.action;
    }

    private void notifyListener(String status) {
        ConnectorStatusListener listener = this.manager.getStatusListener();
        if (listener != null) {
            listener.onStatusReceived(this.connectorName, status, null);
        }
    }
}
