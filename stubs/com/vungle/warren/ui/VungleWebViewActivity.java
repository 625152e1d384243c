// Stand-in for the Vungle SDK's VungleWebViewActivity (the SDK is not served here): only what the library calls.
package com.vungle.warren.ui;

public class VungleWebViewActivity {
}
