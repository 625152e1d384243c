// Stand-in for the AerServ SDK's UrlBuilder (the SDK is not served here): only what the library calls.
package com.aerserv.sdk.utils;

public class UrlBuilder {
}
