// The library's own class, which it places in the Google Mobile Ads package (it is not part of the
// SDK): GoogleAdsBridge.lookupClass asks it for the class behind one of its hidden names.
package com.google.android.gms.ads;

public final class SoomlaBridge {

    private SoomlaBridge() {
    }

    /**
     * The class GoogleAdsBridge resolves for that name. Nothing in the project says which class it
     * is, so there is none: lookupClass answers null for the name, as for a name it does not know.
     */
    public static Class ﻐ() {
        return null;
    }
}
