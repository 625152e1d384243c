// Stand-in for the AppTracker SDK's AppTracker (the SDK is not served here): only what the library calls (its class).
package com.apptracker.android.track;

public class AppTracker {
}
