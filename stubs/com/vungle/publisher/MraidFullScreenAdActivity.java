// Stand-in for the Vungle SDK's MraidFullScreenAdActivity (the SDK is not served here): only what the library calls.
package com.vungle.publisher;

public class MraidFullScreenAdActivity {
}
