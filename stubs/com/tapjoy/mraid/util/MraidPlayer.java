// Stand-in for the Tapjoy SDK's MraidPlayer (the SDK is not served here): the class only, which the library looks up by name.
package com.tapjoy.mraid.util;

public class MraidPlayer {
}
