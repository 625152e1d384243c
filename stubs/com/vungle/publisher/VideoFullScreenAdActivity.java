// Stand-in for the Vungle SDK's VideoFullScreenAdActivity (the SDK is not served here): only what the library calls.
package com.vungle.publisher;

public class VideoFullScreenAdActivity {
}
