/*
 * Wraps a JSON configuration string. The constructor parses it and reads five string fields right
 * away, while the event settings, analytics settings, categories and tags are each built on their
 * first request and then cached in their field. Every JSON key is built by decipher from the
 * static table. The event settings become a root Scope under the scope given to the constructor,
 * and each of its values is parsed as a script expression.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.i.JsonStore;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lazily parsed view of a JSON configuration object.
 */
public final class ScriptConfig {

    /**
     * The static decipher reads both fields: tokens holds the runs it decodes, and seed is folded
     * into each char by the char's index.
     */
    private static char[] tokens = {};
    private static long seed = 6242172249351614271L;

    private String title;
    private String subtitle;
    private String code;
    private String label;
    private String hint;
    private JSONObject json;
    private Scope eventSettings;
    private Credential analyticsSettings;
    private Map<String, CategoryConfig> categories;
    private List<String> tags;
    private Scope parent;

    public ScriptConfig(String jsonStr, Scope parentScope) {
        try {
            json = new JSONObject(jsonStr);
            parent = parentScope;

            // optString gives an empty string for a missing key, so one of these fields stays null
            // only when an exception comes before its line.
            title = json.optString(decipher('\0', 0, 4).intern());
            subtitle = json.optString(decipher('\ud24d', 4, 11).intern());
            code = json.optString(decipher('\0', 15, 7).intern());
            label = json.optString(decipher('\uf117', 22, 6).intern());
            hint = json.optString(decipher('\u6abb', 28, 6).intern());
        } catch (Throwable ex) {
            // If parsing fails, json is still null, and an empty object keeps the lazy getters
            // working. A failure after parsing keeps the object that was already read.
            if (json == null) {
                json = new JSONObject();
            }
            // title may still be null here when the failure came before it was read.
            ScriptLog.error(title, decipher('\ue827', 34, 31).intern(), ex);
        }
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    public String getHint() {
        return hint;
    }

    public Scope getEventSettings() {
        if (eventSettings != null) {
            return eventSettings;
        }

        final ScriptConfig self = this;
        JsonStore.ValueReader<Object> valReader = new JsonStore.ValueReader<Object>() {

            // This seed shadows the outer static seed inside this reader only.
            private static long seed = 5118508694325990023L;

            // local decipher for readValue
            private String decipher(String str) {
                char[] chars = str != null ? str.toCharArray() : null;
                char[] shuffled = CharShuffle.shuffleChars(seed, chars);
                // From index 4 on, each char is XORed with one of the first four chars (iu % 4)
                // and with (iu - 4) * seed, and the cast cuts the long result to 16 bits.
                for (int iu = 4; iu < shuffled.length; iu++) {
                    shuffled[iu] = (char) (shuffled[iu] ^ shuffled[iu % 4] ^ (iu - 4) * seed);
                }
                // The first four chars only act as the key, so they are dropped from the result.
                return new String(shuffled, 4, shuffled.length - 4);
            }

            @Override
            public Object readValue(JSONObject obj, String key) {
                try {
                    String expr = self.title;
                    String valStr = obj.optString(key);
                    // The config's title is used as the expression's name, and the value's raw
                    // text is passed for both text arguments.
                    List<Token> toks = Tokenizer.tokenize(expr, valStr, valStr);
                    ExpressionParser p = new ExpressionParser(expr, valStr);
                    return p.parseExpression(toks);
                } catch (Throwable ex) {
                    ScriptLog.error(self.title, decipher("").intern() + key
                            + decipher("").intern() + obj.optString(key), ex);
                }
                // After logging the key and its raw text, a value that fails to parse is read as
                // null.
                return null;
            }
        };

        // root is true, so a define made here keeps the name in this scope instead of passing it
        // up to parent, while a lookup still falls through to parent.
        Scope cs = new Scope(JsonStore.toMap(
                json.optJSONObject(decipher('\0', 65, 6).intern()),
                valReader), parent, true);
        // The scope is cached before the names are added, so every later call returns this same
        // instance.
        eventSettings = cs;

        // The strings of this array are declared with no value, so holds() reports them, and a
        // define in a non-root child scope passes them up to here.
        cs.addNames(JsonStore.collectList(
                json.optJSONArray(decipher('\0', 71, 7).intern()),
                new JsonStore.ItemReader() {
                    @Override
                    public Object readItem(JSONArray arr, int i) {
                        return StringInterner.intern(arr.optString(i));
                    }
                }));
        return eventSettings;
    }

    public Credential getAnalyticsSettings() {
        if (analyticsSettings == null)
            analyticsSettings = new Credential(json.optJSONObject(decipher('\0', 78, 9).intern()));

        return analyticsSettings;
    }

    public Map<String, CategoryConfig> getCategories() {
        if (categories == null) {
            final ScriptConfig self = this;
            JsonStore.ValueReader<CategoryConfig> catReader = new JsonStore.ValueReader<CategoryConfig>() {
                @Override
                public CategoryConfig readValue(JSONObject o, String k) {
                    // Each category gets this config's title, its own key and its sub-object.
                    return new CategoryConfig(self.title, k, o.optJSONObject(k));
                }
            };
            categories = JsonStore.toMap(
                    json.optJSONObject(decipher('\0', 87, 9).intern()),
                    catReader);
        }
        return categories;
    }

    public List<String> getTags() {
        if (tags == null) {
            JsonStore.ItemReader strReader = new JsonStore.ItemReader() {
                @Override
                public Object readItem(JSONArray a, int i) {
                    return StringInterner.intern(a.optString(i));
                }
            };
            tags = JsonStore.collectList(
                    json.optJSONArray(decipher('\u88a9', 96, 8).intern()),
                    strReader);
        }
        return tags;
    }

    // Decodes a run of the token table with the given key.
    private static String decipher(char key, int offset, int length) {
        // Char i is tokens[offset + i] XOR i * seed XOR key, cut to 16 bits, so offset and length
        // choose which run is read.
        char[] buf = new char[length];
        for (int i = 0; i < length; i++) {
            buf[i] = (char) (tokens[offset + i] ^ i * seed ^ key);
        }
        return new String(buf);
    }
}
