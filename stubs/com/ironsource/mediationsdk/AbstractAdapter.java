// Stand-in for ironSource's AbstractAdapter (the SDK is not served here): the class only, which the library looks up by name.
package com.ironsource.mediationsdk;

public class AbstractAdapter {
}
