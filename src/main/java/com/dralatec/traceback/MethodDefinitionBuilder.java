/*
 * Fluent builder whose setters each return the builder for chaining; build() yields the
 * MethodDefinition, and IAgent.createMethodDefBuilder hands one out.
 */
package com.dralatec.traceback;

import java.util.List;

/**
 * Builds a {@link MethodDefinition}.
 */
public interface MethodDefinitionBuilder {

    MethodDefinitionBuilder setReturnTypeToFind(Class type);

    MethodDefinitionBuilder skipMethods(int skipMethods);

    MethodDefinitionBuilder searchForExactReturnType(boolean value);

    MethodDefinitionBuilder addModifiersToInclude(int modifiers);

    MethodDefinitionBuilder addModifiersToExclude(int modifiers);

    MethodDefinitionBuilder searchInSuperclass(boolean value);

    MethodDefinitionBuilder searchInSuperclass(boolean value, int limit);

    MethodDefinitionBuilder addReturnTypeToIgnore(Class type);

    /**
     * Parameters can be described as an exact list of types, or only as a count through
     * setNumberOfParameters; MethodDefinition exposes both.
     */
    MethodDefinitionBuilder setParametersTypes(List<Class> parametersTypes);

    MethodDefinitionBuilder setNumberOfParameters(int numberOfParameters);

    MethodDefinitionBuilder reset();

    MethodDefinition build();
}
