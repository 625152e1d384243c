// Stand-in for the Unity Ads SDK's Invocation (the SDK is not served here): only what the library calls.
package com.unity3d.services.core.webview.bridge;

public class Invocation {
}
