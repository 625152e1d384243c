package com.dralatec.traceback;

import com.dralatec.traceback.ads.BaseAdsConnector;

import org.json.JSONObject;

public abstract class ConnectorAdListener extends BaseAdsConnector {
    protected ConnectorAdListener(DralatecConnector connector) {
        super(connector);
    }

    /**
     * The data of an event the connector reports: the connector's name and versions, then the
     * given entries (see addConnectorInfo).
     */
    public JSONObject prepareEventData(JSONObject json) {
        return addConnectorInfo(json);
    }
}
