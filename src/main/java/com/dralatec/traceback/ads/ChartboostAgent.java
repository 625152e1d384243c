package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;

/**
 * Bridge to the Chartboost SDK, created by ChartboostAdapter.
 * The project shows only its constructor: it offers no functions and names no classes.
 */
public final class ChartboostAgent extends ScriptBridge {

    public ChartboostAgent(String name, IAgent agent) {
        super(name, agent);
    }

    @Override
    public final String computeSource() {
        return getSource();
    }
}
