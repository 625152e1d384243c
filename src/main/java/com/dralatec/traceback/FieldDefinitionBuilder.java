/*
 * Fluent builder: every setter returns the builder, so calls chain, and build() turns the
 * collected settings into a FieldDefinition.
 */
package com.dralatec.traceback;

/**
 * Builds a {@link FieldDefinition}.
 */
public interface FieldDefinitionBuilder {

    FieldDefinitionBuilder setTypeToFind(Class typeToFind);

    FieldDefinitionBuilder skipFields(int amount);

    FieldDefinitionBuilder searchForExactType(boolean searchForExactType);

    FieldDefinitionBuilder addModifiersToInclude(int include);

    FieldDefinitionBuilder addModifiersToExclude(int ex);

    FieldDefinitionBuilder searchInSuperclass(boolean replaceFields);

    FieldDefinitionBuilder searchInSuperclass(boolean replaceFields, int superclassCount);

    FieldDefinitionBuilder addTypeToIgnore(Class typeToIgnore);

    FieldDefinitionBuilder reset();

    /**
     * The definition built here is what IAgent.getFields and IAgent.getObject take to find fields.
     */
    FieldDefinition build();
}
