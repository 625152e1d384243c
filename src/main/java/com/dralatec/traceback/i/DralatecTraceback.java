package com.dralatec.traceback.i;

import android.app.Activity;
import android.app.Application;

import com.dralatec.traceback.ads.TracebackController;

/**
 * Constants of the library's facade, and its start.
 */
public final class DralatecTraceback {

    /** Key of the virtual-app field that JsonStore strips from copies and merges on request. */
    public static final String VIRTUAL_APP_FIELD = "virtual_app";

    private DralatecTraceback() {
    }

    /**
     * Starts the library: TracebackController hands InitRunnable (a SafeRunnable) to the main thread; it
     * runs after the caller returns. activity may be null.
     */
    public static void start(Application application, boolean debugMode, Activity activity, String placement,
            boolean autoSync, boolean verbose, boolean loadCache, String fallbackTag) {
        TracebackController.getInstance().init(application, debugMode, activity, placement, autoSync, verbose, loadCache,
                fallbackTag);
    }
}
