// Stand-in for the Tapjoy SDK's TJPlacementData (the SDK is not served here): only what the library calls.
package com.tapjoy;

public class TJPlacementData {

    public String getPlacementName() {
        return null;
    }

    public String getUrl() {
        return null;
    }

    public String getHttpResponse() {
        return null;
    }
}
