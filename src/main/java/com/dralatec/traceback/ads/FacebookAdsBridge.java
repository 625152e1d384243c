package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;

/**
 * Bridge to the Facebook Audience Network SDK, created by FacebookAdapter.
 * The project shows only its constructor: it offers no functions and names no classes.
 */
public final class FacebookAdsBridge extends ScriptBridge {

    public FacebookAdsBridge(String name, IAgent agent) {
        super(name, agent);
    }

    @Override
    public final String computeSource() {
        return getSource();
    }
}
