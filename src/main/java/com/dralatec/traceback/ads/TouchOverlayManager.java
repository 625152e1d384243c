package com.dralatec.traceback.ads;

/**
 * Keeps the last touch of the user, which EventSender adds to each event.
 */
final class TouchOverlayManager {
    private static TouchOverlayManager instance;

    private TouchEvent lastTouch = new TouchEvent();

    private TouchOverlayManager() {
    }

    static synchronized TouchOverlayManager getInstance() {
        if (instance == null) {
            instance = new TouchOverlayManager();
        }
        return instance;
    }

    /**
     * @return the last touch; an empty one (all zero) until a touch is recorded
     */
    final synchronized TouchEvent getLastTouch() {
        return lastTouch;
    }
}
