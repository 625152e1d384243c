// Stand-in for the Lifestreet SDK's SlotView (the SDK is not served here): only what the library calls.
package com.lifestreet.android.lsmsdk;

public class SlotView {
}
