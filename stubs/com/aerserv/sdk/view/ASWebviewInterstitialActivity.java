// Stand-in for the AerServ SDK's ASWebviewInterstitialActivity (the SDK is not served here): only what the library calls.
package com.aerserv.sdk.view;

public class ASWebviewInterstitialActivity {
}
