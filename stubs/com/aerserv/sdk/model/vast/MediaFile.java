// Stand-in for the AerServ SDK's MediaFile (the SDK is not served here): only what the library calls.
package com.aerserv.sdk.model.vast;

public class MediaFile {
}
