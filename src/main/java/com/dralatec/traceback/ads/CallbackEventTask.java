package com.dralatec.traceback.ads;

import com.dralatec.traceback.CallbackSafeRunnable;

import java.util.List;

final class CallbackEventTask extends CallbackSafeRunnable {

    private ConnectorEventListener owner;
    private String      eventName;
    private boolean     isPrimary;
    private List        payload;

    CallbackEventTask(ConnectorEventListener connectorEventListener, String str, boolean isPrimary, List<Object> list) {
        super();
        owner = connectorEventListener;
        eventName = str;
        this.isPrimary = isPrimary;
        payload = list;
    }

    @Override
    public final void safeRun() {
        owner.outer.dispatchEvent(eventName, false, isPrimary, payload);
    }
}
