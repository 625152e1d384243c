/*
 * Waits for the network to come up and then re-dispatches a saved request through the owning
 * DataLoader.
 */
package com.dralatec.traceback.ads;

final class ReadyCallback implements NetworkConnectedListener {
    private LoadTask outer;
    private ResponseListener callback;
    private DataLoader.ResponseSource source;

    ReadyCallback(LoadTask task, ResponseListener listener, DataLoader.ResponseSource responseSource) {
        this.outer = task;
        this.callback = listener;
        this.source = responseSource;
    }

    @Override
    public final void onCompleted() {
        // Removing itself first makes this callback fire only once. The new dispatch may register
        // a fresh callback if the connection drops again.
        this.outer.owner.store.removeListener(this);
        this.outer.owner.dispatch(this.callback, this.source);
    }
}
