// Stand-in for the Tapjoy SDK's TJAdUnitActivity (the SDK is not served here): the class only, which the library looks up by name.
package com.tapjoy;

public class TJAdUnitActivity {
}
