// Stand-in for the InMobi SDK's obfuscated class com.inmobi.commons.a.a (the SDK is not served here): only what the library calls.
package com.inmobi.commons.a;

public class a {

    public static String d() {
        return null;
    }

    public static String e() {
        return null;
    }
}
