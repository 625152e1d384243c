/*
 * Reads one category entry from a JSON object, with every key string produced by decipher when the
 * object is built. The name comes from the caller's cat argument, and the label, active flag,
 * alias strings, item entries, flag settings and service calls come from the JSON. Lists and maps
 * are filled through JsonStore helpers with small reader callbacks, and each field falls back to
 * an empty collection, so none of the four collection getters returns null. The parent argument is
 * not stored and is only passed to each ServiceCall.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.i.JsonStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Configuration entry parsed from a JSON object.
 */
public final class CategoryConfig {

    /**
     * The same constant is both the mask passed to CharShuffle and a factor in the XOR step, so
     * every key read in the constructor depends on it.
     */
    private static long seed = -4383554531443706943L;

    private String name;
    private String label;
    private boolean active;
    private List<String> aliases;
    private List<ItemConfig> entries;
    private Map<String, FlagSetting> flags;
    private Map<String, ServiceCall> variants;

    @SuppressWarnings("unchecked")
    public CategoryConfig(String parent, String cat, JSONObject obj) {
        // The name is taken from the caller rather than from obj.
        this.name = StringInterner.intern(cat);
        this.label = StringInterner.intern(obj.optString(decipher("").intern()));
        this.active = obj.optBoolean(decipher("").intern());

        // Each alias element is read with optString and interned before it is stored.
        List<String> al = JsonStore.collectList(
                obj.optJSONArray(decipher("").intern()),
                new JsonStore.ItemReader() {
                    @Override
                    public Object readItem(JSONArray a, int i) {
                        return StringInterner.intern(a.optString(i));
                    }
                });
        // When collectList yields null, an empty list is used so callers can iterate without null
        // checks.
        this.aliases = al != null ? al : new ArrayList<String>();

        // Each array element becomes an ItemConfig built from the object at that index.
        List<ItemConfig> el = JsonStore.collectList(
                obj.optJSONArray(decipher("").intern()),
                new JsonStore.ItemReader() {
                    @Override
                    public Object readItem(JSONArray a, int i) {
                        return new ItemConfig(a.optJSONObject(i));
                    }
                });
        this.entries = el != null ? el : new ArrayList<ItemConfig>();

        // Flag settings stay keyed by their JSON property names.
        Map<String, FlagSetting> f = JsonStore.toMap(
                obj.optJSONObject(decipher("").intern()),
                new JsonStore.ValueReader<FlagSetting>() {
                    @Override
                    public FlagSetting readValue(JSONObject o, String k) {
                        return new FlagSetting(o.optJSONObject(k));
                    }
                });
        this.flags = f != null ? f : new HashMap<String, FlagSetting>();

        Map<String, ServiceCall> v = JsonStore.toMap(
                obj.optJSONObject(decipher("").intern()),
                new JsonStore.ValueReader<ServiceCall>() {
                    @Override
                    public ServiceCall readValue(JSONObject o, String k) {
                        // Each ServiceCall receives the unstored parent value and its own property
                        // key.
                        return new ServiceCall(parent, k, o.optJSONObject(k));
                    }
                });
        this.variants = v != null ? v : new HashMap<String, ServiceCall>();
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public boolean isActive() {
        return active;
    }

    /**
     * Getters hand out the stored collections themselves, so a caller's changes alter this config.
     */
    public List<String> getAliases() {
        return aliases;
    }

    public Map<String, ServiceCall> getVariants() {
        return variants;
    }

    public List<ItemConfig> getEntries() {
        return entries;
    }

    public Map<String, FlagSetting> getFlags() {
        return flags;
    }

    // Unshuffles the chars, then XORs each one past the 4-char key with the key and the seed.
    private static String decipher(String raw) {
        char[] buf = raw != null ? raw.toCharArray() : null;
        buf = CharShuffle.shuffleChars(seed, buf);
        // Loop variable i starts at 4 because positions 0 to 3 hold the key characters. For
        // example, position 5 is XORed with buf[1] and with one times the seed, truncated to 16
        // bits.
        for (int i = 4; i < buf.length; i++) {
            buf[i] = (char) (buf[i] ^ buf[i % 4] ^ (i - 4) * seed);
        }
        // The four key characters are dropped, so the result is four characters shorter than the
        // input.
        return new String(buf, 4, buf.length - 4);
    }
}
