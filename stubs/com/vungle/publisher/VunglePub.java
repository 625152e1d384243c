// Stand-in for the Vungle SDK's VunglePub (the SDK is not served here): only what the library calls.
package com.vungle.publisher;

public class VunglePub {

    public static VunglePub getInstance() {
        return null;
    }

    public void addEventListeners(EventListener... eventListeners) {
    }
}
