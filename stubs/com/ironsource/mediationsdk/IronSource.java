// Stand-in for ironSource's IronSource entry class (the SDK is not served here): loads succeed after
// init with a non-empty app key while the device has a connected network; results are posted to the
// listeners on the main looper. There is one interstitial, used up by showInterstitial.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public final class IronSource {

    private static final String TAG = "IronSource";
    private static final int ERROR_NOT_INITIALISED = 1;
    private static final int ERROR_NO_NETWORK = 2;
    private static final int ERROR_NO_AD_READY = 3;

    private static Context appContext;
    private static String appKey;
    private static InterstitialListener interstitialListener;
    private static boolean interstitialReady;

    private IronSource() {
    }

    /**
     * Unlike the SDK, which starts its mediation networks here, init only stores the context and
     * key.
     */
    public static void init(Activity activity, String key) {
        appContext = activity.getApplicationContext();
        appKey = key;
        interstitialReady = false;
        Log.d(TAG, "init: app key " + key);
    }

    public static void onResume(Activity activity) {
        Log.d(TAG, "onResume: " + activity.getClass().getSimpleName());
    }

    public static void onPause(Activity activity) {
        Log.d(TAG, "onPause: " + activity.getClass().getSimpleName());
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        final IronSourceError error = checkLoad();
        Log.d(TAG, "loadInterstitial: " + (error == null ? "ready" : error.toString()));
        // No ad is ever fetched: whether the load succeeds rests only on checkLoad, that is on
        // init and a connected network.
        post(new Runnable() {
            @Override
            public void run() {
                interstitialReady = error == null;
                InterstitialListener listener = interstitialListener;
                if (listener == null) {
                    return;
                }
                if (error == null) {
                    listener.onInterstitialAdReady();
                } else {
                    listener.onInterstitialAdLoadFailed(error);
                }
            }
        });
    }

    /** Shows the loaded interstitial (opened, show succeeded, closed), or reports a show failure. */
    public static void showInterstitial(String placementName) {
        final boolean ready = interstitialReady;
        interstitialReady = false;
        Log.d(TAG, "showInterstitial " + placementName + ": " + (ready ? "showing" : "no interstitial ready"));
        if (!ready) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (interstitialListener != null) {
                        interstitialListener.onInterstitialAdShowFailed(
                                new IronSourceError(ERROR_NO_AD_READY, "No interstitial ready to show"));
                    }
                }
            });
            return;
        }
        // Unlike the SDK, nothing appears on screen and placementName is only logged: opened, show
        // succeeded and closed are posted back to back, so closed never waits for the user.
        post(new Runnable() {
            @Override
            public void run() {
                if (interstitialListener != null) {
                    interstitialListener.onInterstitialAdOpened();
                }
            }
        });
        post(new Runnable() {
            @Override
            public void run() {
                if (interstitialListener != null) {
                    interstitialListener.onInterstitialAdShowSucceeded();
                }
            }
        });
        post(new Runnable() {
            @Override
            public void run() {
                if (interstitialListener != null) {
                    interstitialListener.onInterstitialAdClosed();
                }
            }
        });
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        Log.d(TAG, "createBanner: " + size);
        // The SDK's banner layout is filled with an ad view on load; this one stays empty.
        return new IronSourceBannerLayout(activity, size);
    }

    public static void loadBanner(final IronSourceBannerLayout banner) {
        final IronSourceError error = checkLoad();
        Log.d(TAG, "loadBanner " + banner.getSize() + ": " + (error == null ? "loaded" : error.toString()));
        post(new Runnable() {
            @Override
            public void run() {
                BannerListener listener = banner.getBannerListener();
                if (listener == null) {
                    return;
                }
                if (error == null) {
                    listener.onBannerAdLoaded();
                } else {
                    listener.onBannerAdLoadFailed(error);
                }
            }
        });
    }

    /** Null when a load can succeed now, else the error to report. */
    @SuppressWarnings("deprecation")
    private static IronSourceError checkLoad() {
        if (appContext == null || appKey == null || appKey.isEmpty()) {
            return new IronSourceError(ERROR_NOT_INITIALISED, "SDK not initialised with an app key");
        }
        ConnectivityManager cm = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        if (info == null || !info.isConnected()) {
            return new IronSourceError(ERROR_NO_NETWORK, "No connected network");
        }
        return null;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
