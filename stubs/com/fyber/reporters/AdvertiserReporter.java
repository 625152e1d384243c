// Stand-in for the Fyber SDK's AdvertiserReporter (the SDK is not served here): only what the library calls.
package com.fyber.reporters;

public class AdvertiserReporter {
}
