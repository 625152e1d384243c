// Stand-in for the Lifestreet SDK's MRAIDWebView (the SDK is not served here): the class only, which the library looks up by name.
package com.lifestreet.android.lsmsdk.mraid;

public class MRAIDWebView {
}
