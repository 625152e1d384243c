// Stand-in for the AerServ SDK's InLine (the SDK is not served here): only what the library calls.
package com.aerserv.sdk.model.vast;

import java.util.List;

public class InLine {

    public List getImpressionUris() {
        return null;
    }
}
