/*
 * Keeps a reference to a ConnectorOwnerTask and does nothing when it runs.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

final class ConnectorNoOpTask extends SafeRunnable {
    private ConnectorOwnerTask owner;

    ConnectorNoOpTask(ConnectorOwnerTask owner) {
        this.owner = owner;
    }

    @Override
    public final void safeRun () {
    }
}
