package com.dralatec.traceback.ads;

import android.view.View;
import android.webkit.WebView;

import com.dralatec.traceback.IWindowViewAdListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * One ad shown in a window view of its own (a root view outside the activities' content),
 * described by the ad data a connector set up (AdRegistry keeps one holder per description). A
 * root view is the ad's when its class name is one of the description's values. The holder
 * watches the root views through LayoutWatcher: when such a view is added, the ad listener is told
 * the view's first WebView attached and the ad displayed; when it is removed, the ad closed.
 */
public final class WindowViewAdHolder implements ViewHierarchyListener {

    private JSONObject adData;
    private IWindowViewAdListener listener;
    private View adView;
    private WebView webView;

    WindowViewAdHolder(JSONObject adData) {
        this.adData = adData;
        LayoutWatcher.getInstance().addListener(this);
    }

    final void update(JSONObject adData) {
        this.adData = adData;
    }

    final void setListener(IWindowViewAdListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onViewAdded(View view) {
        if (this.adView != null || !isAdView(view)) {
            return;
        }
        this.adView = view;
        List<WebView> webViews = new ArrayList<WebView>();
        ViewFinder.collectFromView(view, WebView.class, true, false, null, webViews);
        this.webView = webViews.isEmpty() ? null : webViews.get(0);
        if (this.listener != null) {
            if (this.webView != null) {
                this.listener.onViewAttached(this.adData, this.webView, view);
            }
            this.listener.onAdDisplayed(this.adData, this.webView, view);
        }
    }

    @Override
    public final void onViewRemoved(View view) {
        if (view == null || view != this.adView) {
            return;
        }
        if (this.listener != null) {
            this.listener.onAdClosed(this.adData, this.webView, view);
        }
        this.adView = null;
        this.webView = null;
    }

    private boolean isAdView(View view) {
        if (view == null || this.adData == null) {
            return false;
        }
        String className = view.getClass().getName();
        Iterator<String> keys = this.adData.keys();
        while (keys.hasNext()) {
            if (className.equals(this.adData.opt(keys.next()))) {
                return true;
            }
        }
        return false;
    }
}
