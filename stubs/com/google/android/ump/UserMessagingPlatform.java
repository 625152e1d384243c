// Stand-in for the User Messaging Platform's entry class (the SDK is not served here): hands out
// ConsentInformation and loads a ConsentForm when the last consent info update succeeded.
package com.google.android.ump;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * The form counts as loadable whenever the last consent info update succeeded, per the flag in
 * "ump_stand_in", and no network check or download happens, unlike the real SDK, which fetches the
 * form over the network.
 */
public final class UserMessagingPlatform {

    static final String TAG = "UMP";

    private static final int INVALID_OPERATION = 3;

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation(context);
    }

    public static void loadConsentForm(Context context, final OnConsentFormLoadSuccessListener successListener,
                                       final OnConsentFormLoadFailureListener failureListener) {
        final ConsentInformation information = new ConsentInformation(context);
        final boolean ready = information.lastUpdateSucceeded();
        Log.d(TAG, "loadConsentForm: " + (ready ? "loaded" : "no successful consent info update"));
        post(new Runnable() {
            @Override
            public void run() {
                if (ready) {
                    successListener.onConsentFormLoadSuccess(new ConsentForm(information));
                } else {
                    failureListener.onConsentFormLoadFailure(
                            new FormError(INVALID_OPERATION, "Consent info was not updated successfully"));
                }
            }
        });
    }

    @SuppressWarnings("deprecation")
    static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        android.net.NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
