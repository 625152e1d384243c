// Stand-in for the Unity Ads SDK's ShowAdListenerAdapter (the SDK is not served here): the class only, which the library looks up by name.
package com.unity3d.services.monetization.placementcontent.ads;

public class ShowAdListenerAdapter {
}
