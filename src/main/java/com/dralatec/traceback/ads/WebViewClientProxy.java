package com.dralatec.traceback.ads;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SafeBrowsingResponse;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dralatec.traceback.LogUtils;
import com.dralatec.traceback.WebViewClientWrapper;

/**
 * A WebViewClient set in place of a WebView's own client (the wrapped one): the delegate sees
 * the page loads first, then every call goes on to the wrapped client (or to the default
 * behaviour when there is none).
 */
public final class WebViewClientProxy extends WebViewClient implements WebViewClientWrapper {

    private static final String TAG = WebViewClientProxy.class.getSimpleName();

    private final WebViewClient wrappedClient;
    private final WebViewClient delegate;

    public WebViewClientProxy(WebViewClient wrappedClient, WebViewClient delegate) {
        this.wrappedClient = wrappedClient;
        this.delegate = delegate;
    }

    public final WebViewClient getWrappedWebViewClient() {
        return wrappedClient;
    }

    @Deprecated
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        try {
            if (delegate.shouldOverrideUrlLoading(view, url)) {
                return true;
            }
        } catch (Throwable tr) {
            LogUtils.LogError(TAG, "shouldOverrideUrlLoading", tr);
        }
        // no wrapped client: the WebView loads the URL (the default would ask the delegate twice)
        return wrappedClient != null && wrappedClient.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        try {
            if (delegate.shouldOverrideUrlLoading(view, request)) {
                return true;
            }
        } catch (Throwable tr) {
            LogUtils.LogError(TAG, "shouldOverrideUrlLoading", tr);
        }
        return wrappedClient != null && wrappedClient.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        try {
            delegate.onPageStarted(view, url, favicon);
        } catch (Throwable tr) {
            LogUtils.LogError(TAG, "onPageStarted", tr);
        }
        if (wrappedClient != null) {
            wrappedClient.onPageStarted(view, url, favicon);
        } else {
            super.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        try {
            delegate.onPageFinished(view, url);
        } catch (Throwable tr) {
            LogUtils.LogError(TAG, "onPageFinished", tr);
        }
        if (wrappedClient != null) {
            wrappedClient.onPageFinished(view, url);
        } else {
            super.onPageFinished(view, url);
        }
    }

    // The calls below go to the wrapped client only.

    @Override
    public final void onLoadResource(WebView view, String url) {
        if (wrappedClient != null) {
            wrappedClient.onLoadResource(view, url);
        } else {
            super.onLoadResource(view, url);
        }
    }

    @Override
    public final void onPageCommitVisible(WebView view, String url) {
        if (wrappedClient != null) {
            wrappedClient.onPageCommitVisible(view, url);
        } else {
            super.onPageCommitVisible(view, url);
        }
    }

    @Deprecated
    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return wrappedClient != null ? wrappedClient.shouldInterceptRequest(view, url)
                : super.shouldInterceptRequest(view, url);
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return wrappedClient != null ? wrappedClient.shouldInterceptRequest(view, request)
                : super.shouldInterceptRequest(view, request);
    }

    @Deprecated
    @Override
    public final void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {
        if (wrappedClient != null) {
            wrappedClient.onTooManyRedirects(view, cancelMsg, continueMsg);
        } else {
            super.onTooManyRedirects(view, cancelMsg, continueMsg);
        }
    }

    @Deprecated
    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if (wrappedClient != null) {
            wrappedClient.onReceivedError(view, errorCode, description, failingUrl);
        } else {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (wrappedClient != null) {
            wrappedClient.onReceivedError(view, request, error);
        } else {
            super.onReceivedError(view, request, error);
        }
    }

    @Override
    public final void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        if (wrappedClient != null) {
            wrappedClient.onReceivedHttpError(view, request, errorResponse);
        } else {
            super.onReceivedHttpError(view, request, errorResponse);
        }
    }

    @Override
    public final void onFormResubmission(WebView view, Message dontResend, Message resend) {
        if (wrappedClient != null) {
            wrappedClient.onFormResubmission(view, dontResend, resend);
        } else {
            super.onFormResubmission(view, dontResend, resend);
        }
    }

    @Override
    public final void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        if (wrappedClient != null) {
            wrappedClient.doUpdateVisitedHistory(view, url, isReload);
        } else {
            super.doUpdateVisitedHistory(view, url, isReload);
        }
    }

    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        if (wrappedClient != null) {
            wrappedClient.onReceivedSslError(view, handler, error);
        } else {
            super.onReceivedSslError(view, handler, error);
        }
    }

    @Override
    public final void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        if (wrappedClient != null) {
            wrappedClient.onReceivedClientCertRequest(view, request);
        } else {
            super.onReceivedClientCertRequest(view, request);
        }
    }

    @Override
    public final void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        if (wrappedClient != null) {
            wrappedClient.onReceivedHttpAuthRequest(view, handler, host, realm);
        } else {
            super.onReceivedHttpAuthRequest(view, handler, host, realm);
        }
    }

    @Override
    public final boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        return wrappedClient != null ? wrappedClient.shouldOverrideKeyEvent(view, event)
                : super.shouldOverrideKeyEvent(view, event);
    }

    @Override
    public final void onUnhandledKeyEvent(WebView view, KeyEvent event) {
        if (wrappedClient != null) {
            wrappedClient.onUnhandledKeyEvent(view, event);
        } else {
            super.onUnhandledKeyEvent(view, event);
        }
    }

    @Override
    public final void onScaleChanged(WebView view, float oldScale, float newScale) {
        if (wrappedClient != null) {
            wrappedClient.onScaleChanged(view, oldScale, newScale);
        } else {
            super.onScaleChanged(view, oldScale, newScale);
        }
    }

    @Override
    public final void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
        if (wrappedClient != null) {
            wrappedClient.onReceivedLoginRequest(view, realm, account, args);
        } else {
            super.onReceivedLoginRequest(view, realm, account, args);
        }
    }

    @Override
    public final boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        return wrappedClient != null ? wrappedClient.onRenderProcessGone(view, detail)
                : super.onRenderProcessGone(view, detail);
    }

    @Override
    public final void onSafeBrowsingHit(WebView view, WebResourceRequest request, int threatType,
                                        SafeBrowsingResponse callback) {
        if (wrappedClient != null) {
            wrappedClient.onSafeBrowsingHit(view, request, threatType, callback);
        } else {
            super.onSafeBrowsingHit(view, request, threatType, callback);
        }
    }
}
