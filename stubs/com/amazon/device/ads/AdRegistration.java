// Stand-in for the Amazon ads SDK's AdRegistration (the SDK is not served here): only what the library calls (its class).
package com.amazon.device.ads;

public class AdRegistration {
}
