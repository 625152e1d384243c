/*
 * Represents a map literal in an expression tree. It stores string keys mapped to child nodes,
 * evaluates to a JSONObject built from the fully resolved child values, and writes itself as text
 * by walking the same keys. The constructor copies the caller's map into its own HashMap and
 * passes each key through StringInterner.intern, so later changes to the caller's map do not reach
 * this node. Equality and hashing rest only on that copied map.
 */
package com.dralatec.traceback.ads;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class MapNode extends Node {
    // Values mixed into every character by decode(String, char, String, String, int)
    private static final long KEY = -4985614283286108114L;
    private static char keyChar;
    private static int keyInt;

    /**
     * Iteration follows HashMap order, so neither the JSON build nor toString keeps insertion
     * order.
     */
    private Map<String, Node> entries = new HashMap<String, Node>();

    public MapNode(Map<String, Node> entries, Parser context) {
        super(context);
        for(String key : entries.keySet()) {
            this.entries.put(StringInterner.intern(key), entries.get(key));
        }
    }

    @Override
    public final Value evaluate(Scope scope, AdsConnectorListener context) {
        // A new object is made on every call, so each evaluation returns an independent result.
        JSONObject obj = new JSONObject();
        for(String key : entries.keySet()) {
            // Uses resolve rather than evaluate, so a child whose value wraps another node is
            // followed until a plain value comes out.
            Value obtained = entries.get(key).resolve(scope, context);
            try {
                obj.put(key, obtained.getValue());
            } catch(JSONException e) {
                ScriptLog.error(context.getTag(), 
                        decode("", '\0', "", "", -1670463031).intern() + this.describe(),
                        e);
            }
        }

        return new Value(obj);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(decode("", '\uf3ff', "", "", 1667233345).intern());
        boolean first = true;
        // The first flag puts the separator only between entries, so an empty map yields just the
        // opening and closing text.
        for(String key : this.entries.keySet()) {
            if(!first) {
                sb.append(decode("", '\u3785', "", "", 0).intern());
            }
            sb.append(decode("", '\uf196', "", "", -886879083).intern());
            sb.append(key);
            sb.append(decode("", '\u8ec1', "", "", 0).intern());
            sb.append(this.entries.get(key));
            first = false;
        }
        sb.append(decode("", '\u0f51', "", "", 696239969).intern());
        return sb.toString();
    }

    @Override
    public final boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if(o == null || getClass() != o.getClass()) {
            return false;
        }

        MapNode mapNode = (MapNode)o;
        if(entries != null
                ? !entries.equals(mapNode.entries)
                : mapNode.entries != null) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return entries != null ? entries.hashCode() : 0;
    }

    // The state and key arrays are advanced per character and XORed into the data.
    private static String decode(String data, char seed, String key, String state, int shift) {
        char[] stateChars = state != null ? state.toCharArray() : null;
        char[] keyChars = key != null ? key.toCharArray() : null;
        char[] dataChars = data != null ? data.toCharArray() : null;
        char[] stateCopy = stateChars.clone();
        char[] keyCopy = keyChars.clone();
        // The seed and shift change only the cloned arrays, so the arrays made from state and key
        // stay as they were.
        stateCopy[0] = (char)(seed ^ stateCopy[0]);
        keyCopy[2] += (char)shift;
        int length = dataChars.length;
        char[] result = new char[length];
        // KeyStream.next advances the state for position i before slot (i + 3) % 4 is XORed in, so
        // the output has the same length as the input.
        for(int i = 0; i < length; i++) {
            KeyStream.next(stateCopy, keyCopy, i);
            result[i] = (char)(int)(dataChars[i] ^ stateCopy[(i + 3) % 4] ^ KEY ^ keyInt ^ keyChar);
        }
        return new String(result);
    }
}
