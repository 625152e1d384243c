// Stand-in for ironSource's ControllerActivity (the SDK is not served here): the class only, which the library looks up by name.
package com.ironsource.sdk.controller;

public class ControllerActivity {
}
