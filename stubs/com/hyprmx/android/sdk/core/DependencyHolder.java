// Stand-in for the HyprMX SDK's DependencyHolder (the SDK is not served here): only what the library calls.
package com.hyprmx.android.sdk.core;

import com.hyprmx.android.sdk.model.PreloadedVastData;

public final class DependencyHolder {

    public static final DependencyHolder INSTANCE = new DependencyHolder();

    private DependencyHolder() {
    }

    public String getDistributorId() {
        return null;
    }

    public PreloadedVastData getPreloadedData() {
        return null;
    }
}
