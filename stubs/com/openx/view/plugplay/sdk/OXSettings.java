// Stand-in for the OpenX SDK's OXSettings (the SDK is not served here): only what the library calls (its class).
package com.openx.view.plugplay.sdk;

public class OXSettings {
}
