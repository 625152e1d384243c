package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;

/**
 * Bridge to the MoPub SDK, created by MoPubNetwork.
 * The project shows only its constructor: it offers no functions and names no classes.
 */
public final class MoPubBridge extends ScriptBridge {

    public MoPubBridge(String name, IAgent agent) {
        super(name, agent);
    }

    @Override
    public final String computeSource() {
        return getSource();
    }
}
