/*
 * Carries one result string from JsCallbackWrapper.onResult and, when run, passes it unchanged to
 * the wrapped callback's onResult.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

final class JsResultTask extends SafeRunnable {

    private JsCallbackWrapper wrapper;
    private String result;

    JsResultTask(JsCallbackWrapper wrapper, String result) {
        super();
        this.wrapper = wrapper;
        this.result = result;
    }

    @Override
    public final void safeRun() {
        wrapper.callback.onResult(result);
    }

}
