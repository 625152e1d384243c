// Stand-in for the Lifestreet SDK's InterstitialAdapter (the SDK is not served here): only what the library calls.
package com.lifestreet.android.lsmsdk;

public class InterstitialAdapter<T> {
}
