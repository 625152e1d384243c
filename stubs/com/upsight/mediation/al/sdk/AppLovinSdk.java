// Stand-in for the Upsight mediation SDK's AppLovinSdk (the SDK is not served here): only what the library calls.
package com.upsight.mediation.al.sdk;

public class AppLovinSdk {
}
