package com.dralatec.traceback.ads;

import java.util.ArrayList;
import java.util.List;

import com.dralatec.traceback.i.JsonStore;

import org.json.JSONObject;

/**
 * One entry of a category of the remote config (CategoryConfig.getEntries): AdsConnectorListener
 * picks the handler by its title. The project holds no key names for it; each key is its getter's
 * name without "get", in lower case.
 */
public final class ItemConfig {
    private final String title;
    private final String subtitle;
    private final JSONObject meta;
    private final List<String> classNames;

    public ItemConfig(JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        this.title = StringInterner.intern(json.optString("title"));
        this.subtitle = StringInterner.intern(json.optString("subtitle"));
        this.meta = json.optJSONObject("meta");
        this.classNames = JsonStore.getStringList(json, "class_names", new ArrayList<String>());
    }

    public final String getTitle() {
        return title;
    }

    public final String getSubtitle() {
        return subtitle;
    }

    public final JSONObject getMeta() {
        return meta;
    }

    public final List<String> getClassNames() {
        return classNames;
    }
}
