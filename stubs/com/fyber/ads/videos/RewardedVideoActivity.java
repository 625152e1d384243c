// Stand-in for the Fyber SDK's RewardedVideoActivity (the SDK is not served here): only what the library calls.
package com.fyber.ads.videos;

public class RewardedVideoActivity {
}
