/*
 * Wraps a JsCallback so that results and errors are delivered later through the connector. Each
 * one is posted via postOnConnectorThread as a JsResultTask or JsErrorTask, which then calls the
 * wrapped callback with the same string.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.JsCallback;

final class JsCallbackWrapper implements JsCallback {

    final JsCallback callback;

    private BaseAdsConnector connector;

    JsCallbackWrapper(BaseAdsConnector connector, JsCallback callback) {
        super();
        this.connector = connector;
        this.callback = callback;
    }

    @Override
    public final void onResult(String result) {
        connector.postOnConnectorThread(new JsResultTask(this, result));
    }

    @Override
    public final void onError(String error) {
        connector.postOnConnectorThread(new JsErrorTask(this, error));
    }
}
