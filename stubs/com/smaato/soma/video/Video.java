// Stand-in for the Smaato SDK's Video (the SDK is not served here): only what the library calls.
package com.smaato.soma.video;

import com.smaato.soma.AdSettings;

public class Video {

    public AdSettings getAdSettings() {
        return null;
    }
}
