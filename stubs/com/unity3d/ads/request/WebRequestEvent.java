// Stand-in for the Unity Ads SDK's WebRequestEvent (the SDK is not served here): the constants the library reads.
package com.unity3d.ads.request;

public enum WebRequestEvent {
    COMPLETE,
    FAILED
}
