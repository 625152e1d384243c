// Stand-in for the Lifestreet SDK's MRAIDView (the SDK is not served here): only what the library calls.
package com.lifestreet.android.lsmsdk.mraid;

public class MRAIDView {
}
