package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;

/**
 * Bridge to the Mintegral SDK, created by MintegralProvider.
 * The project shows only its constructor: it offers no functions and names no classes.
 */
public final class MintegralNetwork extends ScriptBridge {

    public MintegralNetwork(String name, IAgent agent) {
        super(name, agent);
    }

    @Override
    public final String computeSource() {
        return getSource();
    }
}
