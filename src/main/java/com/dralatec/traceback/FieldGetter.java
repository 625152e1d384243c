package com.dralatec.traceback;

import java.lang.reflect.Field;

/**
 * Gives the fields of an object to search.
 */
public interface FieldGetter {

    Field[] get(Object object);
}
