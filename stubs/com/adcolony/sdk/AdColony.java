// Stand-in for the AdColony SDK's AdColony (the SDK is not served here): only what the library calls (its class).
package com.adcolony.sdk;

public class AdColony {
}
