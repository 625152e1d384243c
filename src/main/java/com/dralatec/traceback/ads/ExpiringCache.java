package com.dralatec.traceback.ads;

import android.content.Context;

import com.dralatec.traceback.LogUtils;
import com.dralatec.traceback.i.JsonStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Cache of JSON entries that expire a fixed time after their timestamp.
 */
public final class ExpiringCache {

    /** Xor key */
    private static long xorKey;

    /** Encrypted characters */
    private static char[] keyChars;

    /** Key for the field names decoded while refreshing an entry */
    private static long refreshCipherKey = 4373380464874087498L;

    /** Key for the field names decoded while loading entries */
    private static long loadMaskKey = -1360727837947011606L;

    /**
     * Entries expire this long after their timestamp.
     */
    static final long expiryMillis;

    /** Device lookups: installed packages and their first install times */
    DeviceMonitor storage;

    /** The key-value store for cached entries */
    ListenerRegistry database;

    /**
     * Cache initialization.
     *
     * @param context  an Android context object
     */
    public ExpiringCache(Context context) {
        storage = new DeviceMonitor(context);
        database = new ListenerRegistry(context,
            decode('\0', 0, 30).intern(),
            decode('\0', 30, 29).intern());
    }

    /**
     * @return  the current device storage instance
     */
    public final DeviceMonitor getStorage() {
        return storage;
    }

    /**
     * Cache a JSON entry under the given name, with an expiry relative to the given timestamp.
     *
     * @param url  entry name, appended to the key prefix
     * @param firstInstallTime  entry timestamp
     * @param data  JSON object to cache; a copy is stored
     */
    public final void store(String url, long firstInstallTime, JSONObject data) {
        data = JsonStore.copyJSON(data, true);
        try {
            data.put(decode('\0', 59, 9).intern(), firstInstallTime + expiryMillis);
            data.put(decode('\0', 68, 3).intern(), firstInstallTime);
            data.put(decode('\0', 71, 4).intern(), false);
        } catch (JSONException exc) {
            LogUtils.LogError(decode('\0', 75, 24).intern(),
                decode('\ue273', 99, 38).intern() + exc.getLocalizedMessage());
        }
        database.putValue(decode('\0', 188, 19).intern() + url, data.toString());
    }

    /**
     * A callback with a map of cached JSON objects.
     */
    public interface LoadCallback {
        /**
         * Callback method, called with the loaded JSON objects.
         *
         * @param entries  cached objects, indexed by package name
         */
        void onLoaded(Map<String, JSONObject> entries);
    }

    /**
     * Load the entries of installed packages from cache, removing them and all expired entries
     * from the database.
     *
     * @param callback  value callback
     */
    public final void load(final LoadCallback callback) {
        database.getAllAsync(decode('\0', 188, 19).intern() + decode('\u65c6', 137, 1).intern(),
            new ListenerRegistry.MapCallback() {
                @Override
                public void onResult(final HashMap<String, String> map) {
                    final Map<String, JSONObject> result = new HashMap<String, JSONObject>();
                    final List<String> packages = new ArrayList<String>();
                    for (String key : map.keySet()) {
                        packages.add(key.substring(
                            decode('\0', 188, 19).intern().length()));
                    }
                    storage.filterInstalled(packages,
                        new DeviceMonitor.PackageNamesCallback() {
                            @Override
                            public void onNamesFiltered(List<String> names) {
                                for (String name : names) {
                                    final String value = map.get(keyFor(name));
                                    final long firstInstallTime =
                                        storage.getFirstInstallTime(name);
                                    try {
                                        final JSONObject blob = new JSONObject(value);
                                        if (firstInstallTime > 0) {
                                            blob.put(unmask("").intern(),
                                                firstInstallTime -
                                                    (blob.getLong(unmask("").intern()) -
                                                        expiryMillis));
                                        } else {
                                            blob.put(unmask("").intern(),
                                                System.currentTimeMillis() -
                                                    (blob.getLong(unmask("").intern()) -
                                                        expiryMillis));
                                        }
                                        blob.put(unmask("").intern(),
                                            storage.getFirstInstallTime(name));
                                        result.put(name, blob);
                                    } catch (JSONException exc) {
                                        LogUtils.LogError(unmask("").intern(),
                                            unmask("").intern() + exc.getLocalizedMessage());
                                    }
                                    database.removeValueAsync(keyFor(name));
                                }
                                for (String key : expiredKeys(map)) {
                                    database.removeValueAsync(key);
                                }
                                callback.onLoaded(result);
                            }
                        });
                }
            });
    }

    /**
     * Set a new timestamp on a cached entry and remove one of its fields.
     *
     * @param url  entry name, appended to the key prefix
     * @param timestamp  new timestamp
     */
    public final void refresh(String url, final long timestamp) {
        final String key = decode('\0', 188, 19).intern() + url;
        database.getValueAsync(key, new ListenerRegistry.StringCallback() {
            @Override
            public void onResult(final String value) {
                if (value == null) {
                    return;
                }
                try {
                    final JSONObject json = new JSONObject(value);
                    json.put(decipher("").intern(), timestamp);
                    json.remove(decipher("").intern());
                    database.putValueAsync(key, json.toString());
                } catch (JSONException ignore) {
                    // Malformed entries are left unchanged.
                }
            }
        });
    }

    /**
     * Given a package name, return the corresponding key it has in this database.
     *
     * @param packageName  the package name
     * @return  the cache key for the entry
     */
    public static String keyFor(final String packageName) {
        return decode('\0', 188, 19).intern() + packageName;
    }

    /**
     * Given a key-indexed view of cached entries, return only those with an expired
     * timestamp, which are to be evicted from the database.
     *
     * @param keyedMetadata  a key-indexed view of cached entries
     * @return  a list of keys corresponding to entries with an expired timestamp
     */
    static List<String> expiredKeys(final Map<String, String> keyedMetadata) {
        final List<String> result = new ArrayList<String>();
        for (String key : keyedMetadata.keySet()) {
            try {
                final JSONObject blob = new JSONObject(keyedMetadata.get(key));
                if (System.currentTimeMillis() > blob.optLong(decode('\0', 59, 9).intern())) {
                    result.add(key);
                }
            } catch (JSONException exc) {
                LogUtils.LogError(decode('\0', 75, 24).intern(),
                    decode('\0', 138, 50).intern() + exc.getLocalizedMessage());
            }
        }
        return result;
    }

    /** Scrambled strings decoder function */
    static String decode(char keyChar, int start, int length) {
        final char[] result = new char[length];
        for (int idx = 0; idx < result.length; idx++ ) {
            char ord = (char)((int)keyChars[start + idx] ^ idx * xorKey ^ keyChar);
            result[idx] = ord;
        }
        return new String(result);
    }

    /** Decodes field names used when refreshing an entry; the first four chars are the seed */
    private static String decipher(String value) {
        char[] chars = value != null ? value.toCharArray() : null;
        char[] decoded = CharCipher.apply(refreshCipherKey, chars);
        for (int idx = 4; idx < decoded.length; idx++) {
            decoded[idx] = (char) (decoded[idx] ^ decoded[idx % 4] ^ (idx - 4) * refreshCipherKey);
        }
        return new String(decoded, 4, decoded.length - 4);
    }

    /** Decodes field names used when loading entries; the first char is the seed */
    private static String unmask(String value) {
        char[] chars = value != null ? value.toCharArray() : null;
        char seed = chars[0];
        char[] decoded = new char[chars.length - 1];
        for (int idx = 1; idx < chars.length; idx++) {
            decoded[idx - 1] = (char) (chars[idx] ^ idx * seed ^ loadMaskKey);
        }
        return new String(decoded);
    }

    /** Scrambled strings keys */
    static void initKeys() {
        keyChars = new char[] { };
        xorKey = 2298978626227626116L;
    }

    // Assemble the cache constants.
    static {
        initKeys();
        expiryMillis = TimeUnit.DAYS.toMillis(30);
    }
}
