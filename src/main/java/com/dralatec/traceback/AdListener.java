package com.dralatec.traceback;

/**
 * Told when an ad of the app is displayed or closed.
 */
public interface AdListener {

    void adDisplayed(String data, Advertising.AdType adType);

    void adClosed(String data, Advertising.AdType adType);
}
