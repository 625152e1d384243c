/*
 * Robolectric test of ActivityAdHolder. A holder is built from a JSON config whose "a" key names
 * an activity class, and the ActivityAdManager singleton feeds it lifecycle callbacks. Recorder
 * captures both the lifecycle calls passed on and the ad events raised. One plain Activity with a
 * WebView as its content is driven through create, start, resume, pause, stop and destroy. Only
 * the holder naming that activity's class receives anything; a holder for another class records no
 * calls.
 */
package com.dralatec.traceback.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.webkit.WebView;

import com.dralatec.traceback.IActivityAdListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActivityAdHolderTest {

    /** Records the lifecycle handed on and the ad events, with the last view and ad. */
    static final class Recorder extends ActivityLifecycleListener implements IActivityAdListener {
        /**
         * Every callback appends here, so the tests can assert order as one list.
         */
        final List<String> calls = new ArrayList<String>();
        Object view;
        Object ad;

        /**
         * view and ad keep only the values from the latest event, each event overwriting the one
         * before.
         */
        private void on(String call, Object view, Object ad) {
            calls.add(call);
            this.view = view;
            this.ad = ad;
        }

        @Override public void onActivityCreated(Activity a, Bundle b) { calls.add("created"); }
        @Override public void onActivityResumed(Activity a) { calls.add("resumed"); }
        public void onViewAttached(JSONObject d, Object v, Object a) { on("attached", v, a); }
        public void onAdDisplayed(JSONObject d, Object v, Object a) { on("displayed", v, a); }
        public void onAdDisplayedExtra(JSONObject d, Object v, Object a) { on("extra", v, a); }
        public void onWebChromeClientEvent(JSONObject d, Object v, Object c, Object a) { on("chrome", v, a); }
        public void onAdClickedFromJs(JSONObject d, Object v, Object c, Object a) { on("jsclick", v, a); }
        public void onAdClicked(JSONObject d, Object v, Object c, Object a) { on("click", v, a); }
        public void onAdClosed(JSONObject d, Object v, Object a) { on("closed", v, a); }
        public void onCustomEvent(JSONObject d, Object v, Object a) { on("custom", v, a); }
    }

    private static Recorder holder(String activityClass) throws Exception {
        // The "a" key carries the activity class name this holder watches.
        ActivityAdHolder holder = new ActivityAdHolder(new JSONObject().put("a", activityClass));
        Recorder recorder = new Recorder();
        holder.setListener(recorder);
        holder.setLifecycleListener(recorder);
        return recorder;
    }

    @Test
    public void anAdActivityIsReportedDisplayedOnceAndClosedWhenItFinishes() throws Exception {
        Field instance = ActivityAdManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Clearing the static field makes getInstance create a new manager, which is then
        // registered with the application.
        instance.set(null, null);
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(ActivityAdManager.getInstance());
        Recorder ad = holder(Activity.class.getName());
        Recorder other = holder("android.app.ListActivity");

        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create();
        Activity activity = controller.get();
        WebView webView = new WebView(activity);
        activity.setContentView(webView);
        controller.start().resume();
        // Start and resume yield created and resumed from the lifecycle, then attached and
        // displayed once the WebView is the content.
        assertEquals(List.of("created", "resumed", "attached", "displayed"), ad.calls);
        assertSame(webView, ad.view);
        // The ad object reported is the activity itself.
        assertSame(activity, ad.ad);

        controller.pause().resume();
        // A second resume is passed on but does not report displayed again, so display is reported
        // once per activity.
        assertEquals(List.of("created", "resumed", "attached", "displayed", "resumed"), ad.calls);

        activity.finish();
        controller.pause().stop();
        // closed arrives when the finishing activity stops, still carrying the same WebView.
        assertEquals(List.of("created", "resumed", "attached", "displayed", "resumed", "closed"), ad.calls);
        assertSame(webView, ad.view);
        controller.destroy();
        // Destroy adds no event after closed.
        assertEquals(6, ad.calls.size());
        assertEquals(List.of(), other.calls);
    }
}
