// Stand-in for the Lifestreet SDK's BannerAdapter (the SDK is not served here): only what the library calls.
package com.lifestreet.android.lsmsdk;

public class BannerAdapter<T> {
}
