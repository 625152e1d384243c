// Stand-in for the AerServ SDK's AerServTransactionInformation (the SDK is not served here): only what the library calls.
package com.aerserv.sdk;

public class AerServTransactionInformation {

    public String getAdSourceName() {
        return null;
    }
}
