// Stand-in for the Upsight (Fuse) SDK's FuseSDK (the SDK is not served here): only what the library calls (its class).
package com.upsight.mediation;

public class FuseSDK {
}
