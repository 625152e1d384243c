/*
 * Relays ad displayed and ad closed events from the ads manager to the controller's current ad
 * listener, and drops them while no listener is set.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.AdListener;
import com.dralatec.traceback.Advertising;

final class DisplayForwarder implements AdListener {
    private InitRunnable owner;

    DisplayForwarder(InitRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void adDisplayed(String data, Advertising.AdType adType) {
        // The listener is read again at each event, so it can be set or replaced after init
        // without registering anything new on the ads manager.
        if (this.owner.outer.getAdListener() != null) {
            this.owner.outer.getAdListener().adDisplayed(data, adType);
        }

    }

    @Override
    public final void adClosed(String data, Advertising.AdType adType) {
        if (this.owner.outer.getAdListener() != null) {
            this.owner.outer.getAdListener().adClosed(data, adType);
        }

    }
}
