// Stand-in for the Tapjoy SDK's TJError (the SDK is not served here): only what the library calls.
package com.tapjoy;

public class TJError {
}
