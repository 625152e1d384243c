package com.dralatec.traceback.ads;

import com.dralatec.traceback.ObjectField;
import com.dralatec.traceback.ObjectFieldChecker;

import java.util.List;

/**
 * What a script asks ObjectFieldAccess to trace: the trace settings (builder, names, depth) and
 * the definition that decides which fields match.
 */
public final class FieldTraceRequest {

    /** Decides whether a field matches, for a script call with its scope, connector and arguments. */
    public interface Definition {
        boolean matches(ObjectField field, Scope scope, AdsConnectorListener toolchain, List<Object> args);
    }

    private final TraceConfig.Builder builder;
    private final List<String> names;
    private final int depth;
    private final Definition definition;

    public FieldTraceRequest(TraceConfig.Builder builder, List<String> names, int depth, Definition definition) {
        this.builder = builder;
        this.names = names;
        this.depth = depth;
        this.definition = definition;
    }

    public final Definition getDefinition() {
        return this.definition;
    }

    public final TraceConfig build(ObjectFieldChecker checker) {
        return this.builder.build(checker, this.names, this.depth);
    }
}
