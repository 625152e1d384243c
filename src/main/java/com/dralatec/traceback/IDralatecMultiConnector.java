package com.dralatec.traceback;

/**
 * A connector made of several connectors.
 */
public interface IDralatecMultiConnector extends DralatecConnector {

    void addConnector(DralatecConnector connector);
}
