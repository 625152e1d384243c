package com.dralatec.traceback;

import java.util.List;

/**
 * What MethodFinder looks for: return type, parameters, modifiers and how far up the class
 * hierarchy to search.
 */
public interface MethodDefinition {

    Class getReturnTypeToFind();

    boolean shouldSearchForExactReturnType();

    List<Class> getReturnTypesToIgnore();

    List<Class> getParametersTypes();

    int getNumberOfParameters();

    int getSkipMethods();

    int getRequiredModifiers();

    int getExcludedModifiers();

    boolean isSearchSuperclasses();

    int getMaxSuperclasses();
}
