package com.dralatec.traceback.ads;

import android.content.Context;

/**
 * Gives the report (FetchCallback) the app's context for its package facts.
 */
final class PackageHelper {
    private final Context context;

    PackageHelper(Context context) {
        this.context = context;
    }
}
