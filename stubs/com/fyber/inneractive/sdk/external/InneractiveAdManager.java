// Stand-in for the Inneractive (Fyber) SDK's InneractiveAdManager (the SDK is not served here): only what the library calls (its class).
package com.fyber.inneractive.sdk.external;

public class InneractiveAdManager {
}
