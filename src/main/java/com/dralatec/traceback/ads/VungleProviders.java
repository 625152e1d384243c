package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;
import com.vungle.publisher.VunglePub;
import com.vungle.warren.VungleApiClient;

/**
 * Specs of the Vungle SDKs, one per bridge in Adapters. Each is named after the SDK class its
 * bridge reads, and gives no name pair.
 */
public final class VungleProviders {

    /**
     * The com.vungle.publisher SDK (Adapters.VunglePubAdapter).
     */
    public static final class VunglePubProvider implements AdapterSpec {

        @Override
        public final String getName() {
            return "com.vungle.publisher.VunglePub";
        }

        @Override
        public final Class getSdkClass() {
            return VunglePub.class;
        }

        @Override
        public final SegmentedString.KeyPair getNames() {
            return null;
        }

        @Override
        public final ScriptBridge createAdapter(IAgent agent) {
            return new Adapters.VunglePubAdapter(getName(), agent);
        }
    }

    /**
     * The com.vungle.warren SDK with its API client under network (Adapters.VungleWarrenAdapter).
     */
    public static final class VungleWarrenProvider implements AdapterSpec {

        @Override
        public final String getName() {
            return "com.vungle.warren.network.VungleApiClient";
        }

        @Override
        public final Class getSdkClass() {
            return com.vungle.warren.network.VungleApiClient.class;
        }

        @Override
        public final SegmentedString.KeyPair getNames() {
            return null;
        }

        @Override
        public final ScriptBridge createAdapter(IAgent agent) {
            return new Adapters.VungleWarrenAdapter(getName(), agent);
        }
    }

    /**
     * The com.vungle.warren SDK with its API client in the root package (Adapters.VungleAdapter).
     */
    public static final class VungleApiClientProvider implements AdapterSpec {

        @Override
        public final String getName() {
            return "com.vungle.warren.VungleApiClient";
        }

        @Override
        public final Class getSdkClass() {
            return VungleApiClient.class;
        }

        @Override
        public final SegmentedString.KeyPair getNames() {
            return null;
        }

        @Override
        public final ScriptBridge createAdapter(IAgent agent) {
            return new Adapters.VungleAdapter(getName(), agent);
        }
    }
}
