// Stand-in for the InMobi SDK's InMobiAdRequestStatus (the SDK is not served here): only what the library calls.
package com.inmobi.ads;

public class InMobiAdRequestStatus {
}
