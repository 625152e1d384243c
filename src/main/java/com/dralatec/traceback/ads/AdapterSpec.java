package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;

/**
 * Describes an SDK integration: its name, SDK class, name pair and bridge.
 */
public interface AdapterSpec {

    /**
     * Returns the name of the adapter.
     */
    String getName();

    /**
     * Returns the SDK class the adapter belongs to.
     */
    Class getSdkClass();

    /**
     * Returns a pair of names, or null.
     */
    SegmentedString.KeyPair getNames();

    /**
     * Returns a script bridge for the given agent, or null.
     */
    ScriptBridge createAdapter(IAgent agent);
}
