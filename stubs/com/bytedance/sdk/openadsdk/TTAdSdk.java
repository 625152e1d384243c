// Stand-in for the Pangle (ByteDance) SDK's TTAdSdk (the SDK is not served here): only what the library calls (its class).
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {
}
