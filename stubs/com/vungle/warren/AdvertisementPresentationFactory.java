// Stand-in for the Vungle SDK's AdvertisementPresentationFactory (the SDK is not served here): only what the library calls.
package com.vungle.warren;

public class AdvertisementPresentationFactory {
}
