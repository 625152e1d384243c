// Stand-in for the RFM SDK's AdManager (the SDK is not served here): only what the library calls (its class).
package com.rfm.sdk;

public class AdManager {
}
