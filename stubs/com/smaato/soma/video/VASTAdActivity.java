// Stand-in for the Smaato SDK's VASTAdActivity (the SDK is not served here): the class only, which the library looks up by name.
package com.smaato.soma.video;

public class VASTAdActivity {
}
