/*
 * Runs the controller's one-pass setup from the arguments captured at construction. It enables
 * broadcast dispatching, applies the settings, builds the store, loaders, trackers and ad
 * connector manager on the controller, and then wires the forwarder classes in. Those forwarders
 * keep this runnable and reach the controller through outer, so they read listeners and providers
 * at call time. The controller is then started, the cache is optionally loaded, and setup finishes
 * with finishSetup and notifyInitialized. Any Exception stops the remaining steps and is logged.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.dralatec.traceback.LogUtils;
import com.dralatec.traceback.SafeRunnable;

final class InitRunnable extends SafeRunnable {
    // Keys for the string decryption
    private static char key1 = '\u067b';
    // Obfuscation counters; oddCounter always stays odd and evenCounter even
    private static int oddCounter = 1;
    private static char key2 = '\uc9dd';
    private static int evenCounter;
    private static char key3 = '\ue90e';
    private static char key0 = '\u1cff';
    /**
     * Read by every forwarder built here as owner.outer; it is the only route they have to the
     * controller.
     */
    final TracebackController outer;
    private Application application;
    private boolean debugMode;
    private Activity activity;
    private String placement;
    private boolean autoSync;
    private boolean verbose;
    private boolean loadCache;
    /**
     * Passed unchanged to outer.start as its second argument.
     */
    private String fallbackTag;

    InitRunnable(TracebackController outer, Application application, boolean debugMode, Activity activity,
                        String placement, boolean autoSync, boolean verbose, boolean loadCache, String fallbackTag) {
        this.outer = outer;
        this.application = application;
        this.debugMode = debugMode;
        this.activity = activity;
        this.placement = placement;
        this.autoSync = autoSync;
        this.verbose = verbose;
        this.loadCache = loadCache;
        this.fallbackTag = fallbackTag;
    }

    @Override
    public final void safeRun() {
        int step = evenCounter + 87;
        oddCounter = step % 128;
        try {
            LogUtils.LogDebug(decode("").intern(), decode("").intern());
            // Dispatching is enabled first, before the reporter listeners and ads forwarders are
            // wired below.
            BroadcastDispatcher.getInstance(this.application.getApplicationContext()).enable();
            this.outer.setDebugMode(this.debugMode);
            // Opaque branch: the counter parity keeps this from running
            if (step % 2 == 0) {
                ((InitRunnable) null).superHashCode();
            }
            // In debug mode, an extra error-level log line is written after the debug flag is set
            // on the controller.
            if (this.debugMode) {
                LogUtils.ExtLogError(decode("").intern(), decode("").intern());
            }

            // Only checks whether a class can be loaded; a missing class is swallowed and setup
            // continues.
            try {
                Class.forName(decode("").intern());
                int next = oddCounter + 65;
                evenCounter = next % 128;
            } catch (Throwable missing) {
            }

            DeviceUtils.trackActivity(this.activity);
            // All four settings are filled before outer.getSettings() is handed to EventTracker
            // and read by later steps.
            this.outer.getSettings().setPlacement(this.placement);
            this.outer.getSettings().setAutoSync(this.autoSync);
            this.outer.getSettings().setVerbose(this.verbose);
            this.outer.getSettings().setLoadCache(this.loadCache);

            Context appContext = this.application.getApplicationContext();
            this.outer.setAppContext(appContext);
            this.outer.setDataLoader(new DataLoader(appContext));
            // The key-value store that FetchRunnable and FetchCallback use is assigned here, under
            // the controller's store name.
            this.outer.setKeevaStore(new ListenerRegistry(appContext, this.outer.getStoreName(), new String(new char[]{})));
            // ReportSettings must be initialized with storage, config and session info before
            // submit below uses the dispatcher.
            ReportSettings.getInstance().initialize(appContext, this.outer.getStorage(), this.outer.getConfig(), this.outer.getSessionInfo());
            this.outer.setValueLoader(new ValueLoader(appContext, this.outer.getStorage(), this.outer.getExpiry()));
            ReportSettings.getInstance().submit(this.outer.getDispatcher());
            this.outer.prepareTracking(appContext);
            // EventTracker is told whether setup came with an activity.
            this.outer.setEventTracker(new EventTracker(appContext, this.outer.getSettings(), this.outer.getConfig(), this.activity != null));

            // Events are forwarded as local broadcasts only when the controller enables it.
            if (this.outer.isLocalEventsEnabled()) {
                this.outer.getReporter().addListener(new EventForwarder(this));
                int next = oddCounter + 97;
                evenCounter = next % 128;
            }

            // When the reporter's retry callback completes, CompletionCallback calls
            // outer.onStoreReady.
            this.outer.getReporter().addRetryCallback(new CompletionCallback(this));
            this.outer.setTracker(new TrackerFactory().create(appContext, this.outer.getReporter()));
            this.outer.loadPlugins(appContext);
            this.outer.setAdConnectorManager(new AdConnectorManager(appContext, this.outer.getDispatcher(), this.outer.getReporter(), this.verbose));
            // The ads manager must exist here, since setAdConnectorManager was called just above.
            this.outer.getAdsManager().addAdListener(new DisplayForwarder(this));
            this.outer.getAdsManager().setStatusListener(new StatusForwarder(this));
            this.outer.getAdsManager().setCustomData(new CustomDataForwarder(this));

            LogUtils.LogDebug(decode("").intern(), decode("").intern() + this.outer.isDebugMode());
            // With an activity, start receives the activity and true; otherwise it receives the
            // application context and false.
            boolean isActivity = this.activity != null;
            if (isActivity) {
                int next = oddCounter + 105;
                evenCounter = next % 128;
            }
            this.outer.start(isActivity ? this.activity : appContext, this.fallbackTag, isActivity);

            // The cache is loaded only on request, after start, with the controller passed in.
            if (this.loadCache) {
                this.outer.getCache().load(this.outer);
            }

            // notifyInitialized runs last and is skipped when any earlier step throws.
            this.outer.finishSetup(appContext);
            this.outer.notifyInitialized();
        } catch (Exception ex) {
            // Only Exception subclasses are caught here; other Throwables leave safeRun.
            ErrorReporter.logTrace(decode("").intern(), decode("").intern(), ex, true);
        }

    }

    // Decrypts the string two characters at a time; the first decrypted char holds the length
    private static String decode(String s) {
        // Uses the same pairwise scheme as FetchCallback.decode but with this class's keys; the
        // first decrypted char gives the length of the result.
        char[] source = s != null ? s.toCharArray() : null;
        char[] result = new char[source.length];
        char[] pair = new char[2];
        int index = 0;
        while (index < source.length) {
            int next = oddCounter + 101;
            evenCounter = next % 128;
            pair[0] = source[index];
            pair[1] = source[index + 1];
            CharPairCipher.decrypt(pair, key0, key1, key2, key3);
            result[index] = pair[0];
            result[index + 1] = pair[1];
            index += 2;
            next = oddCounter + 91;
            evenCounter = next % 128;
        }
        char length = result[0];
        return new String(result, 1, length);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
