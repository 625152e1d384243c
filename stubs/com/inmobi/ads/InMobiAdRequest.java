// Stand-in for the InMobi SDK's InMobiAdRequest (the SDK is not served here): the class only, which the library looks up by name.
package com.inmobi.ads;

public class InMobiAdRequest {
}
