/*
 * Replaces a view's touch listener. Each touch is copied with MotionEvent.obtain and posted to the
 * connector as a TouchTask, then reported as unconsumed so the view's normal handling goes on.
 */
package com.dralatec.traceback.ads;

import android.view.MotionEvent;
import android.view.View;

final class TouchListenerAdapter implements View.OnTouchListener {

    final TouchListenerTask task;

    TouchListenerAdapter(TouchListenerTask task) {
        super();
        this.task = task;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        task.connector.postOnConnectorThread(new TouchTask(this, v, MotionEvent.obtain(event)));
        return false; // the touch event is not consumed
    }

}
