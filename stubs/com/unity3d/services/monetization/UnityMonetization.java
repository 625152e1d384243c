// Stand-in for the Unity Ads SDK's UnityMonetization (the SDK is not served here): the class only, which the library looks up by name.
package com.unity3d.services.monetization;

public class UnityMonetization {
}
