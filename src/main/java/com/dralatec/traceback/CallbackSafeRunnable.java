package com.dralatec.traceback;

/**
 * A {@link SafeRunnable} handed to a connector as a callback (see onCallbackReceived).
 */
public abstract class CallbackSafeRunnable extends SafeRunnable {
}
