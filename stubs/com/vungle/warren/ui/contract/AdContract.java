// Stand-in for the Vungle SDK's AdContract (the SDK is not served here): only what the library calls.
package com.vungle.warren.ui.contract;

public interface AdContract {

    interface AdView {
    }

    interface AdvertisementPresenter {

        interface EventListener {
        }
    }
}
