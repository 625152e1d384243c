// Stand-in for the Smaato SDK's SentryClient (the SDK is not served here): only what the library calls.
package com.smaato.soma;

public class SentryClient {

    public String publisherId;

    public static SentryClient getInstance() {
        return null;
    }
}
