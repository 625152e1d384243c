// Stand-in for the Fyber SDK's OfferWallActivity (the SDK is not served here): only what the library calls.
package com.fyber.ads.ofw;

public class OfferWallActivity {
}
