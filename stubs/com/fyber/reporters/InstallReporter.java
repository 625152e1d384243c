// Stand-in for the Fyber SDK's InstallReporter (the SDK is not served here): only what the library calls.
package com.fyber.reporters;

public class InstallReporter {
}
