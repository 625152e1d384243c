package com.dralatec.traceback.ads;

import com.dralatec.traceback.FieldGetter;
import com.dralatec.traceback.ObjectField;
import com.dralatec.traceback.ObjectFieldChecker;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

/**
 * Searches an object graph for a field (TrackerHolder.getObjectTracker, used by WebViewAccessor to
 * find where a WebView keeps its clients).
 */
public final class FieldSearcher {

    /**
     * Looks at the fields that getter gives for root, then for the objects those fields hold, down
     * to depth levels below root, and returns the first field that checker accepts, or null. Each
     * object is looked at once. The package list is the one the getter filters by; the last flag,
     * true at every call site, is not read (the project does not show what it changes).
     */
    public final <T> ObjectField<T> findObjectField(Object root, ObjectFieldChecker checker, FieldGetter getter,
            List<String> packages, int depth, boolean flag) {
        Set<Object> visited = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
        return search(root, null, checker, getter, depth, visited);
    }

    private <T> ObjectField<T> search(Object owner, ObjectField parent, ObjectFieldChecker checker,
            FieldGetter getter, int depth, Set<Object> visited) {
        if (owner == null || depth < 0 || !visited.add(owner)) {
            return null;
        }
        Field[] fields = getter.get(owner);
        if (fields == null) {
            return null;
        }
        for (Field field : fields) {
            try {
                field.setAccessible(true);
            } catch (RuntimeException e) {
                continue;
            }
            ReflectedValue<T> candidate = new ReflectedValue<T>(field, owner, parent);
            if (checker.check(candidate)) {
                return candidate;
            }
        }
        for (Field field : fields) {
            if (field.getType().isPrimitive() || !field.isAccessible()) {
                continue;
            }
            ReflectedValue<Object> step = new ReflectedValue<Object>(field, owner, parent);
            ObjectField<T> found = search(step.getValue(), step, checker, getter, depth - 1, visited);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
