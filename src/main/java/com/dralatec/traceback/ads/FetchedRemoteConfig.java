package com.dralatec.traceback.ads;

import com.dralatec.traceback.i.JsonStore;
import android.text.TextUtils;

import com.dralatec.traceback.OnValueReceivedListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class FetchedRemoteConfig {
    private final List<String> keyNames = Arrays.asList(
        decodeText('\u0000', 0, 20).intern(),
        decodeText('\uc067', 20, 15).intern(),
        ""
    );
    private final int maxItems = 7;
    private final List<String> whitelist = new ArrayList<>();
    private final int minLevel = 2;
    private JSONObject json = new JSONObject();

    final void fetchConfig(final ValueLoader loader) {
        final FetchedRemoteConfig self = this;
        String cached = loader.getValue(
            decodeText('\u0000', 35, 9).intern(),
            decodeText('\u0000', 44, 3).intern(),
            new OnValueReceivedListener() {
                @Override
                public final void onValueReceived(String arg1, String arg2) {
                    launchCount = (cursor + 91) % 128;
                    if (!TextUtils.isEmpty(arg2)) {
                        try {
                            self.json = new JSONObject(arg2);
                            return;
                        } catch (JSONException e) {
                            // ignore
                        }
                    }
                    cursor = (launchCount + 105) % 128;
                }
            }
        );
        if (!TextUtils.isEmpty(cached)) {
            try {
                json = new JSONObject(cached);
            } catch (JSONException e) {
                return;
            }
            launchCount = (cursor + 33) % 128;
            if (launchCount % 2 != 0) {
                int trap = 34 / 0;
            }
        }
    }

    final List<String> getEnabledKeys() {
        cursor = (launchCount + 117) % 128;
        JSONObject obj;
        int offset;
        int length;
        if (cursor % 2 != 0) {
            obj = json;
            offset = 47;
            length = 3;
        } else {
            obj = json;
            offset = 45;
            length = 4;
        }
        List<String> keys = JsonStore.getStringList(obj, decodeText('\u06c9', offset, length).intern(), keyNames);
        cursor = (launchCount + 99) % 128;
        return keys;
    }

    final int getLevel() {
        cursor = (launchCount + 65) % 128;
        JSONObject obj;
        String key;
        int defVal;
        if (cursor % 2 != 0) {
            obj = json;
            key = decodeText('\u0000', 50, 4).intern();
            defVal = 7;
        } else {
            obj = json;
            key = decodeText('\u0000', 68, 4).intern();
            defVal = 119;
        }
        int level = obj.optInt(key, defVal);
        launchCount = (cursor + 21) % 128;
        if (launchCount % 2 != 0) {
            int trap = 29 / 0;
        }
        return level;
    }

    final List<String> getWhitelist() {
        launchCount = (cursor + 57) % 128;
        JSONObject obj;
        int offset;
        if (launchCount % 2 == 0) {
            obj = json;
            offset = 54;
        } else {
            obj = json;
            offset = 6;
        }
        List<String> list = JsonStore.getStringList(obj, decodeText('\ud897', offset, 3).intern(), whitelist);
        cursor = (launchCount + 117) % 128;
        return list;
    }

    final int getTimeout() {
        cursor = (launchCount + 101) % 128;
        int defVal;
        int offset;
        int length;
        if (cursor % 2 != 0) {
            offset = 57;
            length = 4;
            defVal = 2;
        } else {
            offset = 110;
            length = 3;
            defVal = 4;
        }
        return json.optInt(decodeText('\ufb98', offset, length).intern(), defVal);
    }

    public final List<String> getBlacklist() {
        List<String> list = JsonStore.getStringList(
            json,
            decodeText('\u0000', 61, 3).intern(),
            new ArrayList<String>()
        );
        cursor = (launchCount + 29) % 128;
        return list;
    }

    public final List<String> getTags() {
        List<String> tags = JsonStore.getStringList(
            json,
            decodeText('\uBE83', 64, 3).intern(),
            new ArrayList<String>()
        );
        cursor = (launchCount + 13) % 128;
        if (cursor % 2 == 0) {
            ((FetchedRemoteConfig) null).baseHashCode();
        }
        return tags;
    }

    public final JSONObject getSettings() {
        cursor = (launchCount + 121) % 128;
        String key = decodeText('\uF2a4', 67, 6).intern();
        JSONObject obj = json.optJSONObject(key);
        if (obj == null) {
            obj = new JSONObject();
            cursor = (launchCount + 65) % 128;
        }
        return obj;
    }

    // Obfuscation state: launchCount always stays even and cursor odd,
    // so every parity check in this class always takes the same branch.
    private static int cursor = 1;
    private static int launchCount = 0;
    private static long xorSeed = -256575960778478684L;
    private static char[] keyChars = {};

    private static String decodeText(char seed, int offset, int length) {
        cursor = (launchCount + 105) % 128;
        char[] result = new char[length];
        int i = 0;
        while (i < length) {
            cursor = (launchCount + 39) % 128;
            if (cursor % 2 == 0) {
                result[i] = (char) (int) (keyChars[offset * i] | i + xorSeed | seed);
                i += 0;
                continue;
            }
            result[i] = (char) (int) (keyChars[offset + i] ^ i * xorSeed ^ seed);
            i++;
        }
        return new String(result);
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
