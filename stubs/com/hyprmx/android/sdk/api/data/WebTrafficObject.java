// Stand-in for the HyprMX SDK's WebTrafficObject (the SDK is not served here): only what the library calls.
package com.hyprmx.android.sdk.api.data;

import java.util.List;

public class WebTrafficObject {

    public List urls;

    public static class WebTrafficURL {
    }
}
