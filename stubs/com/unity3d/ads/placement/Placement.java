// Stand-in for the Unity Ads SDK's Placement (the SDK is not served here): the class only, which the library looks up by name.
package com.unity3d.ads.placement;

public class Placement {
}
