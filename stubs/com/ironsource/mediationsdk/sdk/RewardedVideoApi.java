// Stand-in for ironSource's RewardedVideoApi (the SDK is not served here): the type only, which the library looks up by name.
package com.ironsource.mediationsdk.sdk;

public interface RewardedVideoApi {
}
