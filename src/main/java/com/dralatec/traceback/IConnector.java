package com.dralatec.traceback;

/**
 * A connector the core initializes, checks the versions of and shuts down.
 */
public interface IConnector {

    String getConnectorName();

    String getConnectorDisplayName();

    String getConnectorVersion();

    String getSdkVersion();

    String getMinSdkVersion();

    String getMaxSdkVersion();

    String getMinAgentVersion();

    void initialize();

    void shutdown();
}
