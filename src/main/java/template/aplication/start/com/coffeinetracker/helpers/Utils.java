/*
 * Two static Android helpers. One asks the connectivity service whether an active network exists
 * and is connected. The other opens a rating page with a view intent, trying the store app's
 * scheme first and the web address second.
 */
package template.aplication.start.com.coffeinetracker.helpers;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import template.aplication.start.com.coffeinetracker.BuildConfig;

public class Utils {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // A null active network info means there is no network at all. A present one may still be
        // connecting, so both checks are needed.
        return info != null && info.isConnected();
    }

    /**
     * Opens the app's store page to rate it, or its web page where no store app is installed.
     */
    public static void onRateClick(Context context) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + BuildConfig.APPLICATION_ID)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID)));
        }
    }
}
