// Stand-in for the Fyber SDK's VirtualCurrencyResponse (the SDK is not served here): only what the library calls.
package com.fyber.currency;

public class VirtualCurrencyResponse {

    public double getDeltaOfCoins() {
        return 0;
    }

    public String getCurrencyId() {
        return null;
    }

    public String getCurrencyName() {
        return null;
    }
}
