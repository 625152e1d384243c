// Stand-in for the Presage SDK's PresageSdk (the SDK is not served here): only what the library calls.
package io.presage.common;

public class PresageSdk {

    public static String getAdsSdkVersion() {
        return null;
    }
}
