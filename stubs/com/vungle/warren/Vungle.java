// Stand-in for the Vungle SDK's Vungle (the SDK is not served here): only what the library calls.
package com.vungle.warren;

public class Vungle {
}
