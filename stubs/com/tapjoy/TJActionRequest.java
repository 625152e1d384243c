// Stand-in for the Tapjoy SDK's TJActionRequest (the SDK is not served here): only what the library calls.
package com.tapjoy;

public interface TJActionRequest {

    String getRequestId();

    String getToken();

    void completed();

    void cancelled();
}
