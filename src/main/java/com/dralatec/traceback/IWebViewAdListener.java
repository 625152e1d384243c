package com.dralatec.traceback;

/**
 * {@link IAdListener} of ads shown in a WebView.
 */
public interface IWebViewAdListener extends IAdListener<Object, Object> {
}
