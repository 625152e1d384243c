// Stand-in for the Smaato SDK's RewardedVideo (the SDK is not served here): only what the library calls.
package com.smaato.soma.video;

import com.smaato.soma.AdSettings;

public class RewardedVideo {

    public AdSettings getAdSettings() {
        return null;
    }
}
