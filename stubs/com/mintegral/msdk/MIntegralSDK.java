// Stand-in for the Mintegral SDK's MIntegralSDK (the SDK is not served here): only what the library calls (its class).
package com.mintegral.msdk;

public class MIntegralSDK {
}
