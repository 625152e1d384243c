// Stand-in for the Vungle SDK's FlexViewAdActivity (the SDK is not served here): only what the library calls.
package com.vungle.publisher;

public class FlexViewAdActivity {
}
