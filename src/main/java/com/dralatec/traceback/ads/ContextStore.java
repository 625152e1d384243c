package com.dralatec.traceback.ads;

import com.dralatec.traceback.JsCallback;

/**
 * Runs a JavaScript context on its own thread: post queues work there, invoke calls a function of
 * the context and hands its outcome to the callback.
 */
public interface ContextStore {

    void post(Runnable task);

    void invoke(JsCallback callback, String function, Object... args);
}
