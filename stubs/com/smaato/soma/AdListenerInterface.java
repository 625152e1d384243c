// Stand-in for the Smaato SDK's AdListenerInterface (the SDK is not served here): the callback the library wraps.
package com.smaato.soma;

import com.smaato.soma.exception.AdReceiveFailed;

public interface AdListenerInterface {

    void onReceiveAd(AdDownloaderInterface adDownloader, ReceivedBannerInterface receivedBanner)
            throws AdReceiveFailed;
}
