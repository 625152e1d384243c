/*
 * Provides static JSON helpers: copies made by serializing and reparsing, shallow key-by-key
 * merges, in-place truncation of long strings at any nesting depth, conversion of objects and
 * arrays into maps and lists through reader callbacks, regex and key lookups, and a four-field
 * record builder. Log tags, record keys and the truncation suffix come from decodeText, which
 * reads four static fields declared at the end of the class; no other state is shared between
 * calls.
 */
package com.dralatec.traceback.i;

import com.dralatec.traceback.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON helpers: copying, merging, string truncation and conversion to lists and maps.
 */
public final class JsonStore {

    public static JSONObject copy(JSONObject obj) {
        JSONObject copyJSON = copyJSON(obj, false);
        return copyJSON;
    }

    /**
     * Reparsing the serialized text makes nested objects and arrays new instances, so later edits
     * to the copy never reach obj. A null obj or a parse failure yields a new empty object, not
     * null, and the virtual-app key is removed only from the copy.
     */
    public static JSONObject copyJSON(JSONObject obj, boolean filterVirtualAppField) {
        if (obj != null) {
            try {
                JSONObject copyObj = new JSONObject(new String(obj.toString()));
                if (filterVirtualAppField) {
                    copyObj.remove(DralatecTraceback.VIRTUAL_APP_FIELD);
                }
                return copyObj;
            } catch (JSONException e) {
                // fall back to an empty object
            }
        }

        return new JSONObject();
    }

    /**
     * Same as mergeAndStrip without removing any key; dest is changed and returned.
     */
    public static JSONObject merge(JSONObject dest, JSONObject src) {
        dest = JsonStore.mergeAndStrip(dest, src, false);
        return dest;
    }

    /**
     * Each top-level key of src overwrites dest's value under that key, and nested values are put
     * by reference, not merged: dest {a:1,b:2} with src {b:3} becomes {a:1,b:3}. A key that fails
     * to put is logged and skipped so the rest still merge. Stripping runs after the loop, so it
     * also removes a field dest already had, but a null src skips it.
     */
    public static JSONObject mergeAndStrip(JSONObject dest, JSONObject src, boolean stripVirtualApp) {
        if (src != null) {
            Iterator<String> keys = src.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                try {
                    dest.put(key, src.get(key));
                } catch (JSONException e) {
                    LogUtils.LogError(decodeText(null, 127, null, "").intern(),
                            decodeText(null, 127, null, "").intern(), e);
                }
            }
            if (stripVirtualApp) {
                dest.remove(DralatecTraceback.VIRTUAL_APP_FIELD);
            }
        }
        return dest;
    }

    /**
     * Items are taken as they are, not converted to text, so an array of numbers yields a list of
     * Number objects.
     */
    public static List<String> getStringList(JSONObject obj, String name, List<String> defaultValue) {
        final JSONArray array = obj.optJSONArray(name);
        if (array == null) {
            return defaultValue;
        }
        List ret = collectList(array, new OptItemReader());
        return ret;
    }

    /**
     * Recurses through nested objects and arrays via truncateValue, changing them in place. With
     * maxLength 3, "abcdef" becomes "abc" plus a suffix from decodeText.
     */
    public static void truncateStrings(JSONObject obj, int maxLength) {
        try {
            // names() is null for an object with no keys.
            JSONArray keys = obj.names();
            if ((keys == null)) {
                return;
            }
            // keys is a snapshot taken first, so removing or replacing entries during the loop
            // does not disturb it.
            for (int i = 0; i < keys.length(); i = (i + 1)) {
                String key = keys.optString(i);
                Object value = obj.opt(key);
                String truncatedValue = truncateValue(value, maxLength);
                if (truncatedValue != null) {
                    // empty strings are removed from the object
                    truncatedValue = (truncatedValue.equals("") ? null : truncatedValue);

                    obj.put(key, truncatedValue);
                }
            }
        } catch (JSONException e) {
            // A failure at any depth ends the whole pass there, and values already handled stay
            // truncated.
            LogUtils.LogError(decodeText(null, 127, null, "").intern(),
                    decodeText(null, 127, null, "").intern(), e);
        }
    }

    /**
     * Unlike truncateStrings, an empty string item is put back as "" and stays in the array.
     */
    private static void truncateArray(JSONArray array, int maxLength)
            throws JSONException {
        for (int i = 0; i < array.length(); i = (i + 1)) {
            Object obj = array.opt(i);

            String truncatedValue = truncateValue(obj, maxLength);
            // Null means the item was not a string, either a container already truncated or a
            // scalar left as is.
            if (truncatedValue == null) {
                continue;
            }
            array.put(i, truncatedValue);
        }
    }

    /**
     * Truncates nested containers in place; for a string returns the (possibly shortened) value,
     * otherwise null.
     */
    private static String truncateValue(Object obj, int maxLength)
            throws JSONException {
        if ((obj instanceof JSONObject)) {
            JsonStore.truncateStrings((JSONObject) obj, maxLength);
        } else if ((obj instanceof JSONArray)) {
            JsonStore.truncateArray((JSONArray) obj, maxLength);
        } else if (obj instanceof String) {
            String str = (String) obj;
            // Length is counted in UTF-16 chars, and a negative maxLength makes substring throw.
            if (str.length() > maxLength) {
                return str.substring(0, maxLength) + decodeText(null, 127, null, "").intern();
            }
            // Strings at or under the limit come back unchanged, letting truncateStrings see empty
            // ones.
            return str;
        }
        return null;
    }

    /**
     * Returns null for a null src; a missing value maps to null.
     */
    public static Map<String, String> toStringMap(JSONObject src) {
        Map<String, String> ret = toMap(src, new ValueReader<String>() {
            @Override
            public String readValue(JSONObject source, String key) {
                return source.optString(key, null);
            }
        });
        return ret;
    }

    /**
     * The map is a new HashMap, so its order need not follow src; a null src gives null, not an
     * empty map.
     */
    public static <T> Map<String, T> toMap(JSONObject src, ValueReader<T> reader) {
        if (src != null) {
            Map<String, T> ret = new HashMap<String, T>();

            for (Iterator<String> keys = src.keys(); keys.hasNext(); ) {
                String key = keys.next();
                ret.put(key, reader.readValue(src, key));
            }

            return ret;
        }
        return null;
    }

    /**
     * Items the reader returns null for are dropped, so the list can be shorter than the array and
     * its indexes need not match. A null array gives null.
     */
    public static <T> List<T> collectList(JSONArray array, ItemReader<T> reader) {
        if ((array != null) ) {
            List<T> ret = new ArrayList<T>();
            for (int i = 0; i < array.length(); i = (i + 1)) {
                T value = reader.readItem(array, i);
                if (value != null) {
                    ret.add(value);
                }
            }
            return ret;
        }
        return null;
    }

    /**
     * T is not checked, so a wrong element type shows up only as a ClassCastException where the
     * caller reads an element.
     */
    public static <T> List<T> toList(JSONArray array) {
        List ret = collectList(array, new OptItemReader());
        return ret;
    }

    /**
     * String.matches must match the whole of s: "app.log" matches ".*\\.log" but not "log". The
     * first match returns true, and an invalid pattern throws PatternSyntaxException.
     */
    public static boolean matchesAny(String s, JSONArray regexes) {
        if (((s == null))) {
            return false;
        }

        if (regexes != null) {
            for (int i = 0; i < regexes.length(); i = (i + 1)) {
                String regex = regexes.optString(i);
                if ((s.matches(regex))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Keys are tried in array order; has is true even for a key holding JSON null.
     */
    public static String firstExistingKey(JSONObject json, JSONArray	keys) {
        if (json == null) {
            return null;
        }
        if (keys == null) {
            return null;
        }

        for (int i = 0; i < keys.length(); i++) {
            String key = keys.optString(i);

            if (json.has(key)) {
                return key;
            }
        }
        return null;
    }

    public static JSONObject createRecord(int impressions, int downloadInstalls, long startTime, long endTime){
        JSONObject rec = new JSONObject();

        try {
            // Any startTime of -1 or lower sets all four fields to -1 and ignores the other
            // arguments, so startTime -1 with impressions 5 still gives four -1 values; zero
            // counts as a valid start.
            if (startTime > -1L) {
                rec.put(decodeText(null, 127, null, "").intern(), impressions);
                rec.put(decodeText(null, 127, null, "").intern(), downloadInstalls);
                rec.put(decodeText(null, 127, null, "").intern(), startTime);
                rec.put(decodeText(null, 127, null, "").intern(), endTime);
            } else {
                rec.put(decodeText(null, 127, null, "").intern(), -1);
                rec.put(decodeText(null, 127, null, "").intern(), -1);
                rec.put(decodeText(null, 127, null, "").intern(), -1);
                rec.put(decodeText(null, 127, null, "").intern(), -1);
            }
        } catch (JSONException e) {
            // The partly filled record is still returned.
            LogUtils.LogError(decodeText(null, 127, null, "").intern(),
                    decodeText(null, 127, null, "").intern(), e);
        }

        return rec;
    }

    /**
     * Decodes an obfuscated string constant, reading the input characters in reverse order
     * and mapping each one through the character table.
     */
    private static String decodeText(String encodedChars,
                                     final int passedInfo,
                                     final int[] encodedText,
                                     String decodedText) {
        // useBytes is tested first, so it overrides useChars: the bytes of decodedText are used
        // with passedInfo added, else the chars of encodedChars with it subtracted, else
        // encodedText. Each branch reads its input back to front, looks every value up in charMap
        // and subtracts shift from the result.
        try {
            byte[] passedBytes = decodedText != null ? decodedText.getBytes("") : null;
            char[] encodedTextChunk = encodedChars != null ? encodedChars.toCharArray() : null;
            char[] map = charMap;
            int deltaShift = shift;
            if (!useBytes) {
                if (useChars) {
                    int length = encodedTextChunk.length;
                    char[] decodedTextChunks = new char[length];
                    for (int index = 0; index < length; index++) {
                        decodedTextChunks[index] =
                                (char) (map[encodedTextChunk[length - 1 - index] - passedInfo] - deltaShift);
                    }
                    return new String(decodedTextChunks);
                }
                int encodedTextChunkLength = encodedText.length;
                char[] decodedTextChunks = new char[encodedTextChunkLength];
                for (int index = 0; index < encodedTextChunkLength; index++) {
                    decodedTextChunks[index] =
                            (char) (map[encodedText[encodedTextChunkLength - 1 - index] - passedInfo] - deltaShift);
                }
                return new String(decodedTextChunks);
            }
            int length = passedBytes.length;
            char[] decodedTextChunks = new char[length];
            for (int index = 0; index < length; index++) {
                decodedTextChunks[index] =
                        (char) (map[passedBytes[length - 1 - index] + passedInfo] - deltaShift);
            }
            return new String(decodedTextChunks);
        } catch (Throwable e) {
            // The throw lets the method end without a return value; failures, checked ones
            // included, leave unwrapped.
            throw sneakyThrow(e);
        }
    }

    /** Rethrows any throwable, checked or not, without wrapping it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at run time, so thrown keeps its own type and callers need not
        // declare it.
        throw (T) thrown;
    }

    /**
     * Returning null from readItem leaves the item out of collectList's result.
     */
    public static interface ItemReader<T> {
        public T readItem(JSONArray source, int position);
    }

    /**
     * Whatever readValue returns, null included, is stored as the map value.
     */
    public static interface ValueReader<T> {
        public T readValue(JSONObject source, String key);
    }

    /** Reads array items as they are, without conversion. */
    static final class OptItemReader implements ItemReader {
        /**
         * opt returns the stored object, so JSON null entries arrive as JSONObject.NULL and are
         * kept rather than dropped.
         */
        @Override
        public final Object readItem(JSONArray source, int position) {
            return source.opt(position);
        }
    }

    /**
     * Read by decodeText on every call: shift is subtracted from each looked-up char, charMap is
     * the lookup table, and the two flags pick the input branch.
     */
    private static int shift = 55;
    private static char[] charMap = {};
    private static boolean useChars = true;
    private static boolean useBytes = true;
}
