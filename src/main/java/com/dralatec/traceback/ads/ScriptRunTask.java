package com.dralatec.traceback.ads;

import com.dralatec.traceback.JsCallback;

/** Creates a script's context: runs the script by name; its outcome goes to the callback. */
final class ScriptRunTask implements Runnable {
    final ContextStore this$0;
    final String val$scriptName;
    final JsCallback val$callback;

    ScriptRunTask(ContextStore store, String scriptName, JsCallback callback) {
        this.this$0 = store;
        this.val$scriptName = scriptName;
        this.val$callback = callback;
    }

    @Override
    public void run() {
        this.this$0.invoke(this.val$callback, this.val$scriptName);
    }
}
