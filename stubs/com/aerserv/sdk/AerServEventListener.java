// Stand-in for the AerServ SDK's AerServEventListener (the SDK is not served here): only what the library calls.
package com.aerserv.sdk;

import java.util.List;

public interface AerServEventListener {

    void onAerServEvent(AerServEvent event, List<Object> args);
}
