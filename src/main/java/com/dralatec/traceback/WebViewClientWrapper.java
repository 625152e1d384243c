package com.dralatec.traceback;

/**
 * A WebViewClient that wraps the WebView's own client.
 */
public interface WebViewClientWrapper {
}
