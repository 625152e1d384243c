// Stand-in for the Smaato SDK's CustomWebView (the SDK is not served here): the class only, which the library looks up by name.
package com.smaato.soma.internal.views;

public class CustomWebView {
}
