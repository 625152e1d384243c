// Stand-in for the Lifestreet SDK's SlotResponse (the SDK is not served here): the class only, which the library looks up by name.
package com.lifestreet.android.lsmsdk;

public class SlotResponse {
}
