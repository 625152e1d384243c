// Stand-in for the Lifestreet SDK's VASTAdRepresentation (the SDK is not served here): only what the library calls.
package com.lifestreet.android.lsmsdk.vast.representation;

public class VASTAdRepresentation {

    public String getClickThrough() {
        return null;
    }
}
