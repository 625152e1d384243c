/*
 * A callback with a single method, onCompleted, taking no arguments.
 */
package com.dralatec.traceback.ads;

public interface NetworkConnectedListener {

    void onCompleted();
}
