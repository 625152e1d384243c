// Stand-in for the Vungle SDK's Report (the SDK is not served here): only what the library calls.
package com.vungle.warren.model;

public class Report {
}
