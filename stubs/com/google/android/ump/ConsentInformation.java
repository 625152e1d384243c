// Stand-in for the User Messaging Platform's ConsentInformation (the SDK is not served here): the
// consent status lives in its own SharedPreferences file "ump_stand_in". A successful update (needs a
// connected network) turns UNKNOWN into REQUIRED; the consent form's answer sets OBTAINED.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public final class ConsentInformation {

    public static final class ConsentStatus {
        public static final int UNKNOWN = 0;
        public static final int NOT_REQUIRED = 1;
        public static final int REQUIRED = 2;
        public static final int OBTAINED = 3;

        private ConsentStatus() {
        }
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    private static final String PREFS_NAME = "ump_stand_in";
    private static final String KEY_STATUS = "consent_status";
    private static final String KEY_LAST_UPDATE_OK = "last_update_ok";
    private static final int INTERNET_ERROR = 2;

    private final Context context;

    ConsentInformation(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
    }

    /** Fails without a connected network; otherwise an UNKNOWN status becomes REQUIRED. */
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                         final OnConsentInfoUpdateSuccessListener successListener,
                                         final OnConsentInfoUpdateFailureListener failureListener) {
        final boolean connected = UserMessagingPlatform.isConnected(activity);
        Log.d(UserMessagingPlatform.TAG, "requestConsentInfoUpdate (" + params + "): "
                + (connected ? "updating" : "no connected network"));
        UserMessagingPlatform.post(new Runnable() {
            @Override
            public void run() {
                prefs().edit().putBoolean(KEY_LAST_UPDATE_OK, connected).apply();
                if (!connected) {
                    failureListener.onConsentInfoUpdateFailure(new FormError(INTERNET_ERROR, "No connected network"));
                    return;
                }
                if (getConsentStatus() == ConsentStatus.UNKNOWN) {
                    setConsentStatus(ConsentStatus.REQUIRED);
                }
                successListener.onConsentInfoUpdateSuccess();
            }
        });
    }

    /** True when there is a form to show (REQUIRED) or to revisit (OBTAINED). */
    public boolean isConsentFormAvailable() {
        int status = getConsentStatus();
        return status == ConsentStatus.REQUIRED || status == ConsentStatus.OBTAINED;
    }

    public int getConsentStatus() {
        return prefs().getInt(KEY_STATUS, ConsentStatus.UNKNOWN);
    }

    /** Forgets the status (back to UNKNOWN) and the last update. */
    public void reset() {
        Log.d(UserMessagingPlatform.TAG, "reset: status UNKNOWN");
        prefs().edit().clear().apply();
    }

    void setConsentStatus(int status) {
        Log.d(UserMessagingPlatform.TAG, "consent status " + getConsentStatus() + " -> " + status);
        prefs().edit().putInt(KEY_STATUS, status).apply();
    }

    boolean lastUpdateSucceeded() {
        return prefs().getBoolean(KEY_LAST_UPDATE_OK, false);
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
