package com.dralatec.traceback.ads;

import android.webkit.WebView;

/**
 * Puts the tracking script, served at the ask end point, into a WebView's page.
 */
final class JsInjector {

    private final String askEndPoint;

    JsInjector(String askEndPoint) {
        this.askEndPoint = askEndPoint;
    }

    final void injectJS(WebView webView) {
        if (webView == null || askEndPoint == null || askEndPoint.length() == 0) {
            return;
        }
        String quoted = askEndPoint.replace("\\", "\\\\").replace("'", "\\'");
        WebViewAccessor.injectScript(webView, "(function(){var s=document.createElement('script');"
                + "s.src='" + quoted + "';(document.head||document.documentElement).appendChild(s);})();");
    }
}
