// Stand-in for the Unity Ads SDK's Configuration (the SDK is not served here): only what the library calls.
package com.unity3d.services.core.configuration;

public class Configuration {
}
