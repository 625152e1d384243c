// Stand-in for the Fyber SDK's Offer (the SDK is not served here): only what the library calls.
package com.fyber.ads.internal;

public class Offer {
}
