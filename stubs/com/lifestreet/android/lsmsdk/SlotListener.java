// Stand-in for the Lifestreet SDK's SlotListener (the SDK is not served here): only what the library calls.
package com.lifestreet.android.lsmsdk;

import android.view.View;

public interface SlotListener {

    void onFailedToLoadSlotView(SlotView slotView);

    void onReceiveAd(BannerAdapter<?> adapter, View view);

    void onFailedToReceiveAd(BannerAdapter<?> adapter, View view);

    void onPresentScreen(BannerAdapter<?> adapter, View view);

    void onDismissScreen(BannerAdapter<?> adapter, View view);

    void onLeaveApplication(BannerAdapter<?> adapter, View view);

    void onClick(BannerAdapter<?> adapter, View view);

    void onClose(BannerAdapter<?> adapter, View view);

    void onDestroyCustomEventBannerAdapter(BannerAdapter<?> adapter, String adapterClassName);

    void onReceiveInterstitialAd(InterstitialAdapter<?> adapter, Object userData);

    void onFailedToReceiveInterstitialAd(InterstitialAdapter<?> adapter, Object userData);

    void onPresentInterstitialScreen(InterstitialAdapter<?> adapter, Object userData);

    void onDismissInterstitialScreen(InterstitialAdapter<?> adapter, Object userData);

    void onLeaveApplicationInterstitial(InterstitialAdapter<?> adapter, Object userData);

    void onClickInterstitialAd(InterstitialAdapter<?> adapter, Object userData);

    void onDestroyCustomEventInterstitialAdapter(InterstitialAdapter<?> adapter, String adapterClassName);
}
