// Stand-in for the AerServ SDK's AerServSettings (the SDK is not served here): only what the library calls.
package com.aerserv.sdk;

public class AerServSettings {

    public static String getSiteId() {
        return null;
    }
}
