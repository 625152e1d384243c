// Stand-in for the MediaBrix SDK's MediaBrixService (the SDK is not served here): only what the library calls (its class).
package com.mediabrix.android.service;

public class MediaBrixService {
}
