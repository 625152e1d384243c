// Stand-in for the Unity Ads SDK's ClientProperties (the SDK is not served here): only what the library calls.
package com.unity3d.services.core.properties;

public class ClientProperties {

    public static String getGameId() {
        return null;
    }
}
