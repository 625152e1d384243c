// Stand-in for the AerServ SDK's CompanionAdListener (the SDK is not served here): only what the library calls.
package com.aerserv.sdk.view.vastplayer;

public interface CompanionAdListener {

    void onComplete();

    void onTouched();
}
