// Stand-in for the Vungle SDK's LocalAdView (the SDK is not served here): only what the library calls.
package com.vungle.warren.ui.view;

public class LocalAdView {
}
