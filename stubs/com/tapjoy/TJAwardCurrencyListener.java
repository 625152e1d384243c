// Stand-in for the Tapjoy SDK's TJAwardCurrencyListener (the SDK is not served here): only what the library calls.
package com.tapjoy;

public interface TJAwardCurrencyListener {

    void onAwardCurrencyResponse(String currencyName, int balance);

    void onAwardCurrencyResponseFailure(String error);
}
