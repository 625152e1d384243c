// Stand-in for Google Mobile Ads' VideoController (the SDK is not served here): the class only, which the library looks up by name.
package com.google.android.gms.ads;

public class VideoController {
}
