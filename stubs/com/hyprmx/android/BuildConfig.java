// Stand-in for the HyprMX SDK's BuildConfig (the SDK is not served here): only what the library calls.
package com.hyprmx.android;

public final class BuildConfig {
}
