// Stand-in for the InMobi SDK's InMobiAdActivity (the SDK is not served here): the class only, which the library looks up by name.
package com.inmobi.ads.rendering;

public class InMobiAdActivity {
}
