// Stand-in for the Smaato SDK's VideoListener (the SDK is not served here): the callbacks the library wraps.
package com.smaato.soma;

import com.smaato.soma.exception.StartingVideoFailed;

public interface VideoListener {

    void onVideoPrepared(VideoInterface video) throws StartingVideoFailed;

    void onVideoFinished(VideoInterface video);
}
