// Stand-in for the Vungle SDK's OptionsState (the SDK is not served here): only what the library calls.
package com.vungle.warren.ui.state;

public class OptionsState {
}
