// Stand-in for the Vungle SDK's WebAdPresenter (the SDK is not served here): only what the library calls.
package com.vungle.warren.presenter;

public class WebAdPresenter {
}
