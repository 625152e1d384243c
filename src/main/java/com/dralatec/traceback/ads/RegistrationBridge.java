package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;

/**
 * Bridge to the Amazon ads SDK, created by RegistrationAdapter.
 * The project shows only its constructor: it offers no functions and names no classes.
 */
public final class RegistrationBridge extends ScriptBridge {

    public RegistrationBridge(String name, IAgent agent) {
        super(name, agent);
    }

    @Override
    public final String computeSource() {
        return getSource();
    }
}
