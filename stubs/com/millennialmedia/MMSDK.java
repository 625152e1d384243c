// Stand-in for the Millennial Media SDK's MMSDK (the SDK is not served here): only what the library calls (its class).
package com.millennialmedia;

public class MMSDK {
}
