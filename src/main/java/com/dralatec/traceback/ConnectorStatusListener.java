package com.dralatec.traceback;

/**
 * Told the status of a connector.
 */
public interface ConnectorStatusListener {

    void onStatusReceived(String connector, String status, String message);
}
