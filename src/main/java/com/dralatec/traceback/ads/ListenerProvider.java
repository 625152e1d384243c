package com.dralatec.traceback.ads;

/**
 * Provides access to a wrapped listener.
 */
public interface ListenerProvider<T> {
    T getListener();
}
