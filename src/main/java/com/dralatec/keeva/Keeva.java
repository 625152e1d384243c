package com.dralatec.keeva;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Key-value store kept in the SharedPreferences file named storageName. Only the non-encrypted
 * calls exist, and they do not use storageKey, the key of encrypted entries. A query
 * matches the keys that start with it.
 */
public class Keeva {

    private static final String TAG = "Keeva";

    private final SharedPreferences preferences;

    public Keeva(Context context, String storageName, String storageKey) {
        this.preferences = context.getSharedPreferences(storageName, Context.MODE_PRIVATE);
    }

    public String getForNonEncryptedKey(String key) {
        return preferences.getString(key, null);
    }

    public void putForNonEncryptedKey(String key, String value) {
        if (KeevaConfig.logDebug) {
            Log.d(TAG, "put " + key);
        }
        preferences.edit().putString(key, value).apply();
    }

    public void removeForNonEncryptedKey(String key) {
        preferences.edit().remove(key).apply();
    }

    public HashMap<String, String> getForNonEncryptedQuery(String query) {
        return getForNonEncryptedQuery(query, -1);
    }

    /**
     * Returns the entries whose key starts with query, in key order, at most limit of them; a
     * negative limit means all.
     */
    public HashMap<String, String> getForNonEncryptedQuery(String query, int limit) {
        HashMap<String, String> result = new HashMap<String, String>();
        for (Map.Entry<String, String> entry : matching(query).entrySet()) {
            if (limit >= 0 && result.size() >= limit) {
                break;
            }
            result.put(entry.getKey(), entry.getValue());
        }
        return result;
    }

    public int countForNonEncryptedQuery(String query) {
        return matching(query).size();
    }

    private TreeMap<String, String> matching(String query) {
        TreeMap<String, String> found = new TreeMap<String, String>();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            if (entry.getValue() instanceof String && (query == null || entry.getKey().startsWith(query))) {
                found.put(entry.getKey(), (String) entry.getValue());
            }
        }
        return found;
    }
}
