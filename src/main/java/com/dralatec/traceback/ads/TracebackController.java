package com.dralatec.traceback.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.dralatec.traceback.AdListener;
import com.dralatec.traceback.ConnectorStatusListener;
import com.dralatec.traceback.DralatecAdsCustomData;
import com.dralatec.traceback.LogUtils;
import com.dralatec.traceback.UidReadyCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * The library's core: one instance that holds the parts InitRunnable builds (store, loaders, event
 * tracker, connector manager) and runs InitRunnable, FetchRunnable and UidRunnable.
 *
 * getInstance touches no class that decodes strings at class init; the parts that do are only
 * reached from inside InitRunnable, a SafeRunnable.
 */
public final class TracebackController implements ExpiringCache.LoadCallback {

    private static final String STORE_NAME = "dralatec_traceback";

    private static TracebackController instance;

    private final DeviceConfig settings = new DeviceConfig();
    private EncodedStrings config;
    private Context appContext;
    private DataLoader dataLoader;
    private ListenerRegistry keevaStore;
    private ValueLoader valueLoader;
    private EventTracker eventTracker;
    private ExtraInfoWriter tracker;
    private AdConnectorManager adConnectorManager;
    private ExpiringCache cache;
    private IntentReceiver intentReceiver;
    private Map<String, JSONObject> cachedEntries = new HashMap<String, JSONObject>();
    private AdListener adListener;
    private ConnectorStatusListener statusListener;
    private DralatecAdsCustomData customData;
    private boolean debugMode;
    private boolean active;
    private boolean initialized;
    private String fallbackTag;

    private TracebackController() {
    }

    public static synchronized TracebackController getInstance() {
        if (instance == null) {
            instance = new TracebackController();
        }
        return instance;
    }

    /**
     * Hands InitRunnable to the main thread; it runs after the caller returns. Whatever it throws
     * stays inside the runnable (SafeRunnable).
     */
    public final void init(Application application, boolean debugMode, Activity activity, String placement,
            boolean autoSync, boolean verbose, boolean loadCache, String fallbackTag) {
        new Handler(Looper.getMainLooper()).post(new InitRunnable(this, application, debugMode, activity,
                placement, autoSync, verbose, loadCache, fallbackTag));
    }

    /**
     * Builds the report of FetchRunnable: FetchCallback sends it through the event tracker.
     */
    public final void fetch(boolean skipPackage, String packageName, boolean notifyListener) {
        new Handler(Looper.getMainLooper()).post(new FetchRunnable(this, skipPackage, packageName, notifyListener));
    }

    /**
     * Looks the uid up on a background thread; UidDelivery hands it to the callback on the main thread.
     */
    public final void getUid(Context context, UidReadyCallback callback) {
        HandlerThread thread = new HandlerThread(TracebackController.class.getSimpleName());
        thread.start();
        new Handler(thread.getLooper()).post(new UidRunnable(this, context, callback));
        thread.quitSafely();
    }

    /**
     * True once start has run.
     */
    public final synchronized boolean isActive() {
        return active;
    }

    /**
     * Marks the library as running and fetches the remote settings; the queued work waits for them.
     */
    final synchronized void start(Context context, String fallbackTag, boolean fromActivity) {
        this.fallbackTag = fallbackTag;
        this.active = true;
        ReportSettings.getInstance().fetch(context.getApplicationContext(), settings);
    }

    final void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
        LogUtils.logDebug = debugMode;
    }

    final DeviceConfig getSettings() {
        return settings;
    }

    /**
     * Created on first use, inside InitRunnable, because EncodedStrings decodes at class init.
     */
    final synchronized EncodedStrings getConfig() {
        if (config == null) {
            config = new EncodedStrings();
        }
        return config;
    }

    /**
     * Name of the controller's key-value store. The project holds none (the library hides its
     * strings); this name is chosen.
     */
    final String getStoreName() {
        return STORE_NAME;
    }

    /**
     * The prefix that ValueLoader puts before each key it fetches (the address of the value
     * server). The project holds none, so there is none: ValueLoader's fetches fail and are logged.
     */
    final String getExpiry() {
        return null;
    }

    final boolean isDebugMode() {
        return debugMode;
    }

    /**
     * The debug flag, handed to ReportSettings.initialize.
     */
    final boolean getSessionInfo() {
        return debugMode;
    }

    /**
     * Local events are broadcast inside the app in debug mode only.
     */
    final boolean isLocalEventsEnabled() {
        return debugMode;
    }

    final void setAppContext(Context appContext) {
        this.appContext = appContext;
    }

    final Context getAppContext() {
        return appContext;
    }

    final void setDataLoader(DataLoader dataLoader) {
        this.dataLoader = dataLoader;
    }

    final DataLoader getStorage() {
        return dataLoader;
    }

    final void setKeevaStore(ListenerRegistry keevaStore) {
        this.keevaStore = keevaStore;
    }

    final ListenerRegistry getKeevaStore() {
        return keevaStore;
    }

    final void setValueLoader(ValueLoader valueLoader) {
        this.valueLoader = valueLoader;
    }

    final ValueLoader getDispatcher() {
        return valueLoader;
    }

    /**
     * Hands the activity lifecycle to ActivityAdManager and creates the cache of installed
     * packages, before the event tracker is built.
     */
    final void prepareTracking(Context context) {
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(ActivityAdManager.getInstance());
        cache = new ExpiringCache(context);
    }

    final ExpiringCache getCache() {
        return cache;
    }

    /**
     * The entries that getCache().load(this) loaded.
     */
    @Override
    public final synchronized void onLoaded(Map<String, JSONObject> entries) {
        cachedEntries = entries;
    }

    final void setEventTracker(EventTracker eventTracker) {
        this.eventTracker = eventTracker;
    }

    final EventTracker getReporter() {
        return eventTracker;
    }

    final void setTracker(ExtraInfoWriter tracker) {
        this.tracker = tracker;
    }

    /**
     * The project does not say which plugins this loads; nothing is loaded.
     */
    final void loadPlugins(Context context) {
    }

    final void setAdConnectorManager(AdConnectorManager adConnectorManager) {
        this.adConnectorManager = adConnectorManager;
    }

    final AdConnectorManager getAdsManager() {
        return adConnectorManager;
    }

    /**
     * Creates the receiver whose intents DeviceUtils handles. The project names no action for it,
     * so it is not registered.
     */
    final void finishSetup(Context context) {
        intentReceiver = new IntentReceiver(this);
    }

    final synchronized void notifyInitialized() {
        initialized = true;
    }

    /**
     * EventTracker calls this when the server refuses the events (HTTP 403): the library stops.
     */
    final synchronized void onStoreReady() {
        active = false;
        if (eventTracker != null) {
            eventTracker.stop();
        }
    }

    final AdListener getAdListener() {
        return adListener;
    }

    final ConnectorStatusListener getStatusListener() {
        return statusListener;
    }

    final DralatecAdsCustomData getCustomData() {
        return customData;
    }
}
