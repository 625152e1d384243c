package com.dralatec.traceback.ads;

import android.view.View;

import com.dralatec.traceback.ViewFilter;

import java.util.Collections;

final class ViewKeepFilter implements ViewFilter {

    private AdsConnectorListener        owner;
    private ServiceCall    handler;

    ViewKeepFilter(AdsConnectorListener connectorListener, ServiceCall serviceCall) {
        owner = connectorListener;
        handler = serviceCall;
    }

    @Override
    public final boolean shouldKeep(View view) {
        return handler
                .execute(owner.adRegistry, this.owner, Collections.singletonList(view))
                .isEnabled();
    }
}
