package com.dralatec.traceback;

import android.webkit.WebChromeClient;

/**
 * A WebChromeClient that wraps the WebView's own client.
 */
public interface WebChromeClientWrapper {

    WebChromeClient getWrappedWebChromeClient();
}
