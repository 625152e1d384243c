package com.dralatec.traceback;

/**
 * Tells whether an {@link ObjectField} is the one looked for.
 */
public interface ObjectFieldChecker {

    boolean check(ObjectField field);
}
