package com.dralatec.traceback.ads;

import org.json.JSONObject;

/**
 * Sends events through an EventTracker. ErrorReporter forwards its error logs to the dispatcher
 * set with ErrorReporter.setSink.
 */
public class EventDispatcher {

    private final EventTracker tracker;

    public EventDispatcher(EventTracker tracker) {
        this.tracker = tracker;
    }

    public final void dispatchEvent(String eventName, JSONObject params) {
        tracker.sendEvent(eventName, params);
    }

    /**
     * The name and keys of the error event are not in the project: the error is only logged, by
     * ErrorReporter, and not sent.
     */
    public void logEventFull(String tag, String msg, String nameAndLine, String stackTrace, JSONObject props,
            boolean flows) {
    }

    /**
     * The name and keys of the error event are not in the project: the error is only logged, by
     * ErrorReporter, and not sent.
     */
    public void logEvent(String tag, String msg, String callerAndLine, String behaviorName) {
    }
}
