// Stand-in for the User Messaging Platform's ConsentForm (the SDK is not served here): a plain
// AlertDialog; either answer sets the status to OBTAINED and then reports the dismissal.
package com.google.android.ump;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

/**
 * Both buttons pass a null error to the dismissal listener, so no failure path is reachable here.
 * The title and message are fixed in this stub, while the real SDK shows the message configured
 * for the app.
 */
public final class ConsentForm {

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }

    private final ConsentInformation consentInformation;

    ConsentForm(ConsentInformation consentInformation) {
        this.consentInformation = consentInformation;
    }

    public void show(Activity activity, final OnConsentFormDismissedListener dismissedListener) {
        Log.d(UserMessagingPlatform.TAG, "ConsentForm.show");
        DialogInterface.OnClickListener answer = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Log.d(UserMessagingPlatform.TAG, "ConsentForm answered: "
                        + (which == DialogInterface.BUTTON_POSITIVE ? "consent" : "do not consent"));
                consentInformation.setConsentStatus(ConsentInformation.ConsentStatus.OBTAINED);
                dialog.dismiss();
                UserMessagingPlatform.post(new Runnable() {
                    @Override
                    public void run() {
                        dismissedListener.onConsentFormDismissed(null);
                    }
                });
            }
        };
        new AlertDialog.Builder(activity)
                .setTitle("Consent")
                .setMessage("This app and its ad partners would like to use your data to show you personalised ads.")
                .setCancelable(false)
                .setPositiveButton("Consent", answer)
                .setNegativeButton("Do not consent", answer)
                .show();
    }
}
