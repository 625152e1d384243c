package com.dralatec.traceback;

/**
 * Receives the uid once it is known.
 */
public interface UidReadyCallback {

    void onUidReady(String uid);
}
