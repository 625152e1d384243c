// Stand-in for the AerServ SDK's CompanionAd (the SDK is not served here): only what the library calls.
package com.aerserv.sdk.model.vast;

public class CompanionAd {
}
