// Stand-in for the YouAppi SDK's YouAPPi (the SDK is not served here): only what the library calls (its class).
package com.youappi.sdk;

public class YouAPPi {
}
