package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;

/**
 * Bridge to the Millennial Media SDK, created by MillennialProvider.
 * The project shows only its constructor: it offers no functions and names no classes.
 */
public final class AdBidHandler extends ScriptBridge {

    public AdBidHandler(String name, IAgent agent) {
        super(name, agent);
    }

    @Override
    public final String computeSource() {
        return getSource();
    }
}
