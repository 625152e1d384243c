// Stand-in for the Presage SDK's RewardItem (the SDK is not served here): only what the library calls.
package io.presage.common.network.models;

public class RewardItem {
}
