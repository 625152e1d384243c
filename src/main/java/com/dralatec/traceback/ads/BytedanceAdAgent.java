package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;

/**
 * Bridge to the Pangle (ByteDance) SDK, created by PangleAdapter.
 * The project shows only its constructor: it offers no functions and names no classes.
 */
public final class BytedanceAdAgent extends ScriptBridge {

    public BytedanceAdAgent(String name, IAgent agent) {
        super(name, agent);
    }

    @Override
    public final String computeSource() {
        return getSource();
    }
}
