/*
 * Robolectric tests that start the app through AppRunner and check the AdsController singleton and
 * MainActivity together. They cover the ad config's counts, banner placement by the bunnerUpValue
 * pref, interstitial waterfalls per action, timing of back presses and the start interstitial, the
 * loading overlay, consent handling and analytics logs. Every test begins after
 * AppRunner.freshProcess. Steps that depend on time advance with AppRunner.idleFor so that loads,
 * closes and delays complete. The counts and ids asserted follow the ad configuration the test app
 * loads at start.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ads.models.Action;
import template.aplication.start.com.coffeinetracker.AppRunner;
import template.aplication.start.com.coffeinetracker.MainActivity;
import template.aplication.start.com.coffeinetracker.R;
import template.aplication.start.com.coffeinetracker.helpers.Pref;

/**
 * The ad layer, consent, the loading overlay and analytics, run from the launcher through the
 * stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsControllerTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each starts from the state AppRunner.freshProcess sets up.
        AppRunner.freshProcess();
    }

    private static AdsController ads() {
        return AdsController.getInstance();
    }

    private static void networkOff(MainActivity activity) {
        // Clearing the shadow's active network makes getActiveNetworkInfo return null, which
        // Utils.isNetworkAvailable reads as offline.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    /** The loading overlay LoadingManagerNEW lays over the screen, or null. */
    private static RelativeLayout overlay(MainActivity main) {
        ViewGroup root = main.findViewById(R.id.root);
        for (int i = 0; i < root.getChildCount(); i++) {
            // The overlay is recognised by its shape: a RelativeLayout child of the root whose
            // second child is a ProgressBar. With only one child, getChildAt(1) gives null, which
            // fails instanceof without throwing.
            if (root.getChildAt(i) instanceof RelativeLayout && ((ViewGroup) root.getChildAt(i)).getChildCount() > 0
                    && ((ViewGroup) root.getChildAt(i)).getChildAt(1) instanceof ProgressBar) {
                return (RelativeLayout) root.getChildAt(i);
            }
        }
        return null;
    }

    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        // Collects only the message text, in logged order, so tests can check it with startsWith,
        // contains or an index.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void theConfigBuildsItsAdsAndALoadedBannerLandsOnTop() {
        Pref.init(RuntimeEnvironment.getApplication());
        // Set before startApp, so the app reads true at launch and puts the banner in the top
        // holder.
        Pref.setBooleanValue("bunnerUpValue", true);
        MainActivity main = AppRunner.startApp().get();
        AppRunner.idleFor(100);
        assertEquals(5, ads().getAds().size());
        assertEquals(3, ads().getActions().size());
        assertEquals(1, ads().getAdMobInterstitials().size());
        // The map has size 1 yet get(2) finds the interstitial, so interstitials are looked up by
        // ad id, not by position.
        assertTrue(ads().getAdMobInterstitials().get(2).isLoaded());
        assertNotNull(ads().startInterstitial);
        assertTrue(ads().isAdMobOn() && ads().isIronSourceOn());
        assertTrue(ads().ironSourceInterstitialAvailable);
        FrameLayout top = main.findViewById(R.id.adViewHolder);
        assertTrue(top.getChildAt(0) instanceof AdView);

        // A second load reloads the banners only.
        top.removeAllViews();
        InterstitialAd interstitial = ads().getAdMobInterstitials().get(2);
        ads().loadConfig(main);
        AppRunner.idleFor(100);
        assertTrue(top.getChildAt(0) instanceof AdView);
        // assertSame shows the already loaded interstitial object is kept rather than rebuilt on
        // the second load.
        assertSame(interstitial, ads().getAdMobInterstitials().get(2));
        assertEquals(5, ads().getAds().size());
    }

    @Test
    public void theAppStoresWhereTheBannerGoes() {
        AppRunner.startApp();
        // Starting the app stores bunnerUpValue even when the test set nothing beforehand.
        assertTrue(Pref.isContain("bunnerUpValue"));
    }

    @Test
    public void theBannerGoesToTheBottomWhenThePrefSaysSo() {
        Pref.init(RuntimeEnvironment.getApplication());
        Pref.setBooleanValue("bunnerUpValue", false);
        MainActivity main = AppRunner.startApp().get();
        AppRunner.idleFor(100);
        // With false, the top holder stays empty and the banner lands in the bottom one.
        assertEquals(0, ((FrameLayout) main.findViewById(R.id.adViewHolder)).getChildCount());
        assertTrue(((FrameLayout) main.findViewById(R.id.adViewHolderBottom)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void actionsShowInterstitialsByTheirOrderAndCover() {
        MainActivity main = AppRunner.startApp().get();
        AppRunner.idleFor(100);
        // Action 0 shows on every second count: AdMob first in its waterfall.
        assertFalse(main.showInterstitial(0));
        assertTrue(main.showInterstitial(0));
        // Showing consumes the interstitial, so it reports not loaded until its close triggers a
        // reload.
        assertFalse(ads().getAdMobInterstitials().get(2).isLoaded());
        AppRunner.idleFor(100);
        // Closed, the shown interstitial is loaded again.
        assertTrue(ads().getAdMobInterstitials().get(2).isLoaded());
        // Counts that a click order does not list show nothing.
        ads().getActions().get(0).setOrderValues(new ArrayList<>(Arrays.asList(100, 200)));
        assertFalse(main.showInterstitial(0));

        // With AdMob's not ready, the waterfall falls to ironSource.
        ads().getAdMobInterstitials().get(2).show();
        assertTrue(main.showInterstitial(2));
        // The ironSource path is confirmed by its log line, not by inspecting the ad itself.
        assertTrue(logs("IronSource").contains("showInterstitial Click: showing"));

        // Action 1 picks one ad by percent once its percent order passes.
        Action action = ads().getActions().get(1);
        action.setOrderValues(new ArrayList<>(Arrays.asList(100)));
        // Percents 100 and 0 leave the first listed ad as the only one that can be picked.
        action.setShowPercents(new ArrayList<>(Arrays.asList(100, 0)));
        AppRunner.idleFor(100);
        assertTrue(main.showInterstitial(1));
        action.setOrderValues(new ArrayList<>(Arrays.asList(0)));
        // Only the order value changed since the last call, so this false result comes from the
        // order check alone.
        assertFalse(main.showInterstitial(1));

        // An unknown action, and an ad id the config lacks, show nothing.
        assertFalse(main.showInterstitial(9));
        AppRunner.idleFor(100);
        // Id 7 is not among the configured ads, so action 2 finds nothing to show, even though it
        // succeeded earlier.
        ads().getActions().get(2).setAdsIds(new ArrayList<>(Arrays.asList(7)));
        assertFalse(main.showInterstitial(2));
    }

    @Test
    public void backFinishesOnceTheInterstitialCloses() {
        MainActivity main = AppRunner.startApp().get();
        AppRunner.idleFor(100);
        main.list.requestFocus();
        // Back first shows an interstitial, so the activity is not finishing until idling lets the
        // interstitial close.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        AppRunner.idleFor(100);
        assertTrue(main.isFinishing());
    }

    @Test
    public void backFinishesAtOnceWhenNoInterstitialShows() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, AppRunner.startSplash());
        MainActivity main = controller.get();
        // The network is cut after the controller is built but before setup, so the activity
        // starts offline and no interstitial can load.
        networkOff(main);
        controller.setup();
        // Waits for the list, which only exists once the screen is built, before pressing back.
        AppRunner.waitUntil(() -> main.list != null);
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void theOverlayGoesWhenTheStartInterstitialLoadsAndShowsItAfterTheFirstTime() {
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class, AppRunner.startSplash()).setup();
        // The overlay is present straight after setup and stays until the start interstitial
        // resolves.
        assertNotNull(overlay(first.get()));
        AppRunner.answerConsent(first.get());
        AppRunner.idleFor(3000);
        assertNull(overlay(first.get()));
        // The first launch clears firstTimeValue, which is why the second activity below does show
        // the start interstitial.
        assertFalse(Pref.getBooleanValue("firstTimeValue", true));
        // Not shown the very first time.
        assertTrue(ads().startInterstitial.isLoaded());
        first.pause();

        ActivityController<MainActivity> second = Robolectric.buildActivity(MainActivity.class, AppRunner.startSplash()).setup();
        assertNotNull(overlay(second.get()));
        AppRunner.answerConsent(second.get());
        AppRunner.idleFor(1200);
        // By 1200 ms the start interstitial has shown and been consumed, yet the overlay needs
        // more idle time before it goes.
        assertFalse(ads().startInterstitial.isLoaded());
        AppRunner.idleFor(2000);
        assertNull(overlay(second.get()));
    }

    @Test
    public void theOverlayGoesWhenTheStartInterstitialFailsOrTheScreenPauses() {
        ActivityController<MainActivity> paused = Robolectric.buildActivity(MainActivity.class, AppRunner.startSplash()).setup();
        assertNotNull(overlay(paused.get()));
        paused.pause();
        // Pausing alone removes the overlay, with no ad result at all.
        assertNull(overlay(paused.get()));

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, AppRunner.startSplash()).setup();
        MainActivity main = controller.get();
        assertNotNull(overlay(main));
        networkOff(main);
        AppRunner.answerConsent(main);
        AppRunner.idleFor(3000);
        assertNull(overlay(main));
        // Offline, the start interstitial never loads, and the overlay still goes after 3000 ms of
        // idling.
        assertFalse(ads().startInterstitial.isLoaded());
    }

    @Test
    public void consentIsAskedAfterOldTcfDataIsClearedAndTheScreenWaitsForIt() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // Seeds the default prefs with old TCF keys and one unrelated key, to show that only the
        // TCF keys are removed at start.
        prefs.edit().putString("IABTCF_TCString", "old").putInt("IABTCF_gdprApplies", 1).putString("other", "kept").apply();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, AppRunner.startSplash()).setup();
        assertFalse(prefs.contains("IABTCF_TCString") || prefs.contains("IABTCF_gdprApplies"));
        assertEquals("kept", prefs.getString("other", null));
        AppRunner.idleFor(100);
        // The list stays null until consent is answered, so building the screen waits on consent.
        assertNull(controller.get().list);
        AppRunner.answerConsent(controller.get());
        assertNotNull(controller.get().list);
    }

    @Test
    public void aFailedConsentRequestBuildsTheScreenAtOnce() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, AppRunner.startSplash());
        networkOff(controller.get());
        controller.setup();
        AppRunner.idleFor(100);
        // A consent request that fails, here because there is no network, builds the list without
        // any consent answer.
        assertNotNull(controller.get().list);
    }

    @Test
    public void analyticsAndAttributionAreRecorded() {
        MainActivity main = AppRunner.startApp().get();
        // Log order matters: index 0 is the init line, and for AppsFlyer index 1 is the tracking
        // start.
        assertTrue(logs("FA").get(0).startsWith("init "));
        assertTrue(logs("AppsFlyer").get(0).startsWith("init: dev key "));
        assertTrue(logs("AppsFlyer").get(1).startsWith("startTracking: tracking started"));
        main.findViewById(R.id.settings).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        AppRunner.idleFor(10);
        // Dismissing the settings dialog records an event under the FA tag.
        assertTrue(logs("FA").contains("setting/dismiss/"));
    }

    @Test
    public void theStartInterstitialWaitsForTheSecondCallUnlessTheConfigSaysFirst() {
        MainActivity main = AppRunner.startApp().get();
        AppRunner.idleFor(3000);
        InterstitialAd start = ads().startInterstitial;
        assertTrue(start.isLoaded());
        main.showStartInterstitial();
        // The first call after launch leaves the interstitial loaded; only the second call shows
        // it.
        assertTrue(start.isLoaded());
        main.showStartInterstitial();
        assertFalse(start.isLoaded());

        ads().setShowStartInterstitialOnFirstLaunch(true);
        // Removing showStart from the app's own prefs file resets the call count, so with
        // first-launch showing enabled the next call shows the interstitial.
        main.getSharedPreferences(main.getPackageName() + ".PREF_NAME", 0).edit().remove("showStart").apply();
        ads().loadStartInterstitial();
        AppRunner.idleFor(100);
        main.showStartInterstitial();
        assertFalse(start.isLoaded());
    }
}
