/*
 * Retry callback that InitRunnable registers on the reporter; when it fires, it tells the
 * controller that its store is ready.
 */
package com.dralatec.traceback.ads;

final class CompletionCallback implements ListenerRegistry.VoidCallback {
    private InitRunnable owner;

    CompletionCallback(InitRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void onComplete() {
        this.owner.outer.onStoreReady();
    }
}
