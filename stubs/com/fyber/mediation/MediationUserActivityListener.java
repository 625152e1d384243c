// Stand-in for the Fyber SDK's MediationUserActivityListener (the SDK is not served here): only what the library calls.
package com.fyber.mediation;

public interface MediationUserActivityListener {

    boolean notifyOnBackPressed();

    void notifyOnUserLeft();
}
