// Stand-in for the Unity Ads SDK's WebView (the SDK is not served here): only what the library calls.
package com.unity3d.ads.webview;

public class WebView {
}
