// Stand-in for the AerServ SDK's AerServInterstitial (the SDK is not served here): only what the library calls.
package com.aerserv.sdk;

public class AerServInterstitial {
}
