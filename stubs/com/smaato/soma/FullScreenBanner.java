// Stand-in for the Smaato SDK's FullScreenBanner (the SDK is not served here): only what the library calls.
package com.smaato.soma;

public class FullScreenBanner {

    private AlertBannerStateListener alertBannerStateListener;

    public AlertBannerStateListener getAlertBannerStateListener() {
        return alertBannerStateListener;
    }

    public void setAlertBannerStateListener(AlertBannerStateListener alertBannerStateListener) {
        this.alertBannerStateListener = alertBannerStateListener;
    }

    public static class FullScreenView {
    }
}
