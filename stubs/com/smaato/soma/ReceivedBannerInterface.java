// Stand-in for the Smaato SDK's ReceivedBannerInterface (the SDK is not served here): the type only.
package com.smaato.soma;

public interface ReceivedBannerInterface {
}
