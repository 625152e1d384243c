// Stand-in for the MobFox SDK's MobFoxReport (the SDK is not served here): only what the library calls (its class).
package com.mobfox.sdk.logging;

public class MobFoxReport {
}
