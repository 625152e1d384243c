package com.dralatec.traceback.ads;

import android.webkit.WebView;

/**
 * Told by a WebViewObserver what its WebView does.
 */
interface WebViewListener {

    /**
     * The page asked for a command: a URL in the observer's command scheme.
     *
     * @param command the URL without the scheme: "name?query"
     */
    void onCommand(WebView view, String url, String command);

    /** A page finished loading. */
    void onPageChanged(WebView view);

    /** The WebView is about to load a URL. */
    void onUrlLoading(WebView view, String url);

    /**
     * The WebView navigates to a URL.
     *
     * @param forFocus the navigation opens a new window
     */
    void onNavigate(WebView view, String url, boolean forFocus);
}
