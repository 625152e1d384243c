package com.dralatec.traceback.ads;

import java.util.List;

/** An object whose methods scripts call by name. */
public interface CallableObject {
    Object callMethod(String name, List<Object> args, CallContext context, Scope scope);
}
