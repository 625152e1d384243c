// Stand-in for the Fyber SDK's TPNVideoEvent (the SDK is not served here): only what the library calls.
package com.fyber.ads.videos.mediation;

public enum TPNVideoEvent {
    Started, Aborted, Finished, Closed, NoVideo, Timeout, AdapterNotIntegrated
}
