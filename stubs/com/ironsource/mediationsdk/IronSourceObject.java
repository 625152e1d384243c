// Stand-in for ironSource's IronSourceObject (the SDK is not served here): only what the library calls.
package com.ironsource.mediationsdk;

import android.content.Context;

public class IronSourceObject {

    public static IronSourceObject getInstance() {
        return null;
    }

    public String getIronSourceAppKey() {
        return null;
    }

    public AbstractAdapter getExistingAdapter(String adapterName) {
        return null;
    }

    public String getAdvertiserId(Context context) {
        return null;
    }
}
