// Stand-in for the Fyber SDK's VirtualCurrencyErrorResponse (the SDK is not served here): only what the library calls.
package com.fyber.currency;

public class VirtualCurrencyErrorResponse {
}
