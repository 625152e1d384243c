// Stand-in for the Lifestreet SDK's AdListener (the SDK is not served here): only what the library calls.
package com.lifestreet.android.lsmsdk.ads;

public interface AdListener {
}
