// Stand-in for the Smaato SDK's BannerStateListener (the SDK is not served here): the callbacks the library wraps.
package com.smaato.soma;

public interface BannerStateListener {

    void onWillOpenLandingPage(BaseView view);

    void onWillCloseLandingPage(BaseView view);
}
