// Stand-in for the Unity Ads SDK's WebViewApp (the SDK is not served here): only what the library calls.
package com.unity3d.services.core.webview;

import com.unity3d.services.core.configuration.Configuration;
import com.unity3d.services.core.webview.bridge.Invocation;
import com.unity3d.services.core.webview.bridge.NativeCallback;

import java.lang.reflect.Method;

/**
 * Stores the current app, both flags, web view and configuration in plain fields; its bridge calls
 * do nothing and give false or null.
 */
public class WebViewApp {

    private static WebViewApp currentApp;

    private boolean webAppLoaded;
    private boolean webAppInitialized;
    private WebView webView;
    private Configuration configuration;

    public WebViewApp() {
    }

    public static WebViewApp getCurrentApp() {
        return currentApp;
    }

    public static void setCurrentApp(WebViewApp app) {
        currentApp = app;
    }

    public void setWebAppLoaded(boolean loaded) {
        this.webAppLoaded = loaded;
    }

    public boolean isWebAppLoaded() {
        return webAppLoaded;
    }

    public void setWebAppInitialized(boolean initialized) {
        this.webAppInitialized = initialized;
    }

    public boolean isWebAppInitialized() {
        return webAppInitialized;
    }

    public WebView getWebView() {
        return webView;
    }

    public void setWebView(WebView webView) {
        this.webView = webView;
    }

    public Configuration getConfiguration() {
        return configuration;
    }

    public void setConfiguration(Configuration configuration) {
        this.configuration = configuration;
    }

    /**
     * This stub always returns false and sends nothing, whereas the SDK passes a loaded web app's
     * event to its web view.
     */
    public boolean sendEvent(Enum category, Enum id, Object... params) {
        return false;
    }

    public boolean invokeMethod(String className, String methodName, Method callback, Object... params) {
        return false;
    }

    public boolean invokeCallback(Invocation invocation) {
        return false;
    }

    public void addCallback(NativeCallback callback) {
    }

    public void removeCallback(NativeCallback callback) {
    }

    public NativeCallback getCallback(String callbackId) {
        return null;
    }
}
