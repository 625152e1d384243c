// Stand-in for Google Mobile Ads' AdSize (the SDK is not served here): only the SMART_BANNER size
// the app asks for.
package com.google.android.gms.ads;

public final class AdSize {

    /** Full screen width, height chosen by the SDK. */
    public static final AdSize SMART_BANNER = new AdSize("SMART_BANNER");

    private final String name;

    private AdSize(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
