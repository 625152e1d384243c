package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;

/**
 * Spec that ProbeRegistry lists under its own (hidden) key. The project names neither its SDK
 * class nor a bridge for it, so it gives none: with no name it is never found loadable by name.
 */
public final class CTServiceProvider implements AdapterSpec {

    @Override
    public final String getName() {
        return null;
    }

    @Override
    public final Class getSdkClass() {
        return null;
    }

    @Override
    public final SegmentedString.KeyPair getNames() {
        return null;
    }

    @Override
    public final ScriptBridge createAdapter(IAgent agent) {
        return null;
    }
}
