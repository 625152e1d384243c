// Stand-in for Google Mobile Ads' MobileAds (the SDK is not served here): initialize only logs; the
// package-private helpers decide how a load ends and deliver results on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public final class MobileAds {

    static final String TAG = "MobileAds";

    private static final int ERROR_CODE_INVALID_REQUEST = 1;
    private static final int ERROR_CODE_NETWORK_ERROR = 2;

    private MobileAds() {
    }

    public static void initialize(Context context) {
        Log.d(TAG, "initialize: " + context.getPackageName());
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return null;
    }

    /**
     * Returns null when a load with this ad unit id can succeed now, else the error to report:
     * code 1 for a missing ad unit id, code 2 when the device has no connected network.
     */
    static LoadAdError checkLoad(Context context, String adUnitId) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            return new LoadAdError(ERROR_CODE_INVALID_REQUEST, "Invalid request: missing ad unit id");
        }
        if (!isConnected(context)) {
            return new LoadAdError(ERROR_CODE_NETWORK_ERROR, "Network error: no connected network");
        }
        return null;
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

    /** Tells a listener how a load ended; callers run it from a posted runnable. */
    static void deliverLoadResult(AdListener listener, LoadAdError error) {
        if (listener == null) {
            return;
        }
        if (error == null) {
            listener.onAdLoaded();
        } else {
            listener.onAdFailedToLoad(error.getCode());
            listener.onAdFailedToLoad(error);
        }
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
