// Stand-in for the MoPub SDK's MoPub (the SDK is not served here): only what the library calls (its class).
package com.mopub.common;

public class MoPub {
}
