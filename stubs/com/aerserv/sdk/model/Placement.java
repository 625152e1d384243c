// Stand-in for the AerServ SDK's Placement (the SDK is not served here): only what the library calls.
package com.aerserv.sdk.model;

import java.util.Map;

public class Placement {

    public Map getTrackingEvents() {
        return null;
    }

    public String getAdMarkup() {
        return null;
    }
}
