// Stand-in for ironSource's VideoEventsListener (the SDK is not served here): the callbacks the library wraps.
package com.ironsource.sdk.controller;

public interface VideoEventsListener {

    void onVideoStarted();

    void onVideoPaused();

    void onVideoResumed();

    void onVideoEnded();

    void onVideoStopped();
}
