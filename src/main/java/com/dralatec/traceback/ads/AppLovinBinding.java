package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;

/**
 * Bridge to the AppLovin SDK, created by TrackerState.AppLovinLegacyProvider.
 * The project shows only its constructor: it offers no functions and names no classes.
 */
public final class AppLovinBinding extends ScriptBridge {

    public AppLovinBinding(String name, IAgent agent) {
        super(name, agent);
    }

    @Override
    public final String computeSource() {
        return getSource();
    }
}
