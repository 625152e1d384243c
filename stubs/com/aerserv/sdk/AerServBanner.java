// Stand-in for the AerServ SDK's AerServBanner (the SDK is not served here): only what the library calls.
package com.aerserv.sdk;

public class AerServBanner {
}
