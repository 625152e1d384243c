package com.dralatec.traceback.ads;

/**
 * Identifies a connector AdConnectorManager builds for an AdapterSpec: the key it was loaded
 * under, which is also its name, and whether the manager runs verbosely.
 */
final class ConnectorKey {

    private final String key;
    private final boolean verbose;

    ConnectorKey(String key, boolean verbose) {
        this.key = key;
        this.verbose = verbose;
    }

    String getKey() {
        return this.key;
    }

    boolean isVerbose() {
        return this.verbose;
    }
}
