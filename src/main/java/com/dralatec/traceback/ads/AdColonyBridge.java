package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;

/**
 * Bridge to the AdColony SDK, created by ColonyAdapter.
 * The project shows only its constructor: it offers no functions and names no classes.
 */
public final class AdColonyBridge extends ScriptBridge {

    public AdColonyBridge(String name, IAgent agent) {
        super(name, agent);
    }

    @Override
    public final String computeSource() {
        return getSource();
    }
}
