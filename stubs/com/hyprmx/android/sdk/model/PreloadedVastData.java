// Stand-in for the HyprMX SDK's PreloadedVastData (the SDK is not served here): only what the library calls.
package com.hyprmx.android.sdk.model;

import org.json.JSONObject;

public class PreloadedVastData {

    public JSONObject getParameters() {
        return null;
    }
}
