package com.dralatec.traceback.ads;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.dralatec.traceback.IActivityAdListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * One ad shown as an activity of its own, described by the ad data a connector set up (AdRegistry
 * keeps one holder per description). An activity is the ad's when its class name is one of the
 * description's values. While such an activity lives, the holder hands its lifecycle to the
 * connector's lifecycle listener and tells the ad listener: displayed (with the activity's first
 * WebView) on the first resume, closed when the activity finishes. Whether the ad was displayed is
 * kept in the activity's saved state, so a recreated activity does not report it again.
 * The callbacks run as the AdActivity*Task tasks on the UI thread.
 */
public final class ActivityAdHolder extends ActivityLifecycleListener {

    // Key of the displayed flag in the activity's saved state (no value in the project; chosen).
    private static final String STATE_DISPLAYED = ActivityAdHolder.class.getName() + ".displayed";

    private JSONObject adData;
    private IActivityAdListener listener;
    private ActivityLifecycleListener lifecycleListener;
    private WebView webView;
    // The ad was reported displayed for the current activity.
    private boolean displayed;
    // The activity was recreated from saved state and has not been resumed since.
    private boolean restored;
    // The activity saved its state after its last resume.
    private boolean stateSaved;
    // The ad's activity is showing: resumed, or recreated with the ad displayed.
    private boolean showing;

    ActivityAdHolder(JSONObject adData) {
        this.adData = adData;
        ActivityAdManager.getInstance().register(this);
    }

    final void update(JSONObject adData) {
        this.adData = adData;
    }

    final void setListener(IActivityAdListener listener) {
        this.listener = listener;
    }

    final void setLifecycleListener(ActivityLifecycleListener lifecycleListener) {
        this.lifecycleListener = lifecycleListener;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        UiThread.runOnUiThread(new AdActivityCreatedTask(this, activity, savedInstanceState));
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        UiThread.runOnUiThread(new AdActivityStartedTask(this, activity));
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        UiThread.runOnUiThread(new AdActivityResumedTask(this, activity));
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        UiThread.runOnUiThread(new AdActivityPausedTask(this, activity));
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        UiThread.runOnUiThread(new AdActivityStoppedTask(this, activity));
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        UiThread.runOnUiThread(new AdActivitySaveStateTask(this, activity, outState));
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        UiThread.runOnUiThread(new AdActivityDestroyedTask(this, activity));
    }

    @Override
    public final void onAppReturnedToForeground(Activity activity) {
        UiThread.runOnUiThread(new AdActivityForegroundTask(this, activity));
    }

    @Override
    public final void onAppSentToBackground(Activity activity) {
        UiThread.runOnUiThread(new AdActivityBackgroundTask(this, activity));
    }

    /**
     * The ad's activity resumed, first or after being recreated: its WebView is reported attached,
     * and the ad displayed unless it already was.
     */
    final void handleResume(Activity activity, WebView webView) {
        this.webView = webView;
        if (this.listener == null) {
            return;
        }
        if (webView != null) {
            this.listener.onViewAttached(this.adData, webView, activity);
        }
        if (!this.displayed) {
            this.displayed = true;
            this.listener.onAdDisplayed(this.adData, webView, activity);
        }
    }

    /** The ad's activity finishes: the ad is reported closed, once. */
    final void handleFinish(Activity activity) {
        this.showing = false;
        this.displayed = false;
        if (this.listener != null) {
            this.listener.onAdClosed(this.adData, this.webView, activity);
        }
        this.webView = null;
    }

    private boolean isAdActivity(Activity activity) {
        if (activity == null || this.adData == null) {
            return false;
        }
        String className = activity.getClass().getName();
        Iterator<String> keys = this.adData.keys();
        while (keys.hasNext()) {
            if (className.equals(this.adData.opt(keys.next()))) {
                return true;
            }
        }
        return false;
    }

    private static WebView findWebView(Activity activity) {
        List<WebView> webViews = new ArrayList<WebView>();
        ViewFinder.collectFromActivityId(activity, WebView.class, -1, null, true, false, null, webViews);
        return webViews.isEmpty() ? null : webViews.get(0);
    }

    static boolean access$6400(ActivityAdHolder holder) {
        return holder.stateSaved;
    }

    static boolean access$6500(ActivityAdHolder holder) {
        return holder.displayed;
    }

    static boolean access$6600(ActivityAdHolder holder) {
        return holder.restored;
    }

    static void access$6700(ActivityAdHolder holder, boolean restored) {
        holder.restored = restored;
    }

    // A new activity was created: the previous one's WebView is forgotten.
    static void access$6800(ActivityAdHolder holder) {
        holder.webView = null;
    }

    static void access$6900(ActivityAdHolder holder, boolean stateSaved) {
        holder.stateSaved = stateSaved;
    }

    static String access$7000() {
        return STATE_DISPLAYED;
    }

    static boolean access$7100(ActivityAdHolder holder) {
        return holder.showing;
    }

    static void access$7200(ActivityAdHolder holder, boolean showing) {
        holder.showing = showing;
    }

    static void access$7300(ActivityAdHolder holder, boolean displayed) {
        holder.displayed = displayed;
    }

    static boolean access$7400(ActivityAdHolder holder, Activity activity) {
        return holder.isAdActivity(activity);
    }

    static ActivityLifecycleListener access$7500(ActivityAdHolder holder) {
        return holder.lifecycleListener;
    }

    static WebView access$7600(Activity activity) {
        return findWebView(activity);
    }
}
