package com.dralatec.traceback;

import com.dralatec.traceback.ads.BaseAdsConnector;

public abstract class ConnectorAdListener extends BaseAdsConnector {
    protected ConnectorAdListener(DralatecConnector connector) {
        super(connector);
    }
}
