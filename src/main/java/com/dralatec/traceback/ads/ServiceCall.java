package com.dralatec.traceback.ads;

import java.util.List;

import org.json.JSONObject;

/**
 * A script function of the remote configuration: its source's tag, its name and its JSON
 * definition. The keys the definition is read with are among the library's hidden strings, so the
 * definition is kept as it came and execute refuses.
 */
public final class ServiceCall {
    private final String source;
    private final String name;
    private final JSONObject definition;

    public ServiceCall(String source, String name, JSONObject definition) {
        this.source = source;
        this.name = name;
        this.definition = definition;
    }

    public final String getSource() {
        return this.source;
    }

    public final String getEndpoint() {
        return this.name;
    }

    public final JSONObject getDefinition() {
        return this.definition;
    }

    /** Runs the function with args in a scope below scope; its Value holds the result. */
    public final Value execute(Scope scope, AdsConnectorListener listener, List<Object> args) {
        throw new UnsupportedOperationException("the library's strings are hidden; no decoder is shipped");
    }
}
