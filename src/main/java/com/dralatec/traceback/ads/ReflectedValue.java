/*
 * Wraps one reachable value, either a reflected field on a target object or a collection or map,
 * together with its parent ObjectField. Each constructor sets exactly one of field, collection or
 * map, and that choice decides how the value is read and whether it can be written. The wrapper
 * answers both through the ObjectField methods and through callMethod, which maps a method name to
 * the same nine accessors. Reflection failures never propagate: reads return null and writes are
 * dropped.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.ObjectField;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class ReflectedValue<T> extends BridgeBase implements ObjectField<T>, CallableObject {

    /**
     * Only one of field, collection and map is non-null, and that one decides the kind reported by
     * the is methods.
     */
    private Field field;
    /**
     * For a field wrapper this is the instance the field is read from; for a collection or map
     * wrapper it is what getValue returns.
     */
    private Object target;
    private ObjectField parent;
    private Collection collection;
    private Map map;

    ReflectedValue(Field field, Object target, ObjectField parent) {
        this.field = field;
        this.target = target;
        this.parent = parent;
    }

    /**
     * getValue returns target here, not the collection; the collection is available through
     * getCollection.
     */
    ReflectedValue(Collection collection, Object target, ObjectField parent) {
        this.collection = collection;
        this.target = target;
        this.parent = parent;
    }

    ReflectedValue(Map map, Object target, ObjectField parent) {
        this.map = map;
        this.target = target;
        this.parent = parent;
    }

    @Override
    public T getValue() {
        // The field is checked first, so a field wrapper never falls into the collection or map
        // branch.
        if (isField()) {
            try {
                // The cast is unchecked, so a wrong T shows up only where the caller uses the
                // result.
                return (T)field.get(target);
            } catch (Exception ignore) {
                return null;
            }
        }
        if (isCollection() || isMap()) {
            return (T)target;
        }
        return null;
    }

    @Override
    public void setValue(T value) {
        try {
            // Collection and map wrappers ignore writes.
            if (!isField()) {
                return;
            }
            // A failed set leaves the field unchanged and gives the caller no signal.
            field.set(target, value);
        } catch (Exception ignore) {
        }
    }

    @Override
    public Field getField() {
        return field;
    }

    @Override
    public boolean isField() {
        return field != null;
    }

    @Override
    public boolean isCollection() {
        return collection != null;
    }

    @Override
    public boolean isMap() {
        return map != null;
    }

    @Override
    public Collection getCollection() {
        return collection;
    }

    @Override
    public Map getMap() {
        return map;
    }

    @Override
    public ObjectField getParent() {
        return parent;
    }

    @Override
    public Object callMethod(String method, List<Object> parameters, CallContext context, Scope scope) {
        // Resolve the encoded method name to an index, then dispatch on it
        int index = -1;
        // The hash switch narrows the candidates and equals confirms the match, so two names with
        // the same hash can't be confused. A name that matches nothing leaves index at -1 and
        // callMethod returns null.
        switch (method.hashCode()) {
            case -2039060844:
                if (method.equals(decodeString("").intern())) {
                    index = 5;
                }
                break;
            case -1249356250:
                if (method.equals(decodeString("").intern())) {
                    index = 7;
                }
                break;
            case 100472786:
                if (method.equals(decodeString("").intern())) {
                    index = 6;
                }
                break;
            case 429960040:
                if (method.equals(decodeString("").intern())) {
                    index = 4;
                }
                break;
            case 700591008:
                if (method.equals(decodeString("").intern())) {
                    index = 8;
                }
                break;
            case 1406685743:
                if (method.equals(decodeString("").intern())) {
                    index = 1;
                }
                break;
            case 1953253188:
                if (method.equals(decodeString("").intern())) {
                    index = 3;
                }
                break;
            case 1967798203:
                if (method.equals(decodeString("").intern())) {
                    index = 0;
                }
                break;
            case 2058833392:
                if (method.equals(decodeString("").intern())) {
                    index = 2;
                }
                break;
            default:
                break;
        }
        // Indexes 0 to 8 map to getValue, setValue, isField, getField, isCollection,
        // getCollection, isMap, getMap and getParent.
        switch (index) {
            case 0:
                return getValue();
            case 1:
                // Only the first parameter is used as the new value; the call itself always
                // returns null.
                setValue((T)getArgument(parameters, 0, Object.class));
                return null;
            case 2:
                return isField();
            case 3:
                return getField();
            case 4:
                return isCollection();
            case 5:
                return getCollection();
            case 6:
                return isMap();
            case 7:
                return getMap();
            case 8:
                return getParent();
            default:
                return null;
        }
    }

    // Decodes char pairs; the first decoded char holds the length of the result.
    private static String decodeString(String param) {
        char[] input = param.toCharArray();
        char[] output = new char[input.length];
        char[] pair = new char[2];
        for (int i = 0; i < input.length; i += 2) {
            pair[0] = input[i];
            pair[1] = input[(i + 1)];
            CharCipher.transform(pair, keyB, keyD, keyC, keyA);
            output[i] = pair[0];
            output[(i + 1)] = pair[1];
        }
        return new String(output, 1, output[0]);
    }

    private static char keyA = 7910;
    private static char keyB = 25225;
    private static char keyC = 65139;
    private static char keyD = 19025;
}
