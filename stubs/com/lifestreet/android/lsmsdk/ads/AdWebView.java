// Stand-in for the Lifestreet SDK's AdWebView (the SDK is not served here): the class only, which the library looks up by name.
package com.lifestreet.android.lsmsdk.ads;

public class AdWebView {
}
