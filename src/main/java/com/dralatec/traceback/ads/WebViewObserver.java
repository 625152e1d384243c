package com.dralatec.traceback.ads;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dralatec.traceback.LogUtils;
import com.dralatec.traceback.WebViewClientWrapper;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Watches one WebView through a WebViewClientProxy set in place of its client, and tells its
 * listeners about the page loads, the URLs it loads and the commands its page sends: URLs that
 * start with the command scheme, which the WebView then does not load.
 */
final class WebViewObserver {
    private static final String TAG = WebViewObserver.class.getSimpleName();
    private static final Map<WebView, WebViewObserver> observers = new WeakHashMap<WebView, WebViewObserver>();

    private final WeakReference<WebView> webView;
    private final String commandScheme;
    private final List<WebViewListener> listeners = new CopyOnWriteArrayList<WebViewListener>();
    private WebViewClientProxy clientProxy;
    private volatile boolean ready;

    private WebViewObserver(WebView webView, String commandScheme) {
        this.webView = new WeakReference<WebView>(webView);
        this.commandScheme = commandScheme;
    }

    /**
     * @param useCache reuse the observer already watching this WebView, if any
     */
    static synchronized WebViewObserver getInstance(WebView view, String commandScheme, boolean useCache) {
        WebViewObserver observer = useCache ? observers.get(view) : null;
        if (observer == null) {
            observer = new WebViewObserver(view, commandScheme);
            observer.attach(view);
            observers.put(view, observer);
        }
        return observer;
    }

    final WebView getWebView() {
        return webView.get();
    }

    final WebViewClientWrapper getClientWrapper() {
        return clientProxy;
    }

    /**
     * @return a page has finished loading in the WebView
     */
    final boolean isReady() {
        return ready;
    }

    final void addListener(WebViewListener listener) {
        listeners.add(listener);
    }

    final void removeListener(WebViewListener listener) {
        listeners.remove(listener);
    }

    private void attach(WebView view) {
        WebViewClient current;
        try {
            current = WebViewAccessor.findWebViewClient(view);
        } catch (Throwable t) {
            // without the WebView's own client the proxy could not pass the calls on: not watched
            LogUtils.LogError(TAG, "the WebView's client could not be read", t);
            return;
        }
        clientProxy = new WebViewClientProxy(current, new PageClient());
        view.setWebViewClient(clientProxy);
        ready = view.getProgress() >= 100 && view.getUrl() != null;
    }

    private boolean handleUrl(WebView view, String url) {
        if (url == null) {
            return false;
        }
        if (commandScheme != null && commandScheme.length() > 0 && url.startsWith(commandScheme)) {
            String command = url.substring(commandScheme.length());
            for (WebViewListener listener : listeners) {
                listener.onCommand(view, url, command);
            }
            return true;
        }
        for (WebViewListener listener : listeners) {
            listener.onUrlLoading(view, url);
            listener.onNavigate(view, url, false);
        }
        return false;
    }

    private final class PageClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return handleUrl(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return handleUrl(view, request.getUrl() != null ? request.getUrl().toString() : null);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            ready = false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            ready = true;
            for (WebViewListener listener : listeners) {
                listener.onPageChanged(view);
            }
        }
    }
}
