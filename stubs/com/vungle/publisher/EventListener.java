// Stand-in for the Vungle SDK's EventListener (the SDK is not served here): only what the library calls.
package com.vungle.publisher;

public interface EventListener {

    void onAdEnd(boolean wasSuccessfulView, boolean wasCallToActionClicked);

    void onAdStart();

    void onAdUnavailable(String reason);

    void onAdPlayableChanged(boolean isAdPlayable);

    void onVideoView(boolean wasSuccessfulView, int watchedMillis, int videoDurationMillis);
}
