package com.dralatec.traceback.ads;

import java.util.ArrayList;
import java.util.List;

/**
 * The event settings of the remote config: EventTracker reads its batching and endpoints from it,
 * ClockSync the server's session clock.
 *
 * The keys under which the server sends these values are not in the project (the library hides
 * its strings), so every getter gives its empty default: no endpoint, no lists, zero times.
 */
public final class RemoteConfig extends ConfigHolder {

    public RemoteConfig(FetchedRemoteConfig config) {
        setConfig(config);
    }

    /** Events that are not queued. */
    public final List<String> getPreferredKeys() {
        return new ArrayList<String>();
    }

    /** Keys removed from each event before it is stored. */
    public final List<String> getExcludedKeys() {
        return new ArrayList<String>();
    }

    /** Labels whose stored events are deleted instead of sent. */
    public final List<String> getStringList() {
        return new ArrayList<String>();
    }

    /** The label set on each stored event. */
    public final String getCurrentLabel() {
        return null;
    }

    public final int getBatchSize() {
        return 0;
    }

    public final int getSendInterval() {
        return 0;
    }

    public final String getEndpoint() {
        return null;
    }

    public final String getTestEndpoint() {
        return null;
    }

    public final long getSessionEnd() {
        return 0L;
    }

    public final long getStartTime() {
        return 0L;
    }

    public final long getUpdateInterval() {
        return 0L;
    }
}
