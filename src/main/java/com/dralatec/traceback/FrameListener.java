package com.dralatec.traceback;

/**
 * Told when a frame changed.
 */
public interface FrameListener {

    void onFrameChanged();
}
