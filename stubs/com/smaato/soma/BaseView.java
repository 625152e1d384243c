// Stand-in for the Smaato SDK's BaseView (the SDK is not served here): only what the library calls.
package com.smaato.soma;

public class BaseView {

    private BannerStateListener bannerStateListener;

    public AdSettings getAdSettings() {
        return null;
    }

    public BannerStateListener getBannerStateListener() {
        return bannerStateListener;
    }

    public void setBannerStateListener(BannerStateListener bannerStateListener) {
        this.bannerStateListener = bannerStateListener;
    }
}
