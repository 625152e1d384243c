/*
 * Carries one error string from JsCallbackWrapper.onError and, when run, passes it unchanged to
 * the wrapped callback's onError.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

final class JsErrorTask extends SafeRunnable {

    private JsCallbackWrapper wrapper;
    private String message;

    JsErrorTask(JsCallbackWrapper wrapper, String message) {
        super();
        this.wrapper = wrapper;
        this.message = message;
    }

    @Override
    public final void safeRun() {
        wrapper.callback.onError(message);
    }

}
