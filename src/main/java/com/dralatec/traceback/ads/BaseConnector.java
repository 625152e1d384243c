package com.dralatec.traceback.ads;

import android.content.Context;

import com.dralatec.traceback.DralatecAdsCustomData;
import com.dralatec.traceback.DralatecConnector;
import com.dralatec.traceback.IAgent;

/**
 * Base of the connectors: keeps the context, the agent and the app's custom data. The rest of
 * DralatecConnector (names, versions, config) is the subclass's.
 */
public abstract class BaseConnector implements DralatecConnector {

    private final Context context;
    private final IAgent agent;
    private DralatecAdsCustomData adsCustomData;

    protected BaseConnector(Context context, IAgent agent) {
        this.context = context;
        this.agent = agent;
    }

    @Override
    public IAgent getAgent() {
        return this.agent;
    }

    @Override
    public Context getContext() {
        return this.context;
    }

    @Override
    public DralatecAdsCustomData getAdsCustomData() {
        return this.adsCustomData;
    }

    @Override
    public void setAdsCustomData(DralatecAdsCustomData customData) {
        this.adsCustomData = customData;
    }
}
