// Stand-in for the Adjust SDK's AdjustAttribution (the SDK is not served here): only what the library calls.
package com.adjust.sdk;

public class AdjustAttribution {
}
