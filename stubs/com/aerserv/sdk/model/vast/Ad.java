// Stand-in for the AerServ SDK's Ad (the SDK is not served here): only what the library calls.
package com.aerserv.sdk.model.vast;

public class Ad {
}
