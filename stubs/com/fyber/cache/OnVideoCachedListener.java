// Stand-in for the Fyber SDK's OnVideoCachedListener (the SDK is not served here): only what the library calls.
package com.fyber.cache;

public interface OnVideoCachedListener {
}
