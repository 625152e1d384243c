// Stand-in for the Smaato SDK's Values (the SDK is not served here): the class only, which the library looks up by name.
package com.smaato.soma.bannerutilities.constant;

public class Values {
}
