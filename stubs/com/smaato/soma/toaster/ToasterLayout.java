// Stand-in for the Smaato SDK's ToasterLayout (the SDK is not served here): the class only, which the library looks up by name.
package com.smaato.soma.toaster;

public class ToasterLayout {
}
