// Stand-in for the AerServ SDK's AerServEventListenerLocator (the SDK is not served here): only what the library calls.
package com.aerserv.sdk.controller.listener;

import com.aerserv.sdk.AerServEventListener;

import java.util.HashMap;
import java.util.Map;

public class AerServEventListenerLocator {

    private static final Map<String, AerServEventListener> LISTENERS = new HashMap<String, AerServEventListener>();

    public static void register(String name, AerServEventListener listener) {
        LISTENERS.put(name, listener);
    }
}
