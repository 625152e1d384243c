// Stand-in for the Smaato SDK's CompanionAd (the SDK is not served here): only what the library calls.
package com.smaato.soma.internal.vast;

import java.util.Vector;

public class CompanionAd {

    public String getCompanionClickThrough() {
        return null;
    }

    public String getStaticResource() {
        return null;
    }

    public Vector<?> getEvents() {
        return new Vector<Object>();
    }

    public String getHTMLResource() {
        return null;
    }
}
