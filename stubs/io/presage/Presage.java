// Stand-in for the Presage SDK's Presage (the SDK is not served here): only what the library calls.
package io.presage;

public class Presage {

    public static Presage getInstance() {
        return null;
    }
}
