/*
 * Resolves the data for a tracked web view to the activity that ViewFinder returns for it.
 */
package com.dralatec.traceback.ads;

import android.webkit.WebView;

final class ActivityResolver extends AdWebViewTracker {
    @Override
    final Object resolveData(WebView webView) {
        return ViewFinder.getActivity(webView);
    }
}
