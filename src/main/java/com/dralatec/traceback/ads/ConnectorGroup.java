/*
 * Groups connectors into one, keeping them in the order they were added. initialize and shutdown
 * call every member in that order, and a connector added twice is called twice. Name and version
 * queries are answered by the first connector added. addConnector must therefore run before any
 * query, since an empty group throws IndexOutOfBoundsException there.
 */
package com.dralatec.traceback.ads;

import android.content.Context;

import com.dralatec.traceback.IAgent;
import com.dralatec.traceback.IDralatecMultiConnector;
import com.dralatec.traceback.DralatecConnector;

import java.util.ArrayList;
import java.util.List;

/**
 * A connector composed of multiple connectors. Lifecycle calls go to all of them,
 * name and version queries are answered by the first one added.
 */
public abstract class ConnectorGroup extends BaseConnector implements IDralatecMultiConnector {

    /**
     * Insertion order decides both call order and which connector answers the queries.
     */
    private List<DralatecConnector> connectors = new ArrayList<DralatecConnector>();

    protected ConnectorGroup(Context context, IAgent agent) {
        super(context, agent);
    }

    @Override
    public void addConnector(DralatecConnector connector) {
        connectors.add(connector);
    }

    @Override
    public void initialize() {
        for (DralatecConnector connector : connectors) {
            connector.initialize();
        }
    }

    @Override
    public String getConnectorName() {
        // Always the first element; later connectors never answer these queries.
        return connectors.get(0).getConnectorName();
    }

    @Override
    public String getConnectorDisplayName() {
        return connectors.get(0).getConnectorDisplayName();
    }

    @Override
    public String getConnectorVersion() {
        return connectors.get(0).getConnectorVersion();
    }

    @Override
    public String getSdkVersion() {
        return connectors.get(0).getSdkVersion();
    }

    @Override
    public String getMinAgentVersion() {
        return connectors.get(0).getMinAgentVersion();
    }

    @Override
    public String getMinSdkVersion() {
        return connectors.get(0).getMinSdkVersion();
    }

    @Override
    public String getMaxSdkVersion() {
        return connectors.get(0).getMaxSdkVersion();
    }

    @Override
    public void shutdown() {
        // Shuts down in the same order as initialize, not in reverse.
        for (DralatecConnector connector : connectors) {
            connector.shutdown();
        }
    }

}
