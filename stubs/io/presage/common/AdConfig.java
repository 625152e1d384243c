// Stand-in for the Presage SDK's AdConfig (the SDK is not served here): only what the library calls.
package io.presage.common;

public class AdConfig {
}
