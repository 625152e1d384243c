// Stand-in for the Smaato SDK's AdSettings (the SDK is not served here): only what the library calls.
package com.smaato.soma;

public class AdSettings {

    public long getPublisherId() {
        return 0L;
    }

    public long getAdspaceId() {
        return 0L;
    }
}
