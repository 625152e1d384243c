package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

/**
 * A connector task that owns follow-up tasks (ConnectorNoOpTask keeps its owner).
 */
abstract class ConnectorOwnerTask extends SafeRunnable {
}
