// Stand-in for the Fyber SDK's Reporter (the SDK is not served here): only what the library calls.
package com.fyber.reporters;

public class Reporter {
}
