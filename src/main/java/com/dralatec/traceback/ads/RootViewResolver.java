/*
 * Resolves a tracked web view to the top of its view hierarchy by walking up parents while each
 * parent is still a View.
 */
package com.dralatec.traceback.ads;

import android.view.View;
import android.webkit.WebView;

final class RootViewResolver extends AdWebViewTracker {
    @Override
    final Object resolveData(WebView webView) {
        View resolveView = webView;
        // The loop stops at a parent that is not a View, or at null when the view is detached, in
        // which case the web view itself is returned.
        while (resolveView.getParent() instanceof View) {
            resolveView = (View) resolveView.getParent();
        }
        return resolveView;
    }
}
