package com.dralatec.traceback;

/**
 * Receives a value fetched for a key.
 */
public interface OnValueReceivedListener {

    void onValueReceived(String key, String value);
}
