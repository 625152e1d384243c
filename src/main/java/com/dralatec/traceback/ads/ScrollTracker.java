package com.dralatec.traceback.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.dralatec.traceback.IViewAdListener;
import com.dralatec.traceback.ViewFilter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import org.json.JSONObject;

/**
 * One ad shown in a view, described by the ad data a connector set up (AdRegistry keeps one
 * tracker per description). A view is the ad's when its class name is one of the description's
 * values and the filter, if any, keeps it. The tracker follows the views of the app's windows
 * (LayoutWatcher, through ScrollTrackerHierarchyListener) and the views a scrolled list brings in
 * (ScrollTrackerImpl); it reports each ad view attached to the listener, and the events of the
 * WebViews inside it (through an ActivityResolver and ScrollTrackerWebViewListener).
 */
public final class ScrollTracker {

    private JSONObject adData;
    private ViewFilter filter;
    private IViewAdListener listener;
    private final Set<View> adViews = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());
    private final ActivityResolver resolver = new ActivityResolver();
    private final ViewHierarchyListener hierarchyListener;

    ScrollTracker(JSONObject adData, ViewFilter filter) {
        this.adData = adData;
        this.filter = filter;
        this.resolver.setListener(new ScrollTrackerWebViewListener(this));
        this.hierarchyListener = new ScrollTrackerHierarchyListener(this);
        LayoutWatcher.getInstance().addListener(this.hierarchyListener);
    }

    final void update(JSONObject adData, ViewFilter filter) {
        this.adData = adData;
        this.filter = filter;
    }

    final void setListener(IViewAdListener listener) {
        this.listener = listener;
    }

    /** Stops following the views; the views found so far are forgotten. */
    final void stop() {
        LayoutWatcher.getInstance().removeListener(this.hierarchyListener);
        this.resolver.release();
        this.adViews.clear();
    }

    /** Looks for the tracker's ad among the given views. */
    static void handleViews(ScrollTracker tracker, List views) {
        for (Object view : views) {
            if (view instanceof View) {
                tracker.handleView((View) view);
            }
        }
    }

    /** A view left the window. */
    static void forgetView(ScrollTracker tracker, View view) {
        tracker.adViews.remove(view);
    }

    private void handleView(View view) {
        if (this.adViews.contains(view) || !isAdView(view)) {
            return;
        }
        this.adViews.add(view);
        if (this.listener != null) {
            this.listener.onViewAttached(this.adData, view, ViewFinder.getActivity(view));
        }
        List<WebView> webViews = new ArrayList<WebView>();
        if (view instanceof WebView) {
            webViews.add((WebView) view);
        }
        ViewFinder.collectViewsRecursive(view, WebView.class, null, false, false, null, webViews);
        this.resolver.trackViews(webViews);
    }

    private boolean isAdView(View view) {
        if (this.adData == null) {
            return false;
        }
        String className = view.getClass().getName();
        boolean named = false;
        Iterator<String> keys = this.adData.keys();
        while (keys.hasNext() && !named) {
            named = className.equals(this.adData.opt(keys.next()));
        }
        return named && (this.filter == null || this.filter.shouldKeep(view));
    }

    // The events of the WebViews in the ad views, from ScrollTrackerWebViewListener.

    final void onViewAttached(JSONObject data, WebView view, Activity activity) {
        if (this.listener != null) {
            this.listener.onViewAttached(data, view, activity);
        }
    }

    final void onAdDisplayed(JSONObject data, WebView view, Activity activity) {
        if (this.listener != null) {
            this.listener.onAdDisplayed(data, view, activity);
        }
    }

    final void onAdDisplayedExtra(JSONObject data, WebView view, Activity activity) {
        if (this.listener != null) {
            this.listener.onAdDisplayedExtra(data, view, activity);
        }
    }

    final void onWebChromeClientEvent(JSONObject data, WebView view, Object context, Activity activity) {
        if (this.listener != null) {
            this.listener.onWebChromeClientEvent(data, view, context, activity);
        }
    }

    final void onAdClickedFromJs(JSONObject data, WebView view, Object context, Activity activity) {
        if (this.listener != null) {
            this.listener.onAdClickedFromJs(data, view, context, activity);
        }
    }

    final void onAdClicked(JSONObject data, WebView view, Object context, Activity activity) {
        if (this.listener != null) {
            this.listener.onAdClicked(data, view, context, activity);
        }
    }

    final void onAdClosed(JSONObject data, WebView view, Activity activity) {
        if (this.listener != null) {
            this.listener.onAdClosed(data, view, activity);
        }
    }

    final void onCustomEvent(JSONObject data, WebView view, Activity activity) {
        if (this.listener != null) {
            this.listener.onCustomEvent(data, view, activity);
        }
    }

    /**
     * Set on a RecyclerView (ReflectionHelper's scroll listeners): after each scroll, the trackers
     * attached to it look for their ads among the list's views.
     */
    static final class ScrollTrackerImpl {
        private final Map<ScrollTracker, Boolean> trackers = new WeakHashMap<ScrollTracker, Boolean>();

        ScrollTrackerImpl() {
        }

        final synchronized void attach(ScrollTracker tracker) {
            this.trackers.put(tracker, Boolean.TRUE);
        }

        final void trackScroll(RecyclerView recyclerView) {
            List<View> views = new ArrayList<View>();
            collect(recyclerView, views);
            List<ScrollTracker> current;
            synchronized (this) {
                current = new ArrayList<ScrollTracker>(this.trackers.keySet());
            }
            for (ScrollTracker tracker : current) {
                handleViews(tracker, views);
            }
        }

        private static void collect(ViewGroup group, List<View> views) {
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                views.add(child);
                if (child instanceof ViewGroup) {
                    collect((ViewGroup) child, views);
                }
            }
        }
    }
}
