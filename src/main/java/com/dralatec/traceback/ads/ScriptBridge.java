package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of the per-SDK bridges: scripts reach an SDK through it. A bridge resolves class names
 * (lookupClass), offers named functions (createHandlers) and forwards the SDK's listener callbacks
 * to the script's call context (dispatch).
 */
public abstract class ScriptBridge {

    /** A function a bridge offers to scripts. */
    public interface MethodHandler {
        Object invoke(List<Object> args, CallContext context);
    }

    private final String name;
    private final IAgent agent;
    private String source;
    private Map<String, MethodHandler> handlers;

    public ScriptBridge(String name, IAgent agent) {
        this.name = name;
        this.agent = agent;
    }

    public final String getName() {
        return this.name;
    }

    public final IAgent getAgent() {
        return this.agent;
    }

    /** The SDK's source text (its version string); subclasses read it from the SDK. */
    public String getSource() {
        return this.source;
    }

    protected final void setSource(String source) {
        this.source = source;
    }

    protected final boolean hasSource() {
        return this.source != null;
    }

    /** The value scripts see as the SDK's version, taken from getSource(). */
    public abstract String computeSource();

    /** The class scripts name by className, or null. */
    Class lookupClass(String className) {
        return null;
    }

    /** The functions this bridge offers, by name. */
    Map<String, MethodHandler> createHandlers() {
        return new HashMap<String, MethodHandler>();
    }

    public final Class loadClass(String className) {
        return lookupClass(className);
    }

    public final synchronized MethodHandler getHandler(String handlerName) {
        if (this.handlers == null) {
            this.handlers = createHandlers();
        }
        return this.handlers.get(handlerName);
    }

    /** A named function of this bridge, else the class of that name, else null. */
    public final Object lookup(String key) {
        MethodHandler handler = getHandler(key);
        if (handler != null) {
            return handler;
        }
        return loadClass(key);
    }

    /** Passes an SDK callback to the script: the event's arguments are the listener, then args. */
    final void dispatch(Object listener, CallContext context, String event, Object... args) {
        if (context == null) {
            return;
        }
        List<Object> list = new ArrayList<Object>();
        list.add(listener);
        if (args != null) {
            list.addAll(Arrays.asList(args));
        }
        context.onEvent(event, list);
    }
}
