package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;

/**
 * Bridges to the Inneractive SDKs, created by SdkProviders. The project shows only their
 * constructors: they offer no functions and name no classes.
 */
public final class InneractiveBridges {

    /**
     * Bridge to the Inneractive SDK in the com.fyber namespace (SdkProviders.InneractiveProvider).
     */
    public static final class Current extends ScriptBridge {

        public Current(String name, IAgent agent) {
            super(name, agent);
        }

        @Override
        public final String computeSource() {
            return getSource();
        }
    }

    /**
     * Bridge to the Inneractive SDK in the com.inneractive namespace (SdkProviders.InneractiveLegacyProvider).
     */
    public static final class Legacy extends ScriptBridge {

        public Legacy(String name, IAgent agent) {
            super(name, agent);
        }

        @Override
        public final String computeSource() {
            return getSource();
        }
    }
}
