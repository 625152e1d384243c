// Stand-in for the Unity Ads SDK's UnityAds (the SDK is not served here): only what the library calls.
package com.unity3d.ads;

public class UnityAds {

    private static IUnityAdsListener listener;

    public enum UnityAdsError {
    }

    public enum FinishState {
    }

    public enum PlacementState {
    }

    public static String getVersion() {
        return null;
    }

    public static IUnityAdsListener getListener() {
        return listener;
    }

    public static void setListener(IUnityAdsListener listener) {
        UnityAds.listener = listener;
    }
}
