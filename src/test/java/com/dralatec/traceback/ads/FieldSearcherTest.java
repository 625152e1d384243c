/*
 * Tests FieldSearcher.findObjectField walking object fields by reflection. Each object's declared
 * fields are checked for one with the given name, no deeper than the given depth. A chain from
 * Root to Middle to Leaf, with a link from Leaf back to Root, checks that the search still ends,
 * even with depth 100.
 */
package com.dralatec.traceback.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dralatec.traceback.FieldGetter;
import com.dralatec.traceback.ObjectField;
import com.dralatec.traceback.ObjectFieldChecker;

import org.junit.Test;

public class FieldSearcherTest {

    static final class Root { Middle middle = new Middle(); int count = 1; }
    static final class Middle { Leaf leaf = new Leaf(); }
    static final class Leaf { String target = "found"; Root back; }

    private static final FieldGetter DECLARED = o -> o.getClass().getDeclaredFields();

    private static ObjectField<String> search(Object root, String name, int depth) {
        ObjectFieldChecker named = f -> f.isField() && f.getField().getName().equals(name);
        return new FieldSearcher().findObjectField(root, named, DECLARED, null, depth, true);
    }

    @Test
    public void findsAFieldAsDeepAsAllowedThroughCycles() {
        Root root = new Root();
        root.middle.leaf.back = root;

        // Depth 2 reaches target two links below root, through middle and leaf. The search below
        // with depth 1 stops at middle and finds nothing.
        ObjectField<String> found = search(root, "target", 2);
        assertEquals("found", found.getValue());
        assertEquals("leaf", found.getParent().getField().getName());
        assertEquals("middle", found.getParent().getParent().getField().getName());
        assertNull(found.getParent().getParent().getParent());
        // setValue writes through to the real object, as the next assertion reads it back from
        // root.
        found.setValue("changed");
        assertEquals("changed", root.middle.leaf.target);

        assertNull(search(root, "target", 1));
        assertNull(search(root, "absent", 100));
    }
}
