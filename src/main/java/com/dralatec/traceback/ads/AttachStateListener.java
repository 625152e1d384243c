/*
 * Sends a view's attach and detach events to two script service calls. Each event builds a
 * parameter list from the extra arguments plus this listener and the view. With isSync set the
 * matching service runs at once on the calling thread; otherwise it is queued on the connector's
 * thread as an AttachStateTask.
 */
package com.dralatec.traceback.ads;

import android.view.View;

import java.util.List;

final class AttachStateListener implements View.OnAttachStateChangeListener {
    private ListenerBridge bridge;
    private final ServiceCall attachService;
    private final ServiceCall detachService;
    private final List extraArgs;
    private final boolean isSync;
    /**
     * scope and connector are package-visible because AttachStateTask reads them when it runs the
     * call.
     */
    final Scope scope;
    final AdsConnectorListener connector;

    AttachStateListener(ListenerBridge bridge, ServiceCall attachService, ServiceCall detachService, List extraArgs, boolean isSync, Scope scope, AdsConnectorListener connector) {
        this.bridge = bridge;
        this.attachService = attachService;
        this.detachService = detachService;
        this.extraArgs = extraArgs;
        this.isSync = isSync;
        this.scope = scope;
        this.connector = connector;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        this.dispatch(this.attachService, v);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        this.dispatch(this.detachService, v);
    }

    private void dispatch(final ServiceCall service, View v) {
        try {
            // The params are built on the event thread, so a queued task runs with the view that
            // was passed at the event.
            final List params = ListenerBridge.callParams(this.extraArgs, new Object[]{this, v});
            // In async mode the method returns after queuing, so a later failure inside the
            // service is outside this try.
            if (!this.isSync) {
                this.connector.runOnConnectorThread(new AttachStateTask(this, service, params));
                return;
            }
            service.execute(this.scope, this.connector, params);
        } catch (Throwable error) {
            // Any Throwable, including one from callParams, is logged under the connector's tag
            // with the service endpoint rather than thrown back into the view callback.
            ScriptLog.error(this.connector.getTag(), decodeString("").intern() + service.getEndpoint(), error);
        }
    }

    private static int counter = 1;
    private static int state = 0;
    private static long decodeKey = 504218889019734166L;

    // The first char of the encoded string is the key for the remaining chars.
    private static String decodeString(String envelope) {
        state = (counter + 87) % 128;
        final char[] chars = envelope.toCharArray();
        final char startChar = chars[0];
        // The result has one char fewer than the input, since the first char is not copied.
        final char[] secretPart = new char[chars.length - 1];
        int i = 1;
        while (i < chars.length) {
            counter = (state + 95) % 128;
            if (counter % 2 != 0) {
                secretPart[i - 1] = (char) (chars[i] ^ i * startChar ^ decodeKey);
                i++;
                continue;
            }
            secretPart[i / 1] = (char) ((chars[i] | (i % startChar)) & decodeKey);
            i += 127;
        }
        return new String(secretPart);
    }
}
