package com.dralatec.traceback.ads;

/**
 * The start options that InitRunnable sets on the controller's settings; EventTracker, EventSender
 * and ReportSettings.fetch take it with the context.
 */
public final class DeviceConfig {
    private String placement;
    private boolean autoSync;
    private boolean verbose;
    private boolean loadCache;

    public final synchronized void setPlacement(String placement) {
        this.placement = placement;
    }

    public final synchronized void setAutoSync(boolean autoSync) {
        this.autoSync = autoSync;
    }

    public final synchronized void setVerbose(boolean verbose) {
        this.verbose = verbose;
    }

    public final synchronized void setLoadCache(boolean loadCache) {
        this.loadCache = loadCache;
    }
}
