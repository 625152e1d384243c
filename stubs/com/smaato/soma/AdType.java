// Stand-in for the Smaato SDK's AdType (the SDK is not served here): the constants the library reads.
package com.smaato.soma;

public enum AdType {

    ALL, IMAGE, TEXT, VIDEO, REWARDED, VAST, NATIVE, MEDIATION, RICHMEDIA
}
