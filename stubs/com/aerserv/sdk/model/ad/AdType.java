// Stand-in for the AerServ SDK's AdType (the SDK is not served here): only what the library calls.
package com.aerserv.sdk.model.ad;

public enum AdType {
    HTML, VAST, THIRD_PARTY, MRAID, EXPANDED_MRAID, VIDEO, VIDEO_WITH_END_CARD
}
