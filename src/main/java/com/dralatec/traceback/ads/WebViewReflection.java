package com.dralatec.traceback.ads;

import android.webkit.WebView;

import java.lang.reflect.Method;

/**
 * Reaches the WebView's implementation object, which the framework keeps hidden.
 */
final class WebViewReflection {

    private WebViewReflection() {
    }

    /**
     * @return the WebView's provider (the object that implements it)
     * @throws Exception when the framework does not let it be read
     */
    static Object getWebViewProvider(WebView webView) throws Exception {
        Method getter = WebView.class.getDeclaredMethod("getWebViewProvider");
        getter.setAccessible(true);
        return getter.invoke(webView);
    }
}
