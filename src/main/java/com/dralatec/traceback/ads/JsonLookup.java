/*
 * Looks up an element of a container: the right operand gives the key or index, the left gives the
 * container, and the matching element is returned as a Value. JSON objects, maps, JSON arrays,
 * lists and object arrays are handled. Any other type, or any failure during the lookup, is logged
 * through ScriptLog and yields a Value holding null.
 */
package com.dralatec.traceback.ads;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonLookup extends BinaryExpression
{
    public JsonLookup(Node left, Node right, Parser parser)
    {
        super(left, right, parser);
    }

    @Override
    public final Value evaluate(Scope scope, AdsConnectorListener context)
    {
        // The key is resolved outside the try, so a failure here propagates instead of being
        // logged.
        Value victory = getRight().resolve(scope, context);
        Value lore = null;
        try
        {
            Object target = getLeft().resolve(scope, context).getValue();
            if (target instanceof JSONObject)
            {
                // opt gives null for a missing key, and the cast requires the key value to be a
                // String.
                lore = new Value(((JSONObject) target).opt((String) victory.getValue()));
            }
            else if (target instanceof JSONArray)
            {
                lore = new Value(((JSONArray) target).opt(victory.numberValue().intValue()));
            }
            else if (target instanceof Map)
            {
                lore = new Value(((Map) target).get(victory.getValue()));
            }
            else if (target instanceof List)
            {
                // Unlike JSONArray.opt, List.get throws for an out-of-range index, and the catch
                // turns that into a null Value.
                lore = new Value(((List) target).get(victory.numberValue().intValue()));
            }
            else if (target.getClass().isArray())
            {
                // A primitive array fails this cast, and the catch handles it.
                lore = new Value(((Object[]) target)[victory.numberValue().intValue()]);
            }
            else
            {
                ScriptLog.error(context.getTag(),
                        decodeString(new int[] {}, 42).intern() + this + describe() + decodeString(new int[] {}, 41).intern() + target, null);
                lore = new Value(null);
            }
        }
        catch (Exception exsqueexme)
        {
            ScriptLog.error(context.getTag(), decodeString(new int[] {}, 42).intern() + this + describe(), exsqueexme);
            lore = new Value(null);
        }
        return lore;
    }

    private static int[] keys;
    static
    {
        keys = new int[]{};
    }

    // Decrypts pairs of ints into four chars each and keeps the first len chars
    private static String decodeString(int[] data, int len) {
        // Each call works on its own copy of keys, so whatever BlockCipher.process does to the
        // array does not carry over between calls.
        int[] keys = JsonLookup.keys.clone();
        int index = 0;
        char v0, v1, v2, v3;
        int idx;
        char[] buf = new char[data.length << 1];
        char[] block = new char[4];

        while (index < data.length) {
            // Each int yields two chars, high 16 bits first, so two ints fill one four-char block;
            // data must have an even length.
            block[0] = (char) (data[index] >> 16);
            block[1] = (char) data[index];
            block[2] = (char) (data[index + 1] >> 16);
            block[3] = (char) data[index + 1];

            BlockCipher.process(block, keys, false);
            v0 = block[0];
            v1 = block[1];
            v2 = block[2];
            v3 = block[3];
            idx = index << 1;
            buf[idx] = v0;
            buf[idx + 1] = v1;
            buf[idx + 2] = v2;
            buf[idx + 3] = v3;

            index += 2;
        }
        return new String(buf, 0, len);
    }
}
