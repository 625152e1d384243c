// Stand-in for the AerServ SDK's Vpaid (the SDK is not served here): only what the library calls.
package com.aerserv.sdk.model.vast;

public class Vpaid {
}
