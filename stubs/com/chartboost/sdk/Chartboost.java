// Stand-in for the Chartboost SDK's Chartboost (the SDK is not served here): only what the library calls (its class).
package com.chartboost.sdk;

public class Chartboost {
}
