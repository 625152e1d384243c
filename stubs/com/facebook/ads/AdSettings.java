// Stand-in for the Facebook Audience Network SDK's AdSettings (the SDK is not served here): only what the library calls (its class).
package com.facebook.ads;

public class AdSettings {
}
