// Stand-in for the Smaato SDK's StartingVideoFailed (the SDK is not served here): the checked exception the library declares.
package com.smaato.soma.exception;

public class StartingVideoFailed extends Exception {
}
