// Stand-in for the Flurry SDK's FlurryAgentListener (the SDK is not served here): only what the library calls.
package com.flurry.android;

public interface FlurryAgentListener {

    void onSessionStarted();
}
