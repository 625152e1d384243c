// Stand-in for the Lifestreet SDK's IntegrationType (the SDK is not served here): the constants the library reads.
package com.lifestreet.android.lsmsdk;

public enum IntegrationType {
    ADMOB,
    DIRECT
}
