// Stand-in for the AppLovin SDK's AppLovinSdk (the SDK is not served here): only what the library calls.
package com.applovin.sdk;

public class AppLovinSdk {
}
