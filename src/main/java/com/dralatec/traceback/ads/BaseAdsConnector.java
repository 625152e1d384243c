/*
 * Base class that ad-network integrations extend to report ad events and to hook into an app's
 * activities, windows and views. The constructor ties the instance to a DralatecConnector, keeps
 * the agent's ad event sender, registers itself with ConnectorRegistry and then runs
 * setupListeners and register. The listener setup calls wrap a public listener and an internal
 * listener into dispatchers kept in an AdRegistry. sendEvent adds connector details to each ad
 * event and routes it by name to one handler of the ad event sender. Lifecycle and view events are
 * looked up by name in eventMap, which registerForEvent fills and unregisterFromAllEvents empties.
 * Threading helpers send work to the UI thread or to the agent's connector handler, and the config
 * helpers read key, regex and query parameter lists from the connector's remote config.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.VideoView;

import com.dralatec.traceback.ActivityAdListener;
import com.dralatec.traceback.Advertising;
import com.dralatec.traceback.CallbackSafeRunnable;
import com.dralatec.traceback.ConnectorEventExpander;
import com.dralatec.traceback.FieldDefinition;
import com.dralatec.traceback.FrameListener;
import com.dralatec.traceback.IActivityAdListener;
import com.dralatec.traceback.IAgent;
import com.dralatec.traceback.IConnectorAdListener;
import com.dralatec.traceback.IViewAdListener;
import com.dralatec.traceback.IWindowViewAdListener;
import com.dralatec.traceback.JsCallback;
import com.dralatec.traceback.LocalEvent;
import com.dralatec.traceback.LocalEventConsts;
import com.dralatec.traceback.LogUtils;
import com.dralatec.traceback.SafeRunnable;
import com.dralatec.traceback.DralatecConnector;
import com.dralatec.traceback.ViewAdListener;
import com.dralatec.traceback.ViewFilter;
import com.dralatec.traceback.WindowViewAdListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements both the ad listener contract and the callback and threading contract, so one
 * instance owns its integration's handler registry, event map and scheduling helpers.
 */
public abstract class BaseAdsConnector extends LocalEventConsts implements IConnectorAdListener, IConnectorCallbacks {

    /**
     * The integration this instance serves. getConnector returns it, and most accessors, including
     * getAgent and getContext, reach their data through it.
     */
    private DralatecConnector connector;
    /**
     * Set once in the constructor from the connector's agent, and every sendEvent branch calls
     * into this instance. addEventExpander asks the agent for its sender again, so if the agent
     * ever returned a different sender, expanders would not reach the one used here.
     */
    private AdEventHandler adEventSender;
    /**
     * Holds the dispatchers built by the activity, window view and view setup methods. Each clear
     * method empties only its own kind of entry.
     */
    private AdRegistry adHandlers;
    /**
     * Maps event names to registered LocalEvent handlers, one handler per name. A second
     * registration under the same name replaces the first. Package-visible so the static
     * fireViewEvent helpers can read it through a connector reference.
     */
    Map<String, LocalEvent> eventMap;

    /**
     * Starts as null and is replaced only by setCurrentJson. Both the setter and the getter pass
     * it through the agent's copyJSONObject.
     */
    private JSONObject currentJson;


    /**
     * Order matters here. eventMap and adHandlers exist before the instance is handed to
     * ConnectorRegistry and before setupListeners and register run, so anything those calls reach
     * finds the fields initialized. The connector passed in must be non-null and must have an
     * agent, because getAgent().getAdEventSender() is called on it straight away.
     */
    protected BaseAdsConnector(DralatecConnector connector){
        this.connector = connector;
        adEventSender = connector.getAgent().getAdEventSender();
        eventMap = new HashMap<>();
        adHandlers = new AdRegistry();
        ConnectorRegistry.getInstance().register(this);
        setupListeners();
        register();
    }

    /**
     * Returns the connector given to the constructor. The other delegating accessors call this
     * method rather than reading the field.
     */
    @Override
    public DralatecConnector getConnector() {
        int i = dispatchIndex + 13;
        dispatchSeed = i % 128;
        DralatecConnector ret = this.connector;
        if (i % 2 != 0) {
            int i2 = 26 / 0;
        }
        return ret;
    }

    /**
     * Takes the context from the connector on every call rather than keeping a copy, so it follows
     * whatever the connector returns at that moment.
     */
    @Override
    public Context getContext() {
        int i = dispatchIndex + 57;
        dispatchSeed = i % 128;
        int i2 = i % 2;
        Context context = getConnector().getContext();
        int i3 = dispatchSeed + 7;
        dispatchIndex = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 22 / 0;
        }
        return context;
    }

    /**
     * Resolved through the connector on every call. All agent-backed helpers in this class, such
     * as threading, JSON copying and object lookup, go through this method.
     */
    @Override
    public IAgent getAgent() {
        int i = dispatchIndex + 121;
        dispatchSeed = i % 128;
        IAgent agent;
        if (i % 2 == 0) {
            agent = getConnector().getAgent();
        } else {
            agent = getConnector().getAgent();
            int length = ((Object[]) null).length;
        }
        int i2 = dispatchSeed + 83;
        dispatchIndex = i2 % 128;
        if (i2 % 2 == 0) {
            ((BaseAdsConnector) null).superHashCode();
        }
        return agent;
    }

    /**
     * Registers the expander with the sender the agent returns now, not with the one cached at
     * construction.
     */
    @Override
    public void addEventExpander(ConnectorEventExpander expander) {
        int i = dispatchIndex + 5;
        dispatchSeed = i % 128;
        int i2 = i % 2;
        getAgent().getAdEventSender().addExpander(expander);
        int i3 = dispatchSeed + 15;
        dispatchIndex = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 87 / 0;
        }
    }

    /**
     * Deprecated route to an activity handler. A string read from customParams under a fixed key
     * configures an ActivityAdForwarder, which is installed as the internal listener. The public
     * listener is passed as null, so it becomes a default ActivityAdListener. customParams must be
     * non-null, but a missing key does not throw.
     */
    @Override
    @Deprecated
    public void setupActivityListener(JSONObject customParams) {
        String configValue = customParams.optString(decodeString('\u862e', 0, 14).intern());
        setupActivityAdHandler(customParams, null, new ActivityAdForwarder(this, configValue));
        int i = dispatchSeed + 13;
        dispatchIndex = i % 128;
        int i2 = i % 2;
    }

    /**
     * customParams is not consulted. The call clears the activity handlers through
     * clearActivityAdHandlers.
     */
    @Override
    @Deprecated
    public void removeActivityListener(JSONObject customParams) {
        int i = dispatchSeed + 89;
        dispatchIndex = i % 128;
        int i2 = i % 2;
        clearActivityAdHandlers();
        int i3 = dispatchIndex + 111;
        dispatchSeed = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Same pattern as setupActivityListener, but a WindowViewAdForwarder is the internal listener
     * and no public listener is given.
     */
    @Override
    @Deprecated
    public void setupWindowViewListener(JSONObject customParams) {
        String configValue = customParams.optString(decodeString('\u862e', 0, 14).intern());
        setupWindowViewAdHandler(customParams, null, new WindowViewAdForwarder(this, configValue));
        int i = dispatchSeed + 23;
        dispatchIndex = i % 128;
        if (i % 2 == 0) {
            int i2 = 77 / 0;
        }
    }

    /**
     * customParams is not consulted. The call clears the window view handlers through
     * clearWindowViewAdHandlers.
     */
    @Override
    @Deprecated
    public void removeWindowViewListener(JSONObject customParams) {
        int i = dispatchIndex + 117;
        dispatchSeed = i % 128;
        int i2 = i % 2;
        clearWindowViewAdHandlers();
        int i3 = dispatchIndex + 3;
        dispatchSeed = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Shorthand for the two-argument form with a null view filter.
     */
    @Override
    @Deprecated
    public void setupViewListeners(JSONObject customParams) {
        int i = dispatchSeed + 87;
        dispatchIndex = i % 128;
        boolean z = i % 2 == 0;
        setupViewListeners(customParams, null);
        if (z) {
            ((BaseAdsConnector) null).superHashCode();
        }
        int i2 = dispatchSeed + 107;
        dispatchIndex = i2 % 128;
        if (i2 % 2 == 0) {
            int length2 = ((Object[]) null).length;
        }
    }

    /**
     * @deprecated use {@link #setupViewAdsHandler}
     */
    @Override
    @Deprecated
    public void setupViewListeners(JSONObject customParams, ViewFilter viewFilter) {
        // Reads the config string from customParams under the same key as the other deprecated
        // setups and installs a ViewAdForwarder as the internal listener. Even a null filter goes
        // through addFilteredViewAdListener, because the four-argument setupViewAdsHandler always
        // registers filtered.
        String configValue = customParams.optString(decodeString('\u862e', 0, 14).intern());
        setupViewAdsHandler(customParams, null, new ViewAdForwarder(this, configValue), viewFilter);
        int i = dispatchIndex + 119;
        dispatchSeed = i % 128;
        if (i % 2 != 0) {
            int i2 = 80 / 0;
        }
    }

    /**
     * @deprecated use {@link #clearViewAdsHandlers}
     */
    @Override
    @Deprecated
    public void removeViewListeners(JSONObject customParams) {
        // customParams is not consulted. The call clears every view handler through
        // clearViewAdsHandlers.
        int i = dispatchSeed + 75;
        dispatchIndex = i % 128;
        boolean z = i % 2 == 0;
        clearViewAdsHandlers();
        if (z) {
            ((BaseAdsConnector) null).superHashCode();
        }
        int i2 = dispatchSeed + 55;
        dispatchIndex = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 73 / 0;
        }
    }

    /**
     * Frame listeners are registered with the agent rather than stored in adHandlers, so the clear
     * methods for ad handlers do not remove them.
     */
    @Override
    public void setupFrameListener(FrameListener frameListener) {
        int i = dispatchSeed + 31;
        dispatchIndex = i % 128;
        if (i % 2 != 0) {
            getAgent().setupFrameListener(frameListener);
        } else {
            getAgent().setupFrameListener(frameListener);
            int length = ((Object[]) null).length;
        }
        int i2 = dispatchIndex + 45;
        dispatchSeed = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Hands the listener to the agent's removeFrameListener. Pass the same instance that was given
     * to setupFrameListener.
     */
    @Override
    public void removeFrameListener(FrameListener frameListener) {
        int i = dispatchSeed + 121;
        dispatchIndex = i % 128;
        int i2 = i % 2;
        getAgent().removeFrameListener(frameListener);
        int i3 = dispatchIndex + 93;
        dispatchSeed = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public void setupActivityAdHandler(JSONObject customParameters, IActivityAdListener adListener) {
        // Two-argument form. It passes no internal listener, so the three-argument form puts a
        // default one in its place.
        int i = dispatchIndex + 37;
        dispatchSeed = i % 128;
        int i2 = i % 2;
        setupActivityAdHandler(customParameters, adListener, null);
        int i3 = dispatchIndex + 69;
        dispatchSeed = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 67 / 0;
        }
    }

    @Override
    public void setupActivityAdHandler(JSONObject customParameters, IActivityAdListener adListener, IActivityAdListener internalAdListener) {
        AdRegistry handlers = this.adHandlers;
        // A null listener becomes a fresh ActivityAdListener, so the dispatcher never holds null
        // for either role.
        if (adListener == null) {
            adListener = new ActivityAdListener();
            int i = dispatchIndex + 77;
            dispatchSeed = i % 128;
            int i2 = i % 2;
        }
        if (internalAdListener == null) {
            internalAdListener = new ActivityAdListener();
        }
        // The dispatcher takes the internal listener before the public one. A
        // ConnectorActivityLifecycleListener bound to this connector is registered along with it,
        // and the window and view setups add no such listener.
        handlers.addActivityAdListener(customParameters, new ActivityAdListenerDispatcher(this, internalAdListener, adListener), new ConnectorActivityLifecycleListener(this));
        int i3 = dispatchSeed + 31;
        dispatchIndex = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public void clearActivityAdHandlers() {
        // Empties only the activity entries of the registry. Window view and view handlers stay
        // registered.
        int i = dispatchSeed + 89;
        dispatchIndex = i % 128;
        if (i % 2 != 0) {
            this.adHandlers.clearActivityAds();
        } else {
            this.adHandlers.clearActivityAds();
            int length = ((Object[]) null).length;
        }
        int i2 = dispatchSeed + 123;
        dispatchIndex = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    public void setupWindowViewAdHandler(JSONObject customParameters, IWindowViewAdListener adListener) {
        // Defers to the three-argument form with no internal listener.
        int i = dispatchIndex + 5;
        dispatchSeed = i % 128;
        int i2 = i % 2;
        setupWindowViewAdHandler(customParameters, adListener, null);
        if (i2 != 0) {
            int i3 = 10 / 0;
        }
    }

    @Override
    public void setupWindowViewAdHandler(JSONObject customParameters, IWindowViewAdListener adListener, IWindowViewAdListener internalAdListener) {
        int i = dispatchIndex + 57;
        dispatchSeed = i % 128;
        int i4 = i % 2;
        AdRegistry handlers = this.adHandlers;
        // A null public or internal listener is replaced by a new WindowViewAdListener before the
        // dispatcher is built.
        if (adListener == null) {
            adListener = new WindowViewAdListener();
            int i2 = dispatchSeed + 17;
            dispatchIndex = i2 % 128;
            int i3 = i2 % 2;
        }
        if (internalAdListener == null) {
            internalAdListener = new WindowViewAdListener();
        }
        // Unlike the activity setup, the window dispatcher is registered without a lifecycle
        // listener.
        handlers.addWindowViewAdListener(customParameters, new WindowAdListenerDispatcher(this, internalAdListener, adListener));
    }

    @Override
    public void clearWindowViewAdHandlers() {
        // Clears only the window view handlers. Activity and view entries are untouched.
        int i = dispatchIndex + 97;
        dispatchSeed = i % 128;
        if (i % 2 == 0) {
            this.adHandlers.clearWindowViewAds();
        } else {
            this.adHandlers.clearWindowViewAds();
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public void setupViewAdsHandler(JSONObject customParams, IViewAdListener viewAdListener) {
        // The explicit cast on null picks the overload whose third parameter is an internal
        // listener. A bare null would fit both that overload and the ViewFilter overload, and the
        // call would not compile.
        int i = dispatchIndex + 87;
        dispatchSeed = i % 128;
        int i2 = i % 2;
        setupViewAdsHandler(customParams, viewAdListener, (IViewAdListener) null);
        int i3 = dispatchSeed + 3;
        dispatchIndex = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public void setupViewAdsHandler(JSONObject customParams, IViewAdListener viewAdListener, IViewAdListener internalAdListener) {
        int i = dispatchSeed + 69;
        dispatchIndex = i % 128;
        boolean z = i % 2 == 0;
        // Registers through addViewAdListener, without a filter. Every path that carries a
        // ViewFilter uses addFilteredViewAdListener instead.
        this.adHandlers.addViewAdListener(customParams, wrapViewListeners(viewAdListener, internalAdListener));
        if (z) {
            ((BaseAdsConnector) null).superHashCode();
        }
        int i3 = dispatchSeed + 29;
        dispatchIndex = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public void setupViewAdsHandler(JSONObject customParams, IViewAdListener viewAdListener, ViewFilter viewFilter) {
        // Delegates with no internal listener. wrapViewListeners then supplies a default one, and
        // the filter travels on unchanged.
        int i = dispatchSeed + 3;
        dispatchIndex = i % 128;
        int i2 = i % 2;
        setupViewAdsHandler(customParams, viewAdListener, (IViewAdListener) null, viewFilter);
        int i3 = dispatchSeed + 109;
        dispatchIndex = i3 % 128;
        if (i3 % 2 == 0) {
            ((BaseAdsConnector) null).superHashCode();
        }
    }

    @Override
    public void setupViewAdsHandler(JSONObject customParams, IViewAdListener viewAdListener, IViewAdListener internalAdListener, ViewFilter viewFilter) {
        // Both branches register the same wrapped listener with the filter. A null filter is
        // handed to addFilteredViewAdListener as it is.
        int i = dispatchIndex + 17;
        dispatchSeed = i % 128;
        if (i % 2 == 0) {
            this.adHandlers.addFilteredViewAdListener(customParams, wrapViewListeners(viewAdListener, internalAdListener), viewFilter);
        } else {
            this.adHandlers.addFilteredViewAdListener(customParams, wrapViewListeners(viewAdListener, internalAdListener), viewFilter);
            ((BaseAdsConnector) null).superHashCode();
        }
    }

    @Override
    public void clearViewAdsHandlers() {
        // Empties both filtered and unfiltered view entries, to the extent that
        // AdRegistry.clearViewAds covers both.
        int i = dispatchSeed + 45;
        dispatchIndex = i % 128;
        int i2 = i % 2;
        this.adHandlers.clearViewAds();
        int i3 = dispatchIndex + 77;
        dispatchSeed = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public JSONObject getCurrentJson() {
        // The stored object, which is still null if setCurrentJson has never run, is passed
        // through the agent's copyJSONObject before it is returned.
        int i = dispatchIndex + 69;
        dispatchSeed = i % 128;
        int i2 = i % 2;
        JSONObject jsonObj = getAgent().copyJSONObject(this.currentJson);
        int i3 = dispatchIndex + 13;
        dispatchSeed = i3 % 128;
        if (i3 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return jsonObj;
    }

    @Override
    public void setCurrentJson(JSONObject json) {
        // Stores whatever copyJSONObject returns. The boolean passed with it depends on the parity
        // of the shared dispatch counter, not on any argument.
        int i = dispatchSeed + 115;
        dispatchIndex = i % 128;
        this.currentJson = getAgent().copyJSONObject(json, i % 2 != 0);
    }


    /**
     * eventName must be non-null, because equals is called on it. The payload is built once by
     * addConnectorInfo and the agent's copyJSONObject, then at most one branch hands it to the
     * cached sender. A name that matches no constant is dropped without any call or log.
     */
    @Override
    public void sendEvent(String eventName, JSONObject customParams) {
        JSONObject dict = getAgent().copyJSONObject(addConnectorInfo(customParams));

        // A session start only marks the sender. The prepared payload is not passed on.
        if (eventName.equals(AdEventNames.EVENT_AD_SESSION_START)) {
            adEventSender.markSessionStart();
        } else if (eventName.equals(AdEventNames.EVENT_AD_IMPRESSION)) {
            JSONObject impressionCustomData = null;
            try {
                if (getConnector() != null) {
                    int i = dispatchSeed + 107;
                    dispatchIndex = i % 128;
                    int i2 = i % 2;
                    // Custom impression data is requested only when the connector has an ads
                    // custom data source and a non-empty list of ad field names.
                    if (getConnector().getAdsCustomData() != null) {
                        // A missing ad type reads as -1 before AdType.fromInt converts it. The
                        // integration name read next comes from the connector info that
                        // addConnectorInfo placed in the payload.
                        Advertising.AdType type = Advertising.AdType.fromInt(dict.optInt(EVENT_KEY_AD_TYPE, -1));
                        String integrationName = dict.optString(EVENT_KEY_INTEGRATION);
                        List<String> keys = getConnector().getAdFields();
                        if (keys != null) {
                            int i3 = dispatchIndex + 35;
                            dispatchSeed = i3 % 128;
                            int i4 = i3 % 2;
                            if (!keys.isEmpty()) {
                                // Only listed fields that are present in the payload are copied.
                                // For example, with field list ["a","b"] and a payload holding
                                // only "a", requiredFields ends up with "a" alone, because opt
                                // returns null for an absent key.
                                JSONObject requiredFields = new JSONObject();
                                for (String key : keys) {
                                    int i5 = dispatchIndex + 11;
                                    dispatchSeed = i5 % 128;
                                    int i6 = i5 % 2;
                                    Object value = dict.opt(key);
                                    if (value != null) {
                                        requiredFields.put(key, value);
                                    }
                                }
                                impressionCustomData = getConnector().getAdsCustomData().getImpressionCustomData(integrationName, type, requiredFields);
                            }
                        }
                    }
                }
                // The custom data is attached only when the source returned some. The key it goes
                // under is read from the string table.
                if (impressionCustomData != null) {
                    int i7 = dispatchIndex + 37;
                    dispatchSeed = i7 % 128;
                    String dataKey;
                    if (i7 % 2 != 0) {
                        dataKey = decodeString('\u6021', 79, 2).intern();
                    } else {
                        dataKey = decodeString('\u6021', 14, 3).intern();
                    }
                    dict.putOpt(dataKey, impressionCustomData);
                }
            } catch (JSONException e) {
                LogUtils.LogWarning(decodeString('\0', 17, 34).intern(), e.getMessage());
            }
            adEventSender.handleAdDisplayed(dict);
        } else if (eventName.equals(AdEventNames.EVENT_AD_LOADED)) {
            adEventSender.handleAdLoaded(dict);
        } else if (eventName.equals(AdEventNames.EVENT_AD_REFRESHED)) {
            int i = dispatchIndex + 121;
            dispatchSeed = i % 128;
            int i2 = i % 2;
            adEventSender.handleAdRefreshed(dict);
        } else if (eventName.equals(AdEventNames.EVENT_AD_FAILED)) {
            adEventSender.handleAdFailed(dict);
        } else if (eventName.equals(AdEventNames.EVENT_AD_READY)) {
            adEventSender.handleAdReady(dict);
        } else if (eventName.equals(AdEventNames.EVENT_AD_EXPIRED)) {
            adEventSender.handleAdExpired(dict);
        } else if (eventName.equals(AdEventNames.EVENT_AD_IMPRESSION2)) {
            adEventSender.handleAdImpression(dict);

        } else if (eventName.equals(AdEventNames.EVENT_AD_CACHED)) {
            adEventSender.handleAdCached(dict);
        } else if (eventName.equals(AdEventNames.EVENT_AD_PENDING)) {
            adEventSender.handleAdPending(dict);
        } else if (eventName.equals(AdEventNames.EVENT_AD_TIMEOUT)) {
            adEventSender.handleAdTimeout(dict);
            int i = dispatchSeed + 51;
            dispatchIndex = i % 128;
            if (i % 2 == 0) {
                int i2 = 5 / 0;
            }
        } else if (eventName.equals(AdEventNames.EVENT_AD_SKIPPED)) {
            adEventSender.handleAdSkipped(dict);
        } else if (eventName.equals(AdEventNames.EVENT_AD_REQUEST)) {
            adEventSender.handleAdRequest(dict);
        } else if (eventName.equals(AdEventNames.EVENT_AD_CLOSED)) {
            adEventSender.handleAdClosed(dict);
        } else if (eventName.equals(AdEventNames.EVENT_AD_VIEWED)) {
            adEventSender.handleAdViewed(dict);

        } else if (eventName.equals(AdEventNames.EVENT_AD_REPEAT)) {
            adEventSender.handleAdRepeat(dict);
        } else if (eventName.equals(AdEventNames.EVENT_AD_REPEAT_088)) {
            // EVENT_AD_REPEAT_088 is delivered to handleAdViewedCount, not to handleAdRepeat.
            adEventSender.handleAdViewedCount(dict);
        } else if (eventName.equals(AdEventNames.EVENT_AD_START)) {
            adEventSender.handleAdStarted(dict);
        } else if (eventName.equals(AdEventNames.EVENT_AD_START_090)) {
            // EVENT_AD_START_090 is delivered to handleAdDismissed.
            adEventSender.handleAdDismissed(dict);
        } else if (eventName.equals(AdEventNames.EVENT_AD_PAUSED)) {
            // EVENT_AD_PAUSED is delivered to handleAdTapped.
            int i = dispatchIndex + 107;
            dispatchSeed = i % 128;
            boolean z = i % 2 != 0;
            adEventSender.handleAdTapped(dict);
            if (z) {
                int length = ((Object[]) null).length;
            }
        } else if (eventName.equals(AdEventNames.EVENT_AD_RESUMED)) {
            adEventSender.handleAdResumed(dict);
        } else if (eventName.equals(AdEventNames.EVENT_AD_BANNER)) {
            int i = dispatchIndex + 99;
            dispatchSeed = i % 128;
            if (i % 2 != 0) {
                adEventSender.handleAdBanner(dict);
                int i2 = 11 / 0;
                return;
            }
            adEventSender.handleAdBanner(dict);
        } else if (eventName.equals(AdEventNames.EVENT_AD_INTERSTITIAL)) {
            adEventSender.handleAdInterstitial(dict);
        } else if (eventName.equals(AdEventNames.EVENT_AD_VIDEO)) {
            int i3 = dispatchIndex + 43;
            dispatchSeed = i3 % 128;
            int i4 = i3 % 2;
            adEventSender.handleAdVideo(dict);
        } else if (eventName.equals(AdEventNames.EVENT_AD_NATIVE)) {
            adEventSender.handleAdNative(dict);
        } else if (eventName.equals(AdEventNames.EVENT_AD_REWARDED)) {
            adEventSender.handleAdRewarded(dict);
        } else if (eventName.equals(AdEventNames.EVENT_AD_OFFER)) {
            // EVENT_AD_OFFER is delivered to handleAdNativeView.
            adEventSender.handleAdNativeView(dict);
        } else if (eventName.equals(AdEventNames.EVENT_AD_LOAD_ERROR)) {
            adEventSender.handleAdLoadError(dict);
        } else if (eventName.equals(AdEventNames.EVENT_AD_HEARTBEAT)) {
            int i5 = dispatchSeed + 125;
            dispatchIndex = i5 % 128;
            int i6 = i5 % 2;
            adEventSender.handleAdHeartbeat(dict);
        } else if (eventName.equals(AdEventNames.EVENT_AD_COMPLETED)) {
            adEventSender.handleAdCompleted(dict);
        }
    }

    /**
     * Builds a new object holding the integration name, connector version and full SDK version,
     * then has the agent copy the entries of customParams into it. The put calls here write only
     * to the new object, never to customParams. On a JSONException the error is logged and the
     * entries are still copied, so the result may lack some connector fields.
     */
    protected JSONObject addConnectorInfo(JSONObject customParams) {
        JSONObject dict = new JSONObject();
        try {
            dict.put(EVENT_KEY_INTEGRATION, getConnector().getConnectorName());
            dict.put(EVENT_KEY_IV, getConnector().getConnectorVersion());
            dict.put(EVENT_KEY_SIV, getConnector().getFullSdkVersion());
        } catch (JSONException e) {
            LogUtils.LogError(decodeString('\0', 17, 34).intern(), decodeString('\0', 51, 27).intern() + e.getLocalizedMessage());
            getAgent().copyJSONEntries(dict, customParams);
            return dict;
        }
        int i = dispatchIndex + 7;
        dispatchSeed = i % 128;
        int i2 = i % 2;
        getAgent().copyJSONEntries(dict, customParams);
        return dict;
    }

    /*package*/ final class ClickEventHelper<K,T> {
        /**
         * Gives an AdClickedTask a handle on the enclosing connector. wrapViewListeners creates a
         * new one for each click.
         */
        final BaseAdsConnector connector = BaseAdsConnector.this;

        ClickEventHelper() {
        }
    }

    /*package*/ final class JsClickEventHelper<K,T> {
        /**
         * Counterpart of ClickEventHelper for clicks reported from JavaScript. A new one is made
         * for each AdClickedFromJsTask.
         */
        final BaseAdsConnector connector = BaseAdsConnector.this;

        JsClickEventHelper() {
        }
    }

    /*package*/ final class CustomEventHelper<K,T> {
        /**
         * Made fresh for each CustomEventTask and carries only the enclosing connector.
         */
        final BaseAdsConnector connector = BaseAdsConnector.this;

        CustomEventHelper() {
        }
    }

    /*package*/ final class DisplayedEventHelper<K,T> {
        /**
         * Made fresh for each AdDisplayedTask and carries only the enclosing connector.
         */
        final BaseAdsConnector connector = BaseAdsConnector.this;

        DisplayedEventHelper() {
        }
    }

    /*package*/ final class DisplayedExtraEventHelper<K,T> {
        /**
         * Made fresh for each AdDisplayedExtraTask and carries only the enclosing connector.
         */
        final BaseAdsConnector connector = BaseAdsConnector.this;

        DisplayedExtraEventHelper() {
        }
    }

    /*package*/ final class WebChromeEventHelper<K,T> {
        /**
         * Made fresh for each WebChromeClientTask and carries only the enclosing connector.
         */
        final BaseAdsConnector connector = BaseAdsConnector.this;

        WebChromeEventHelper() {
        }
    }

    /*package*/ final class ClosedEventHelper<K,T> {
        /**
         * Made fresh for each AdClosedTask and carries only the enclosing connector.
         */
        final BaseAdsConnector connector = BaseAdsConnector.this;

        ClosedEventHelper() {
        }
    }

    /*package*/ final class ViewAttachedEventHelper<K,T> {
        /**
         * Made fresh for each ViewAttachedTask and carries only the enclosing connector.
         */
        final BaseAdsConnector connector = BaseAdsConnector.this;

        ViewAttachedEventHelper() {
        }
    }

    // The forwarders' entry points: a view event under prefix and suffix (see fireViewEvent).
    final void dispatchAdEvent(String prefix, String suffix, JSONObject customParams, View view, Object extra) {
        fireViewEvent(this, prefix, suffix, customParams, view, extra);
    }

    /**
     * Same as dispatchAdEvent, but a second extra value is passed through fireViewEventWithExtra.
     */
    final void dispatchAdEventWithExtra(String prefix, String suffix, JSONObject customParams, View view, Object extra, Object secondExtra) {
        fireViewEventWithExtra(this, prefix, suffix, customParams, view, extra, secondExtra);
    }

    /**
     * Pairs an internal listener and a target listener into one IViewAdListener, and turns null
     * arguments into fresh ViewAdListener instances. For every callback, the internal listener
     * runs synchronously on the calling thread first. The target listener is then handed to a task
     * that runOnConnectorThread runs inline on the connector looper or posts there.
     */
    private IViewAdListener wrapViewListeners(IViewAdListener viewAdListener, IViewAdListener internalAdListener) {
        int i = dispatchSeed + 93;
        dispatchIndex = i % 128;
        boolean z = i % 2 != 0;
        if (!z) {
            ((BaseAdsConnector) null).superHashCode();
        }
        if (viewAdListener == null) {
            viewAdListener = new ViewAdListener();
            int i2 = dispatchSeed + 67;
            dispatchIndex = i2 % 128;
            int i3 = i2 % 2;
        }
        if (internalAdListener == null) {
            internalAdListener = new ViewAdListener();
        }
        // The parameters are reassigned above, so they are not effectively final and cannot be
        // captured directly. These final locals are what the anonymous listener captures.
        final IViewAdListener wrapperViewListener = internalAdListener;
        final IViewAdListener targetViewListener = viewAdListener;
        return new IViewAdListener() {
            @Override
            public final void onAdClicked(JSONObject customParams, Object view, Object data, Object activity) {
                // The Object parameters are cast to View and Activity here. An argument of any
                // other type throws ClassCastException before either listener runs.
                wrapperViewListener.onAdClicked(customParams, (View) view, data, (Activity) activity);
                ClickEventHelper clickHelper = new ClickEventHelper();
                runOnConnectorThread(new AdClickedTask(clickHelper, targetViewListener, customParams, (View) view, data, (Activity) activity));
            }

            @Override
            public final void onAdDisplayed(JSONObject customParams, Object view, Object activity) {
                // The internal listener sees the display before the target's task is even queued,
                // so it always observes it first.
                wrapperViewListener.onAdDisplayed(customParams, (View) view, (Activity) activity);
                DisplayedEventHelper helper = new DisplayedEventHelper();
                runOnConnectorThread(new AdDisplayedTask(helper, targetViewListener, customParams, (View) view, (Activity) activity));
            }

            @Override
            public final void onAdDisplayedExtra(JSONObject customParams, Object view, Object activity) {
                wrapperViewListener.onAdDisplayedExtra(customParams, (View) view, (Activity) activity);
                DisplayedExtraEventHelper extraHelper = new DisplayedExtraEventHelper();
                runOnConnectorThread(new AdDisplayedExtraTask(extraHelper, targetViewListener, customParams, (View) view, (Activity) activity));
            }

            @Override
            public final void onAdClosed(JSONObject customParams, Object view, Object activity) {
                // Closing follows the same order: the internal listener runs synchronously, then
                // the target listener's task is scheduled.
                wrapperViewListener.onAdClosed(customParams, (View) view, (Activity) activity);
                ClosedEventHelper closedHelper = new ClosedEventHelper();
                runOnConnectorThread(new AdClosedTask(closedHelper, targetViewListener, customParams, (View) view, (Activity) activity));
            }

            @Override
            public final void onAdClickedFromJs(JSONObject customParams, Object view, Object webView, Object activity) {
                // webView passes through untyped. Only view and activity are cast.
                wrapperViewListener.onAdClickedFromJs(customParams, (View) view, webView, (Activity) activity);
                JsClickEventHelper clickHelper = new JsClickEventHelper();
                runOnConnectorThread(new AdClickedFromJsTask(clickHelper, targetViewListener, customParams, (View) view, webView, (Activity) activity));
            }

            @Override
            public final void onWebChromeClientEvent(JSONObject customParams, Object view, Object message, Object activity) {
                wrapperViewListener.onWebChromeClientEvent(customParams, (View) view, message, (Activity) activity);
                WebChromeEventHelper chromeHelper = new WebChromeEventHelper();
                runOnConnectorThread(new WebChromeClientTask(chromeHelper, targetViewListener, customParams, (View) view, message, (Activity) activity));
            }

            @Override
            public final void onViewAttached(JSONObject customParams, Object webView, Object activity) {
                // Here the attached web view itself is cast to View.
                wrapperViewListener.onViewAttached(customParams, (View) webView, (Activity) activity);
                ViewAttachedEventHelper attachedHelper = new ViewAttachedEventHelper();
                runOnConnectorThread(new ViewAttachedTask(attachedHelper, targetViewListener, customParams, (View) webView, (Activity) activity));
            }

            @Override
            public final void onCustomEvent(JSONObject customParams, Object view, Object activity) {
                // Custom events follow the same internal-then-target order as the other callbacks.
                wrapperViewListener.onCustomEvent(customParams, (View) view, (Activity) activity);
                CustomEventHelper customHelper = new CustomEventHelper();
                runOnConnectorThread(new CustomEventTask(customHelper, targetViewListener, customParams, (View) view, (Activity) activity));
            }
        };
    }

    @Override
    public void registerForEvent(String eventName, LocalEvent localEvent) {
        // Wraps the handler in a ForwardingLocalEvent bound to this connector before storing it.
        // registerForEventOnMainThread, by contrast, stores the handler exactly as given.
        registerForEventOnMainThread(eventName, new ForwardingLocalEvent(this, localEvent));
        int i = dispatchIndex + 93;
        dispatchSeed = i % 128;
        if (i % 2 != 0) {
            int i2 = 68 / 0;
        }
    }

    /**
     * Stores the handler under the instance lock without switching threads. A later registration
     * under the same name replaces this one.
     */
    @Override
    public synchronized void registerForEventOnMainThread(String eventName, LocalEvent localEvent) {
        int i = dispatchIndex + 57;
        dispatchSeed = i % 128;
        if (i % 2 == 0) {
            this.eventMap.put(eventName, localEvent);
        } else {
            this.eventMap.put(eventName, localEvent);
            int i2 = 30 / 0;
        }
        int i3 = dispatchSeed + 105;
        dispatchIndex = i3 % 128;
        int i4 = i3 % 2;
    }

    public synchronized void unregisterFromAllEvents() {
        int i = dispatchIndex + 89;
        dispatchSeed = i % 128;
        if (i % 2 == 0) {
            // Empties eventMap and removes this connector from ConnectorRegistry. After this,
            // lifecycle and view events find no handler. Entries in adHandlers and frame listeners
            // on the agent are left as they are.
            this.eventMap.clear();
            ConnectorRegistry.getInstance().unregister(this);
        } else {
            this.eventMap.clear();
            ConnectorRegistry.getInstance().unregister(this);
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public void onCallbackReceived(CallbackSafeRunnable runnable) {
        int i = dispatchIndex + 3;
        dispatchSeed = i % 128;
        int i2 = i % 2;
        // Treated as a non-playback callback.
        onCallbackReceived(runnable, false);
        int i3 = dispatchIndex + 105;
        dispatchSeed = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public void onCallbackReceived(CallbackSafeRunnable runnable, boolean isPlayBack) {
        int i = dispatchSeed + 35;
        dispatchIndex = i % 128;
        // Non-playback callbacks are posted to the connector thread even when the caller is
        // already on it. Playback callbacks first go to the main thread and reach the connector
        // queue only once the main thread runs the posting task. Any Throwable thrown while
        // posting is swallowed.
        boolean z = i % 2 == 0;
        try {
            if (z) {
                ((BaseAdsConnector) null).superHashCode();
                if (!isPlayBack) {
                    postOnConnectorThread(runnable);
                    return;
                }
            } else if (!isPlayBack) {
                postOnConnectorThread(runnable);
                return;
            }
            postOnMainThread(new SafeRunnable() {
                @Override
                public final void safeRun() {
                    postOnConnectorThread(runnable);
                }
            });
        } catch (Throwable th) {
            return;
        }
        int i2 = dispatchSeed + 121;
        dispatchIndex = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 64 / 0;
        }
    }

    @Override
    public void runOnMainThread(SafeRunnable runnable) {
        int i = dispatchIndex + 95;
        dispatchSeed = i % 128;
        int i2 = i % 2;
        // Delegates to UiThread.runOnUiThread. postOnMainThread uses postOnUiThread instead.
        UiThread.runOnUiThread(runnable);
        int i3 = dispatchIndex + 95;
        dispatchSeed = i3 % 128;
        boolean z = i3 % 2 != 0;
        if (z) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public void postOnMainThread(SafeRunnable runnable) {
        int i = dispatchIndex + 89;
        dispatchSeed = i % 128;
        int i2 = i % 2;
        // Always goes through UiThread.postOnUiThread, even when the caller is already on the UI
        // thread.
        UiThread.postOnUiThread(runnable);
        int i3 = dispatchSeed + 43;
        dispatchIndex = i3 % 128;
        if (i3 % 2 == 0) {
            ((BaseAdsConnector) null).superHashCode();
        }
    }

    /**
     * @deprecated use {@link #postDelayedOnMainThread(SafeRunnable, long)}
     */
    @Override
    @Deprecated
    public void postDeplayedOnMainThread(SafeRunnable runnable, long delayMillis) {
        int i = dispatchIndex + 75;
        dispatchSeed = i % 128;
        boolean z = i % 2 != 0;
        // Deprecated alias that calls the same UiThread.postOnUiThreadDelayed as
        // postDelayedOnMainThread.
        UiThread.postOnUiThreadDelayed(runnable, delayMillis);
        if (z) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public void postDelayedOnMainThread(SafeRunnable runnable, long delayMillis) {
        int i = dispatchSeed + 29;
        dispatchIndex = i % 128;
        int i2 = i % 2;
        // delayMillis is handed to UiThread unchanged.
        UiThread.postOnUiThreadDelayed(runnable, delayMillis);
        int i3 = dispatchIndex + 111;
        dispatchSeed = i3 % 128;
        boolean z = i3 % 2 != 0;
        if (z) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Runs the task inline when the caller is already on the connector handler's looper, and posts
     * it otherwise. On a thread with no looper, Looper.myLooper returns null, which cannot equal
     * the handler's looper, so the task is posted.
     */
    @Override
    public void runOnConnectorThread(SafeRunnable runnable) {
        int i = dispatchSeed + 17;
        dispatchIndex = i % 128;
        int i2 = i % 2;
        if (i2 == 0) {
            Looper looper = Looper.myLooper();
            Looper connectorLooper = getAgent().getConnectorHandler().getLooper();
            int i3 = 90 / 0;
            if (looper == connectorLooper) {
                runnable.run();
                return;
            }
        } else if (Looper.myLooper() == getAgent().getConnectorHandler().getLooper()) {
            runnable.run();
            return;
        }
        postOnConnectorThread(runnable);
        int i4 = dispatchSeed + 117;
        dispatchIndex = i4 % 128;
        int i5 = i4 % 2;
    }

    @Override
    public void postOnConnectorThread(SafeRunnable runnable) {
        int i = dispatchIndex + 99;
        dispatchSeed = i % 128;
        boolean z = i % 2 != 0;
        // Queues on the agent's connector handler even when called from that thread, so the task
        // runs after work already in that queue.
        getAgent().getConnectorHandler().post(runnable);
        if (z) {
            ((BaseAdsConnector) null).superHashCode();
        }
    }

    @Override
    public void postDelayedOnConnectorThread(SafeRunnable runnable, long delayMillis) {
        int i = dispatchSeed + 27;
        dispatchIndex = i % 128;
        int i2 = i % 2;
        // Handler.postDelayed measures the delay in uptime, so time the device spends in deep
        // sleep does not count toward it.
        getAgent().getConnectorHandler().postDelayed(runnable, delayMillis);
        int i3 = dispatchIndex + 43;
        dispatchSeed = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 10 / 0;
        }
    }


    @Override
    public String getWebViewJs() {
        int i = dispatchIndex + 3;
        dispatchSeed = i % 128;
        int i2 = i % 2;
        // Fetched from the connector on every call.
        String ret = getConnector().getWebViewJs();
        int i3 = dispatchIndex + 71;
        dispatchSeed = i3 % 128;
        int i4 = i3 % 2;
        return ret;
    }

    @Override
    public void callUtilsJsFunction(JsCallback callback, String functionName, Object... args) {
        // The callback is wrapped with this connector in a JsCallbackWrapper before the connector
        // sees it. functionName and args pass through unchanged.
        getConnector().callUtilsJsFunction(new JsCallbackWrapper(this, callback), functionName, args);
        int i = dispatchIndex + 67;
        dispatchSeed = i % 128;
        int i2 = i % 2;
    }

    /**
     * Fetched from the connector on every call. The config helpers below call it repeatedly rather
     * than keeping one copy.
     */
    @Override
    public JSONObject getRemoteConfig() {
        JSONObject ret;
        int i = dispatchSeed + 55;
        dispatchIndex = i % 128;
        if (i % 2 != 0) {
            ret = getConnector().getRemoteConfig();
        } else {
            ret = getConnector().getRemoteConfig();
            int length = ((Object[]) null).length;
        }
        return ret;
    }

    @Override
    public JSONObject getConfigRegexJson() {
        // Returns the regex section of the remote config, or a new empty object when that key is
        // absent. If the key holds something other than an object, optJSONObject returns null, and
        // so does this method.
        int i = dispatchIndex + 9;
        dispatchSeed = i % 128;
        if (i % 2 != 0) {
            boolean has = getRemoteConfig().has(REMOTE_CONF_REGEX_KEY);
            ((BaseAdsConnector) null).superHashCode();
            if (has) {
                int i4 = dispatchIndex + 97;
                dispatchSeed = i4 % 128;
                int i5 = i4 % 2;
                return getRemoteConfig().optJSONObject(REMOTE_CONF_REGEX_KEY);
            }
        } else if (getRemoteConfig().has(REMOTE_CONF_REGEX_KEY)) {
            int i4 = dispatchIndex + 97;
            dispatchSeed = i4 % 128;
            int i5 = i4 % 2;
            return getRemoteConfig().optJSONObject(REMOTE_CONF_REGEX_KEY);
        }
        JSONObject ret = new JSONObject();
        int i2 = dispatchSeed + 23;
        dispatchIndex = i2 % 128;
        int i3 = i2 % 2;
        return ret;
    }

    @Override
    public JSONArray getConfigRegexArray(String key) {
        // For example, with a regex section of {"k":["a"]}, key "k" yields ["a"] and any other key
        // yields a new empty array. A non-array value under the key gives null from optJSONArray.
        int i = dispatchIndex + 77;
        dispatchSeed = i % 128;
        int i2 = i % 2;
        if (getConfigRegexJson().has(key)) {
            JSONArray ret = getConfigRegexJson().optJSONArray(key);
            int i3 = dispatchIndex + 9;
            dispatchSeed = i3 % 128;
            if (i3 % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return ret;
        }
        return new JSONArray();
    }

    @Override
    public JSONObject getConfigQueryParamsJson() {
        // Mirrors getConfigRegexJson for the query parameter section: the stored object when the
        // key is present, a new empty object when it is absent.
        int i = dispatchIndex + 69;
        dispatchSeed = i % 128;
        int i2 = i % 2;
        boolean has = getRemoteConfig().has(REMOTE_CONF_QUERY_PARAMS_KEY);
        if (!has) {
            JSONObject ret = new JSONObject();
            int i3 = dispatchIndex + 13;
            dispatchSeed = i3 % 128;
            if (i3 % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return ret;
        }
        return getRemoteConfig().optJSONObject(REMOTE_CONF_QUERY_PARAMS_KEY);
    }

    @Override
    public JSONArray getConfigQueryParamArray(String key) {
        // For example, with a query parameter section of {"k":["p"]}, key "k" yields ["p"] and a
        // missing key yields a new empty array.
        int i = dispatchSeed + 17;
        dispatchIndex = i % 128;
        int i4 = i % 2;
        if (getConfigQueryParamsJson().has(key)) {
            int i2 = dispatchIndex + 101;
            dispatchSeed = i2 % 128;
            if (i2 % 2 != 0) {
                JSONArray ret = getConfigQueryParamsJson().optJSONArray(key);
                ((BaseAdsConnector) null).superHashCode();
                return ret;
            }
            return getConfigQueryParamsJson().optJSONArray(key);
        }
        JSONArray ret = new JSONArray();
        int i3 = dispatchSeed + 27;
        dispatchIndex = i3 % 128;
        int i5 = i3 % 2;
        return ret;
    }

    @Override
    public JSONObject getConfigKeysJson() {
        // Mirrors the other section readers for the key section: the stored object when present, a
        // new empty object when absent.
        int i = dispatchSeed + 5;
        dispatchIndex = i % 128;
        boolean has;
        if (i % 2 == 0) {
            has = getRemoteConfig().has(REMOTE_CONF_KEY_KEYS);
            ((BaseAdsConnector) null).superHashCode();
        } else {
            has = getRemoteConfig().has(REMOTE_CONF_KEY_KEYS);
        }
        if (!has) {
            return new JSONObject();
        }
        int i2 = dispatchIndex + 119;
        dispatchSeed = i2 % 128;
        boolean z2 = i2 % 2 != 0;
        JSONObject ret = getRemoteConfig().optJSONObject(REMOTE_CONF_KEY_KEYS);
        if (z2) {
            int length = ((Object[]) null).length;
        }
        return ret;
    }

    @Override
    public JSONArray getConfigKeyArray(String key) {
        // Same lookup as getConfigRegexArray, but it reads from the key section. A missing key
        // gives a new empty array.
        int i = dispatchSeed + 91;
        dispatchIndex = i % 128;
        if (i % 2 != 0) {
            if (getConfigKeysJson().has(key)) {
                return getConfigKeysJson().optJSONArray(key);
            }
        } else {
            boolean has = getConfigKeysJson().has(key);
            ((BaseAdsConnector) null).superHashCode();
            if (has) {
                return getConfigKeysJson().optJSONArray(key);
            }
        }
        JSONArray ret = new JSONArray();
        int i3 = dispatchSeed + 33;
        dispatchIndex = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 29 / 0;
        }
        return ret;
    }

    @Override
    public String getFirstValueForArrayKey(JSONObject json, String key) {
        // Asks the agent which of the configured names for key to use with json, then reads that
        // entry with optString. The name list comes from getConfigKeyArray.
        int i = dispatchSeed + 77;
        dispatchIndex = i % 128;
        String ret;
        if (i % 2 == 0) {
            ret = json.optString(getAgent().getFirstKey(json, getConfigKeyArray(key)));
            int length = ((Object[]) null).length;
        } else {
            ret = json.optString(getAgent().getFirstKey(json, getConfigKeyArray(key)));
        }
        return ret;
    }

    @Override
    public String getFirstMatchForRegexArrayKey(String input, String key) {
        // Passes the patterns configured under key, or an empty array when none are configured, to
        // the agent's getFirstRegexMatch.
        int i = dispatchIndex + 39;
        dispatchSeed = i % 128;
        int i2 = i % 2;
        String str = getAgent().getFirstRegexMatch(input, getConfigRegexArray(key));
        int i3 = dispatchSeed + 113;
        dispatchIndex = i3 % 128;
        int i4 = i3 % 2;
        return str;
    }

    @Override
    public boolean matchesOneFromRegexJson(String input, String key) {
        // Unlike getFirstMatchForRegexArrayKey, this reads the array straight from the regex
        // section, so an absent key hands the agent null instead of an empty array.
        int i = dispatchIndex + 81;
        dispatchSeed = i % 128;
        int i2 = i % 2;
        boolean matchesOne = getAgent().matchesOne(input, getConfigRegexJson().optJSONArray(key));
        int i3 = dispatchSeed + 59;
        dispatchIndex = i3 % 128;
        int i4 = i3 % 2;
        return matchesOne;
    }

    @Override
    public String getFirstQueryParamForArrayKey(String url, String key) {
        // The parameter names to look for in url come from getConfigQueryParamArray(key).
        int i = dispatchSeed + 107;
        dispatchIndex = i % 128;
        int i2 = i % 2;
        String str = getAgent().getFirstQueryParam(url, getConfigQueryParamArray(key));
        int i3 = dispatchIndex + 9;
        dispatchSeed = i3 % 128;
        int i4 = i3 % 2;
        return str;
    }

    @Override
    public void replaceOnClickListener(View v, View.OnClickListener listener) {
        // Listener swaps go through runOnMainThread so the view is touched on the UI thread. The
        // task holds this connector, the view and the new listener.
        runOnMainThread(new ClickListenerTask(this, v, listener));
        int i = dispatchSeed + 43;
        dispatchIndex = i % 128;
        if (i % 2 == 0) {
            ((BaseAdsConnector) null).superHashCode();
        }
    }

    @Override
    public void replaceOnTouchListener(View v, View.OnTouchListener listener) {
        // Like replaceOnClickListener, it hands the swap to the UI thread as a task.
        runOnMainThread(new TouchListenerTask(this, v, listener));
        int i = dispatchSeed + 1;
        dispatchIndex = i % 128;
        int i2 = i % 2;
    }

    @Override
    @Deprecated
    public void replaceOnMediaCompletionListener(View v, MediaPlayer.OnCompletionListener listener) {
        // Deprecated form that locates the player through a view. The overload below takes the
        // MediaPlayer directly.
        runOnMainThread(new ViewCompletionListenerTask(this, v, listener));
        int i = dispatchIndex + 17;
        dispatchSeed = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public void replaceOnMediaCompletionListener(MediaPlayer mediaPlayer, MediaPlayer.OnCompletionListener listener) {
        // The completion listener is set through a task run on the UI thread.
        runOnMainThread(new PlayerCompletionListenerTask(this, mediaPlayer, listener));
        int i = dispatchSeed + 97;
        dispatchIndex = i % 128;
        if (i % 2 == 0) {
            int i2 = 49 / 0;
        }
    }

    @Override
    @Deprecated
    public void replaceOnMediaPreparedListener(View v, MediaPlayer.OnPreparedListener listener) {
        // Deprecated view-based form. The MediaPlayer overload below is the direct route.
        runOnMainThread(new PreparedViewListenerTask(this, v, listener));
        int i = dispatchSeed + 117;
        dispatchIndex = i % 128;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public void replaceOnMediaPreparedListener(MediaPlayer mediaPlayer, MediaPlayer.OnPreparedListener listener) {
        // The prepared listener is set through a task run on the UI thread.
        runOnMainThread(new PreparedPlayerListenerTask(this, mediaPlayer, listener));
        int i = dispatchIndex + 47;
        dispatchSeed = i % 128;
        int i2 = i % 2;
    }

    @Override
    public void replaceOnMediaInfoListener(MediaPlayer mediaPlayer, MediaPlayer.OnInfoListener listener) {
        // The info listener is swapped the same way, through a task run on the UI thread.
        runOnMainThread(new MediaInfoListenerTask(this, mediaPlayer, listener));
        int i = dispatchIndex + 5;
        dispatchSeed = i % 128;
        int i2 = i % 2;
    }

    @Override
    public MediaPlayer getMediaPlayer(VideoView videoView) {
        int i = dispatchSeed + 53;
        dispatchIndex = i % 128;
        MediaPlayer ret;
        if (i % 2 == 0) {
            // The VideoView's player is obtained from the agent.
            ret = getAgent().getMediaPlayer(videoView);
            ((BaseAdsConnector) null).superHashCode();
        } else {
            ret = getAgent().getMediaPlayer(videoView);
        }
        int i2 = dispatchIndex + 21;
        dispatchSeed = i2 % 128;
        int i3 = i2 % 2;
        return ret;
    }

    @Override
    public <T> T getObject(Class objClass, FieldDefinition field) {
        int i = dispatchIndex + 71;
        dispatchSeed = i % 128;
        int i2 = i % 2;
        // The cast on null selects the default-value overload. A bare null would also fit the
        // (Class, Object, FieldDefinition) overload.
        T ret = (T) getObject(objClass, field, (Object) null);
        int i3 = dispatchIndex + 119;
        dispatchSeed = i3 % 128;
        int i4 = i3 % 2;
        return ret;
    }

    @Override
    public <T> T getObject(Class objClass, FieldDefinition field, T defaultVal) {
        int i = dispatchIndex + 81;
        dispatchSeed = i % 128;
        boolean z2 = i % 2 != 0;
        // Delegates with a null target object and the given default.
        T ret = (T) getObject(objClass, null, field, defaultVal);
        if (z2) {
            ((BaseAdsConnector) null).superHashCode();
        }
        int i2 = dispatchSeed + 105;
        dispatchIndex = i2 % 128;
        int i3 = i2 % 2;
        return ret;
    }

    @Override
    public <T> T getObject(Class nameSpace, Object obj, FieldDefinition field) {
        int i = dispatchIndex + 21;
        dispatchSeed = i % 128;
        int i2 = i % 2;
        // Delegates with a null default.
        T ret = (T) getObject(nameSpace, obj, field, null);
        int i3 = dispatchSeed + 51;
        dispatchIndex = i3 % 128;
        int i4 = i3 % 2;
        return ret;
    }

    @Override
    public <T> T getObject(Class nameSpace, Object obj, FieldDefinition field, T defaultVal) {
        T ret;
        int i = dispatchSeed + 117;
        dispatchIndex = i % 128;
        int i2 = i % 2;
        try {
            // Any Exception from the agent's lookup is reported through sendErrorForIntegration,
            // along with the field's type, the namespace class and the connector's display name,
            // and the default is returned instead. The result is an unchecked cast to T, so a
            // wrong type only fails where the caller uses the value.
            ret = (T) getAgent().getObject(nameSpace, obj, field, defaultVal);
            int i3 = dispatchSeed + 23;
            dispatchIndex = i3 % 128;
            int i4 = i3 % 2;
        } catch (Exception e) {
            getAgent().sendErrorForIntegration(decodeString('\0', 17, 34).intern(), decodeString('\0', 78, 14).intern() + field.getTypeToFind() + decodeString('\0', 92, 11).intern() + nameSpace + decodeString('\u0ddb', 103, 6).intern(), getConnector().getConnectorDisplayName(), e);
            ret = defaultVal;
        }
        return ret;
    }

    @Override
    public void onAppSentToBackground(Activity activity) {
        int seed = dispatchIndex + 53;
        dispatchSeed = seed % 128;
        int i = seed % 2;
        // Forwarded as EVENT_APP_TO_BACKGROUND with no bundle. Nothing happens unless a handler is
        // registered under that name.
        fireLocalEvent(EVENT_APP_TO_BACKGROUND, activity, null);
        int seed2 = dispatchSeed + 89;
        dispatchIndex = seed2 % 128;
        if (seed2 % 2 == 0) {
            ((BaseAdsConnector) null).superHashCode();
        }
    }

    @Override
    public void onAppReturnedToForeground(Activity activity) {
        int i = dispatchIndex + 25;
        dispatchSeed = i % 128;
        int i2 = i % 2;
        // Forwarded as EVENT_APP_TO_FOREGROUND with no bundle.
        fireLocalEvent(EVENT_APP_TO_FOREGROUND, activity, null);
        int i3 = dispatchIndex + 17;
        dispatchSeed = i3 % 128;
        if (i3 % 2 != 0) {
            ((BaseAdsConnector) null).superHashCode();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        int i = dispatchIndex + 37;
        dispatchSeed = i % 128;
        int i2 = i % 2;
        // One of only two lifecycle callbacks that pass a real bundle: the saved state, which may
        // be null on a first creation.
        fireLocalEvent(EVENT_ACTIVITY_CREATED, activity, savedInstanceState);
        int i3 = dispatchIndex + 99;
        dispatchSeed = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 57 / 0;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        int i = dispatchIndex + 37;
        dispatchSeed = i % 128;
        if (i % 2 == 0) {
            // Forwarded as EVENT_ACTIVITY_STARTED with no bundle.
            fireLocalEvent(EVENT_ACTIVITY_STARTED, activity, null);
        } else {
            fireLocalEvent(EVENT_ACTIVITY_STARTED, activity, null);
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        int i = dispatchSeed + 75;
        dispatchIndex = i % 128;
        if (i % 2 != 0) {
            // Forwarded as EVENT_ACTIVITY_RESUMED with no bundle.
            fireLocalEvent(EVENT_ACTIVITY_RESUMED, activity, (Bundle) null);
        } else {
            fireLocalEvent(EVENT_ACTIVITY_RESUMED, activity, (Bundle) null);
            int i2 = 80 / 0;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        int i = dispatchIndex + 7;
        dispatchSeed = i % 128;
        int i2 = i % 2;
        // Forwarded as EVENT_ACTIVITY_PAUSED with no bundle.
        fireLocalEvent(EVENT_ACTIVITY_PAUSED, activity, null);
        int i3 = dispatchIndex + 33;
        dispatchSeed = i3 % 128;
        if (i3 % 2 != 0) {
            ((BaseAdsConnector) null).superHashCode();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        int i = dispatchIndex + 7;
        dispatchSeed = i % 128;
        if (i % 2 == 0) {
            // Forwarded as EVENT_ACTIVITY_STOPPED with no bundle.
            fireLocalEvent(EVENT_ACTIVITY_STOPPED, activity, (Bundle) null);
        } else {
            fireLocalEvent(EVENT_ACTIVITY_STOPPED, activity, (Bundle) null);
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        int i = dispatchIndex + 17;
        dispatchSeed = i % 128;
        int i2 = i % 2;
        // Passes outState on, so a handler that writes into it adds to the saved state the system
        // keeps.
        fireLocalEvent(EVENT_ACTIVITY_SAVE_INSTANCE_STATE, activity, outState);
        int i3 = dispatchIndex + 3;
        dispatchSeed = i3 % 128;
        if (i3 % 2 != 0) {
            ((BaseAdsConnector) null).superHashCode();
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        int i = dispatchSeed + 123;
        dispatchIndex = i % 128;
        int i4 = i % 2;
        // Forwarded as EVENT_ACTIVITY_DESTROYED with no bundle.
        fireLocalEvent(EVENT_ACTIVITY_DESTROYED, activity, null);
        int i2 = dispatchSeed + 79;
        dispatchIndex = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 13 / 0;
        }
    }

    // Hands a lifecycle event to the local event registered under its name, if any.
    private void fireLocalEvent(String eventName, Activity activity, Bundle extras) {
        int i = dispatchSeed + 121;
        dispatchIndex = i % 128;
        boolean z = i % 2 == 0;
        LocalEvent localEvent = this.eventMap.get(eventName);
        if (z) {
            ((BaseAdsConnector) null).superHashCode();
        }
        if (localEvent != null) {
            // Each call hands the handler a new empty JSONObject, so changes one handler makes to
            // it are not seen by later events.
            localEvent.onEvent(new JSONObject(), activity, extras);
            int i3 = dispatchSeed + 111;
            dispatchIndex = i3 % 128;
            int i4 = i3 % 2;
        }
        int i2 = dispatchIndex + 125;
        dispatchSeed = i2 % 128;
        if (i2 % 2 != 0) {
            ((BaseAdsConnector) null).superHashCode();
        }
    }

    final JSONObject createActivityJson(Activity activity) {
        // Holds the same three connector fields as addConnectorInfo plus the activity's class
        // name, under a key taken from the string table. activity must be non-null. On a
        // JSONException the error is logged and the partly filled object is returned.
        JSONObject dict = new JSONObject();
        try {
            dict.put(EVENT_KEY_INTEGRATION, getConnector().getConnectorName());
            dict.put(EVENT_KEY_IV, getConnector().getConnectorVersion());
            dict.put(EVENT_KEY_SIV, getConnector().getFullSdkVersion());
            dict.put(decodeString('\u2d6a', 110, 7).intern(), activity.getClass().getName());
        } catch (JSONException e) {
            LogUtils.LogError(decodeString('\0', 17, 34).intern(), decodeString('\0', 125, 30).intern());
            return dict;
        }
        int i = dispatchSeed + 35;
        dispatchIndex = i % 128;
        int i2 = i % 2;
        return dict;
    }

    static JSONObject activityJsonFor(BaseAdsConnector connector, Activity activity) {
        int i = dispatchIndex + 123;
        dispatchSeed = i % 128;
        int i2 = i % 2;
        // Static entry point that runs createActivityJson on the given connector.
        JSONObject dict = connector.createActivityJson(activity);
        int i3 = dispatchSeed + 1;
        dispatchIndex = i3 % 128;
        int i4 = i3 % 2;
        return dict;
    }

    // Looks up the local event registered under the combined key and hands it the view event.
    static void fireViewEvent(BaseAdsConnector connector, String prefix, String suffix, JSONObject customParams, View view, Object extra) {
        // The lookup key is prefix, then a one-character separator from the string table, then
        // suffix. A handler is reached only if it was registered under that same composed name.
        LocalEvent localEvent = connector.eventMap.get(prefix + decodeString('\0', 109, 1).intern() + suffix);
        if (localEvent != null) {
            int i = dispatchSeed + 107;
            dispatchIndex = i % 128;
            int i2 = i % 2;
            localEvent.onEvent(customParams, view, extra);
        }
        int i3 = dispatchIndex + 97;
        dispatchSeed = i3 % 128;
        int i4 = i3 % 2;
    }

    static void fireViewEventWithExtra(BaseAdsConnector connector, String prefix, String suffix, JSONObject customParams, View view, Object extra, Object secondExtra) {
        // Builds the same composed key as fireViewEvent, and the handler also receives a second
        // extra value.
        LocalEvent localEvent = connector.eventMap.get(prefix + decodeString('\0', 109, 1).intern() + suffix);
        if (localEvent != null) {
            int i = dispatchIndex + 119;
            dispatchSeed = i % 128;
            if (i % 2 != 0) {
                Object[] args = new Object[2];
                args[1] = view;
                args[0] = extra;
                args[3] = secondExtra;
                localEvent.onEvent(customParams, args);
            } else {
                // The handler receives view, extra and secondExtra in that order.
                localEvent.onEvent(customParams, view, extra, secondExtra);
            }
        }
    }


    /**
     * Read only by decodeString.
     */
    private static long xorKey = -7387409518096349912L;

    /**
     * Read only by decodeString. Callers pick a run of it by offset and length.
     */
    private static char[] stringTable = {'\u8647', '\u8368', '\u8c0a', '\u8933', '\u92e9', '\u9f94', '\u98bf', '\ua242',
            '\uaf07', '\ua829', '\ub5d0', '\ubedd', '\ubbab', '\uc55f', '\u6051', '\u656a', '\u6a15', 'S', '\u0567',
            '\u0a1f', '\u0f35', '\u14ec', '\u1989', '\u1ed0', '\u245b', '\u292f', '\u2e06', '\u33fe', '\u38dd',
            '\u3d83', '\u437c', '\u485f', '\u4d2a', '\u52c1', '\u57cc', '\u5c9c', '\u6191', '\u6753', '\u6c3c',
            '\u7115', '\u76f6', '\u7ba5', '\u809a', '\u8659', '\u8b56', '\u9014', '\u95ed', '\u9ac2', '\u9fb6',
            '\ua561', '\uaa44', 'E', '\u055a', '\u0a22', '\u0f17', '\u14d2', '\u19e8', '\u1e93', '\u246a', '\u2925',
            '\u2e09', '\u33e4', '\u38d1', '\u3d8e', '\u436f', '\u4810', '\u4d3d', '\u52f6', '\u57cd', '\u5cbe',
            '\u618c', '\u6700', '\u6c22', '\u7103', '\u76f7', '\u7bae', '\u80d2', '\u8630', 'E', '\u055a', '\u0a22',
            '\u0f17', '\u14d2', '\u19e8', '\u1e97', '\u247d', '\u2934', '\u2e1c', '\u33f9', '\u38d6', '\u3d87',
            '\u4328', ' ', '\u055c', '\u0a29', '\u0f08', '\u14c5', '\u19e8', '\u1e96', '\u246a', '\u292f', '\u2e05',
            '\u33b0', '\u0dfb', '\u0890', '\u07e7', '\u02c2', '\u1908', '\u1460', ':', '\u2d0b', '\u2821', '\u274e',
            '\u225c', '\u39ab', '\u34cf', '\u33ff', '\u2dd8', '\u28f2', '\u279d', '\u2292', '\u396d', '\u3410',
            '\u333d', '\u09c4', 'E', '\u055a', '\u0a22', '\u0f17', '\u14d2', '\u19e8', '\u1e93', '\u246a', '\u2925',
            '\u2e09', '\u33e4', '\u38d1', '\u3d8e', '\u436f', '\u4810', '\u4d39', '\u52e3', '\u57dc', '\u5cf0',
            '\u6192', '\u6753', '\u6c27', '\u711e', '\u76b8', '\u7baf', '\u808a', '\u867a', '\u8b5d', '\u9003',
            '\u95fc'};

    /**
     * Static, so every instance and the static helpers advance the same pair of counters. Most
     * methods step them on entry and on exit.
     */
    static int dispatchIndex = 1;
    static int dispatchSeed = 0;

    // Decodes a run of the obfuscated string table.
    private static String decodeString(char mask, int offset, int length) {
        // The result has length characters. Callers intern it, so repeated lookups of the same run
        // share one String.
        char[] dest = new char[length];
        int i = 0;
        while (i < length) {
            int i2 = dispatchSeed + 81;
            int i3 = i2 % 128;
            dispatchIndex = i3;
            if (i2 % 2 == 0) {
                dest[i] = (char) (int) ((stringTable[offset - i] ^ (i | xorKey)) & mask);
                i += 39;
            } else {
                dest[i] = (char) (int) (stringTable[offset + i] ^ i * xorKey ^ mask);
                i++;
            }
            i3 += 119;
            dispatchSeed = i3 % 128;
            int i4 = i3 % 2;
        }
        return new String(dest);
    }

    /**
     * Returns the hashCode from the superclass chain, bypassing any override in this class.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
