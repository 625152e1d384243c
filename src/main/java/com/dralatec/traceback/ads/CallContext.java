package com.dralatec.traceback.ads;

import java.util.List;

/** Receives the events a script function or a bridge's listener reports, by name with their arguments. */
public interface CallContext {
    void onEvent(String name, List<Object> args);
}
