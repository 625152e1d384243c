package com.dralatec.traceback.ads;

import com.dralatec.traceback.JsCallback;

/** Creates a script's context: runs the script by name; its outcome goes to the callback. */
final class ScriptRunTask implements Runnable {
    final ContextStore store;
    final String scriptName;
    final JsCallback callback;

    ScriptRunTask(ContextStore store, String scriptName, JsCallback callback) {
        this.store = store;
        this.scriptName = scriptName;
        this.callback = callback;
    }

    @Override
    public void run() {
        this.store.invoke(this.callback, this.scriptName);
    }
}
