// Stand-in for the AerServ SDK's ASInterstitialActivity (the SDK is not served here): only what the library calls.
package com.aerserv.sdk.view;

public class ASInterstitialActivity {
}
