package com.dralatec.traceback.ads;

import android.view.MotionEvent;
import android.view.View;

import com.dralatec.traceback.SafeRunnable;

/**
 * Replays one touch on the wrapped listener and discards its result. The MotionEvent is a copy
 * the adapter made, since the framework recycles the one it hands out.
 */
final class TouchTask extends SafeRunnable {

    private TouchListenerAdapter adapter;
    private View view;
    private MotionEvent event;

    TouchTask(TouchListenerAdapter adapter, View view, MotionEvent event) {
        super();
        this.adapter = adapter;
        this.view = view;
        this.event = event;
    }

    @Override
    public final void safeRun() {
        adapter.task.listener.onTouch(view, event);
    }
 
}
