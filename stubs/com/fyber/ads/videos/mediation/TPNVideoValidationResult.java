// Stand-in for the Fyber SDK's TPNVideoValidationResult (the SDK is not served here): only what the library calls.
package com.fyber.ads.videos.mediation;

public enum TPNVideoValidationResult {
    AdapterNotIntegrated, NoVideoAvailable, Timeout, NetworkError, DiskError, Error, Success
}
