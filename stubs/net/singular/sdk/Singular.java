// Stand-in for the Singular SDK's Singular (the SDK is not served here): only what the library calls.
package net.singular.sdk;

public final class Singular {

    public static void getAttributionData(AttributionDataHandler handler) {
    }
}
