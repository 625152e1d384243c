package com.dralatec.traceback;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Map;

/**
 * A value reached from an object: through a field, or as an element of a collection or map.
 */
public interface ObjectField<T> {

    T getValue();

    void setValue(T value);

    ObjectField getParent();

    boolean isField();

    Field getField();

    boolean isCollection();

    Collection getCollection();

    boolean isMap();

    Map getMap();
}
