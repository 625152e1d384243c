// Stand-in for the AerServ SDK's AerServConfig (the SDK is not served here): only what the library calls.
package com.aerserv.sdk;

public class AerServConfig {

    public String getPlc() {
        return null;
    }
}
