package com.dralatec.traceback.ads;

import java.util.List;

final class ConnectorEventListener implements CallContext {

    final AdsConnectorListener outer;

    ConnectorEventListener(AdsConnectorListener adListener) {
        super();
        outer = adListener;
    }

    @Override
    public final void onEvent(String str, List<Object> list) {
        AdsConnectorListener adListener = outer;
        adListener.dispatchEvent(str, true, false, list);
        this.outer.onCallbackReceived(new CallbackEventTask(this, str, false, list), false);
        this.outer.onCallbackReceived(new CallbackEventTask(this, str, true, list), true);
    }
}
