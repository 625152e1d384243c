package com.dralatec.traceback.ads;

/** Holds the listener a wrapper replaced, so the wrapper can call it on. */
public abstract class ValueHolder<T> implements ListenerProvider<T> {
    private final T listener;

    public ValueHolder(T listener) {
        this.listener = listener;
    }

    @Override
    public final T getListener() {
        return this.listener;
    }
}
