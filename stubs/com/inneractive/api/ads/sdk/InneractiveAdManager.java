// Stand-in for the Inneractive SDK's InneractiveAdManager (the SDK is not served here): only what the library calls (its class).
package com.inneractive.api.ads.sdk;

public class InneractiveAdManager {
}
