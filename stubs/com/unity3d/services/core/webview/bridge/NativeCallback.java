// Stand-in for the Unity Ads SDK's NativeCallback (the SDK is not served here): only what the library calls.
package com.unity3d.services.core.webview.bridge;

public class NativeCallback {
}
