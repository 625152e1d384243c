// Stand-in for the Tenjin SDK's Callback (the SDK is not served here): only what the library calls.
package com.tenjin.android;

public interface Callback {
}
