package com.dralatec.traceback;

import java.util.List;

/**
 * What FieldFinder looks for: type, modifiers and how far up the class hierarchy to search.
 */
public interface FieldDefinition {

    Class getTypeToFind();

    boolean shouldSearchForExactType();

    List<Class> getTypesToIgnore();

    int getSkipFields();

    int getRequiredModifiers();

    int getBannedModifiers();

    boolean shouldSearchSuperclasses();

    int getSuperclassDepth();
}
