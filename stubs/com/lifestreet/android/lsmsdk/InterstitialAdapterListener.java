// Stand-in for the Lifestreet SDK's InterstitialAdapterListener (the SDK is not served here): only what the library calls.
package com.lifestreet.android.lsmsdk;

import com.lifestreet.android.lsmsdk.exceptions.AdapterException;

public interface InterstitialAdapterListener {

    void onReceiveInterstitialAd(Object userData);

    void onFailedToReceiveInterstitialAd(Object userData);

    void onPresentInterstitialScreen(Object userData);

    void onDismissInterstitialScreen(Object userData);

    void onLeaveApplicationInterstitial(Object userData);

    void onClickInterstitialAd(Object userData);

    void onReceiveCustomMethod(String customData, String urlString) throws AdapterException;

    void onDestroyCustomEventAdapter(String adapterClassName);
}
