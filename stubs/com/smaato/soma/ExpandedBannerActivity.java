// Stand-in for the Smaato SDK's ExpandedBannerActivity (the SDK is not served here): the class only, which the library looks up by name.
package com.smaato.soma;

public class ExpandedBannerActivity {
}
