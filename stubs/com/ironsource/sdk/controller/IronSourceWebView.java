// Stand-in for ironSource's IronSourceWebView (the SDK is not served here): only what the library calls.
package com.ironsource.sdk.controller;

public class IronSourceWebView {

    private VideoEventsListener videoEventsListener;

    public void setVideoEventsListener(VideoEventsListener videoEventsListener) {
        this.videoEventsListener = videoEventsListener;
    }
}
