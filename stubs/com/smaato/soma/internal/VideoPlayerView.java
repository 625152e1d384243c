// Stand-in for the Smaato SDK's VideoPlayerView (the SDK is not served here): the class only, which the library looks up by name.
package com.smaato.soma.internal;

public class VideoPlayerView {
}
