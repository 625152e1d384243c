// Stand-in for the Unity Ads SDK's UnityServices (the SDK is not served here): only what the library calls (its class).
package com.unity3d.services;

public class UnityServices {
}
