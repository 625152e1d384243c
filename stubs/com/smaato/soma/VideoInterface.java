// Stand-in for the Smaato SDK's VideoInterface (the SDK is not served here): only what the library calls.
package com.smaato.soma;

public interface VideoInterface {

    void start();

    void stop();

    void pause();

    VideoState getState();

    enum VideoState {
        EMPTY, FINISHED, PAUSED, STOPPED, RUNNING
    }
}
