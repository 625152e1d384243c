/*
 * Checks JsonStore's copy and merge helpers on small JSONObjects, including their option to drop
 * the VIRTUAL_APP_FIELD key.
 */
package com.dralatec.traceback.i;

import static com.dralatec.traceback.i.DralatecTraceback.VIRTUAL_APP_FIELD;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonStoreTest {

    @Test
    public void copyIsEqualButSeparateAndCanDropTheVirtualAppField() throws Exception {
        JSONObject original = new JSONObject().put("a", 1).put(VIRTUAL_APP_FIELD, "v")
                .put("nested", new JSONObject().put("b", 2));
        // copy gives a deep copy: changing a top-level value and a value inside the nested object
        // of the copy leaves both original values as they were.
        JSONObject copy = JsonStore.copy(original);
        assertNotSame(original, copy);
        assertEquals(original.toString(), copy.toString());
        copy.put("a", 9);
        copy.getJSONObject("nested").put("b", 3);
        assertEquals(1, original.getInt("a"));
        assertEquals(2, original.getJSONObject("nested").getInt("b"));

        // With true the copy lacks the field while the original keeps it; with false the field's
        // value "v" is carried over.
        JSONObject stripped = JsonStore.copyJSON(original, true);
        assertFalse(stripped.has(VIRTUAL_APP_FIELD));
        assertEquals(1, stripped.getInt("a"));
        assertEquals("v", JsonStore.copyJSON(original, false).getString(VIRTUAL_APP_FIELD));
        assertTrue(original.has(VIRTUAL_APP_FIELD));
    }

    @Test
    public void mergePutsSourceKeysIntoDestinationAndSourceWins() throws Exception {
        JSONObject src = new JSONObject().put("b", 3).put("c", 4).put(VIRTUAL_APP_FIELD, "v");
        JSONObject dest = new JSONObject().put("a", 1).put("b", 2);
        assertSame(dest, JsonStore.merge(dest, src));
        // merge writes into dest and returns it: b goes from 2 to 3 because src wins, c and the
        // field are added, and the expected string relies on keys keeping insertion order.
        assertEquals("{\"a\":1,\"b\":3,\"c\":4,\"" + VIRTUAL_APP_FIELD + "\":\"v\"}", dest.toString());

        JSONObject strippedDest = new JSONObject().put("a", 1).put(VIRTUAL_APP_FIELD, "old");
        JsonStore.mergeAndStrip(strippedDest, src, true);
        // Stripping removes the field from the result even though both dest ("old") and src ("v")
        // held it.
        assertEquals("{\"a\":1,\"b\":3,\"c\":4}", strippedDest.toString());

        JSONObject untouched = new JSONObject().put("a", 1);
        // A null source changes nothing and still returns dest itself.
        assertSame(untouched, JsonStore.merge(untouched, null));
        assertEquals("{\"a\":1}", untouched.toString());
    }
}
