// Stand-in for the Lifestreet SDK's AdapterException (the SDK is not served here): only what the library calls.
package com.lifestreet.android.lsmsdk.exceptions;

public class AdapterException extends Exception {
}
