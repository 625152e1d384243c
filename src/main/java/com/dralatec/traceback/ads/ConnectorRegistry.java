/*
 * A single instance, created on first use under the class lock, forwards every lifecycle and
 * foreground or background callback it gets to each live connector in registration order. register
 * and unregister synchronize on the instance. Dispatch is not synchronized and iterates a
 * copy-on-write list, so each callback walks a snapshot taken when its loop starts.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The live connectors. Every BaseAdsConnector registers itself when built and leaves in
 * unregisterFromAllEvents. The registry listens to ActivityAdManager from the first registration
 * on and hands each activity lifecycle callback to every registered connector.
 */
public final class ConnectorRegistry extends ActivityLifecycleListener {

    private static ConnectorRegistry instance;

    /**
     * Copy-on-write: a connector added or removed during a dispatch loop is not seen by that loop,
     * only by the next callback.
     */
    private final List<BaseAdsConnector> connectors = new CopyOnWriteArrayList<BaseAdsConnector>();
    /**
     * Set once and never cleared in this class, so the registry stays registered with
     * ActivityAdManager after the last connector leaves.
     */
    private boolean listening;

    private ConnectorRegistry() {
    }

    public static synchronized ConnectorRegistry getInstance() {
        if (instance == null) {
            instance = new ConnectorRegistry();
        }
        return instance;
    }

    public synchronized void register(BaseAdsConnector connector) {
        // The contains check keeps each connector once, so registering twice does not deliver
        // callbacks twice.
        if (!connectors.contains(connector)) {
            connectors.add(connector);
        }
        // The first register call subscribes the registry to ActivityAdManager; later calls skip
        // this.
        if (!listening) {
            listening = true;
            ActivityAdManager.getInstance().register(this);
        }
    }

    public synchronized void unregister(BaseAdsConnector connector) {
        // Removing a connector that was never registered changes nothing.
        connectors.remove(connector);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // No exception is caught here: if one connector throws, the connectors after it miss this
        // callback. The other dispatch methods behave the same way.
        for (BaseAdsConnector connector : connectors) {
            connector.onActivityCreated(activity, savedInstanceState);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        for (BaseAdsConnector connector : connectors) {
            connector.onActivityStarted(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        for (BaseAdsConnector connector : connectors) {
            connector.onActivityResumed(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        for (BaseAdsConnector connector : connectors) {
            connector.onActivityPaused(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        for (BaseAdsConnector connector : connectors) {
            connector.onActivityStopped(activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        for (BaseAdsConnector connector : connectors) {
            connector.onActivitySaveInstanceState(activity, outState);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        for (BaseAdsConnector connector : connectors) {
            connector.onActivityDestroyed(activity);
        }
    }

    @Override
    public void onAppReturnedToForeground(Activity activity) {
        for (BaseAdsConnector connector : connectors) {
            connector.onAppReturnedToForeground(activity);
        }
    }

    @Override
    public void onAppSentToBackground(Activity activity) {
        for (BaseAdsConnector connector : connectors) {
            connector.onAppSentToBackground(activity);
        }
    }
}
