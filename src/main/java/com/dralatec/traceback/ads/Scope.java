package com.dralatec.traceback.ads;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * The variables a script sees: its own values, then its parent's. A value may be a Node, which
 * Node.resolve evaluates when it is read. A root scope keeps every definition made in it; any
 * other scope passes a definition of a name it does not hold on to the scope that holds it.
 */
public class Scope {
    private final Map<String, Object> values;
    private final Set<String> names = new HashSet<String>();
    private final Scope parent;
    private final boolean root;

    public Scope(Scope parent) {
        this(new HashMap<String, Object>(), parent, false);
    }

    public Scope(Map<String, ?> values, Scope parent, boolean root) {
        this.values = new HashMap<String, Object>();
        if (values != null) {
            this.values.putAll(values);
        }
        this.parent = parent;
        this.root = root;
    }

    public final Scope getParent() {
        return this.parent;
    }

    /** Declares names held by this scope, with no value yet. */
    public final void addNames(Collection<String> declared) {
        if (declared != null) {
            this.names.addAll(declared);
        }
    }

    public final boolean holds(String name) {
        return this.values.containsKey(name) || this.names.contains(name);
    }

    public final void define(String name, Object value) {
        Scope target = this;
        if (!this.root && !holds(name)) {
            for (Scope s = this.parent; s != null; s = s.parent) {
                if (s.holds(name)) {
                    target = s;
                    break;
                }
            }
        }
        target.values.put(name, value);
    }

    /** The value of name here or in a parent; throws NoSuchElementException when no scope holds it. */
    public final Object lookup(String name) {
        for (Scope s = this; s != null; s = s.parent) {
            if (s.holds(name)) {
                return s.values.get(name);
            }
        }
        throw new NoSuchElementException(name);
    }
}
