// Stand-in for the Smaato SDK's AlertBannerStateListener (the SDK is not served here): the callbacks the library wraps.
package com.smaato.soma;

public interface AlertBannerStateListener {

    void onWillLeaveActivity();

    void onWillCancelAlert();

    void onWillShowBanner();
}
