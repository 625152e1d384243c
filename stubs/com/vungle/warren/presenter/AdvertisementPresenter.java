// Stand-in for the Vungle SDK's AdvertisementPresenter (the SDK is not served here): only what the library calls.
package com.vungle.warren.presenter;

public class AdvertisementPresenter {
}
