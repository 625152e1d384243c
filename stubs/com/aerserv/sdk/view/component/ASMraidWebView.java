// Stand-in for the AerServ SDK's ASMraidWebView (the SDK is not served here): only what the library calls.
package com.aerserv.sdk.view.component;

public class ASMraidWebView {
}
