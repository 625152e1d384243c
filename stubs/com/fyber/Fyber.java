// Stand-in for the Fyber SDK's Fyber (the SDK is not served here): only what the library calls.
package com.fyber;

public class Fyber {

    public static final String RELEASE_VERSION_STRING = null;
}
