package com.dralatec.traceback;

/**
 * Calls JavaScript functions and hands their outcome to a {@link JsCallback}.
 */
public interface JsContext {

    void callFunction(JsCallback callback, String method, Object... args);
}
