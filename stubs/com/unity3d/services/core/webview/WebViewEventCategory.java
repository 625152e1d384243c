// Stand-in for the Unity Ads SDK's WebViewEventCategory (the SDK is not served here): the constants the library reads.
package com.unity3d.services.core.webview;

public enum WebViewEventCategory {
    ADUNIT,
    VIDEOPLAYER,
    REQUEST,
    RESOLVE,
    CACHE,
    CONNECTIVITY,
    STORAGE,
    BROADCAST,
    LIFECYCLE
}
