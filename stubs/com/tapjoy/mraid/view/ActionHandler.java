// Stand-in for the Tapjoy SDK's ActionHandler (the SDK is not served here): the class only, which the library looks up by name.
package com.tapjoy.mraid.view;

public class ActionHandler {
}
