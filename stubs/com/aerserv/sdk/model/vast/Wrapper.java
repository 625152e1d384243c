// Stand-in for the AerServ SDK's Wrapper (the SDK is not served here): only what the library calls.
package com.aerserv.sdk.model.vast;

import java.util.List;

public class Wrapper {

    public List getImpressionUris() {
        return null;
    }
}
