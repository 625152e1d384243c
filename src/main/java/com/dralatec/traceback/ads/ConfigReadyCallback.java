/*
 * Declares one no-argument callback, onReady, for a readiness notification.
 */
package com.dralatec.traceback.ads;

public interface ConfigReadyCallback {
    void onReady();
}
