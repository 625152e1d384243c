package ads;

import ads.models.Action;
import ads.models.Ad;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseArray;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.integration.IntegrationHelper;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton that builds every ad from the asset file AdsMSConfig.json and keeps the objects keyed
 * by their configured adId. SDK init and config parsing each run once per instance.
 */
public class AdsController {

    //region Properties

    private InterstitialAd currentAdMobInterstitial;
    //region Singleton
    static AdsController instance;

    IAdsListener mListener;

    public InterstitialAd startInterstitial;

    /*
        Region iron source's interstitial
     */
    public boolean ironSourceInterstitialAvailable = false;

    /**
     * There is one ironSource interstitial for the whole app, whatever adId the config gives it.
     * ironSourceInterstitialAvailable is the only readiness signal that showAd checks.
     */
    InterstitialListener ironSourceAdListener = new InterstitialListener() {
        /**
         * Invoked when Interstitial Ad is ready to be shown after load function was called.
         */
        @Override
        public void onInterstitialAdReady() {
            // Set only here and cleared only on load failure. Showing an ad leaves it true.
            ironSourceInterstitialAvailable = true;
        }

        /**
         * invoked when there is no Interstitial Ad available after calling load function.
         *
         * @param error - IronSourceError object which represents the reason of Failed to load the
         *              Ad.
         */
        @Override
        public void onInterstitialAdLoadFailed(IronSourceError error) {
            ironSourceInterstitialAvailable = false;
        }

        /**
         * Invoked when the ad is opening an end user interaction
         */
        @Override
        public void onInterstitialAdOpened() {
        }

        /*
         * Invoked right before the interstitial screen is about to open.
         * NOTE - This event is available only for some of the networks.
         * You should NOT treat this event as an interstitial impression, but rather use
         * onInterstitialAdOpened as the official impression callback.
         */
        @Override
        public void onInterstitialAdShowSucceeded() {

        }

        /**
         * Invoked when the ad is closing an end user interaction
         */
        @Override
        public void onInterstitialAdClosed() {
            // Requests the next ad right after a close, so a later showInterstitial can find one
            // ready.
            IronSource.loadInterstitial();
        }

        /**
         * Invoked when Interstitial Ad failed to show.
         *
         * @param error - IronSourceError object which represents the reason of showFailed
         */
        @Override
        public void onInterstitialAdShowFailed(IronSourceError error) {
        }

        /**
         * Invoked when the interstitial ad was clicked.
         * This callback is not supported by all networks, and we recommend using it only if
         * it's supported by all networks you included in your build.
         */
        @Override
        public void onInterstitialAdClicked() {
        }
    };

    /*
        end region
     */

    /*
        Region Admob's interstitial
     */
    AdListener mAdListener = new AdListener() {
        // Every AdMob interstitial shares this one listener, so a callback cannot tell which ad
        // fired.
        @Override
        public void onAdFailedToLoad(int i) {
            super.onAdFailedToLoad(i);
        }

        @Override
        public void onAdClosed() {
            // Reloads whichever interstitial showAd picked last, which is taken to be the one that
            // just closed.
            if (AdsController.this.getCurrentAdMobInterstitial() != null) {
                AdsController.this.getCurrentAdMobInterstitial().loadAd(new AdRequest.Builder().build());
            }
            if (AdsController.this.mListener != null) {
                // Passes the current interstitial to the listener, and it may be null.
                AdsController.this.mListener.interstitialClosed(AdsController.this.getCurrentAdMobInterstitial());
            }
        }
    };

    /*
        end region
     */

    private AdsController() {
        // Maps start empty so the getters return usable collections even before loadConfig runs.
        ads = new SparseArray<>();
        actions = new SparseArray<>();
        adMobInterstitials = new SparseArray<>();
        adMobBanners = new SparseArray<>();
        ironSourceBanners = new SparseArray<>();
    }

    /**
     * Reset instance
     */
    public static void restart() {
        // The next getInstance builds a fresh controller with isInit and isConfigFinish false, so
        // init and loadConfig run again. It also drops the listener and every ad object held here.
        AdsController.instance = null;
    }

    public void setListener(IAdsListener listener) {
        this.mListener = listener;
    }

    public interface IAdsListener {
        //region iron source callback higer level
        void bannerAvailable(IronSourceBannerLayout iron);
        //endregion

        void bannerAvailable(AdView adMobBannerView);
        void bannerUnavailable();
        //region interstitial
        void interstitialClosed(InterstitialAd currentAdMobInterstitial);
        void interstitalAvailable();
        void interstitalUnavailable();
        //endregion

        //region start interstitial
        void startinterstitialAvailable();

        void startinterstitialUnAvailable();

        void startinterstitialShow();

        void startinterstitialClosed();
        //endregion
    }

    //region start interstitial

    /*
        Show startInterstitial at first
     */
    private boolean showStartInterstitialOnFirstLaunch = true;

    /**
     * When showStartInterstitialOnFirstLaunch is false, the very first call does nothing because
     * the "showStart" pref is not yet set, and later calls show the ad. When it is true, every
     * call shows the ad. Nothing shows unless the start interstitial has finished loading.
     */
    public void showStartInterstitial(Context context) {
        if (!showStartInterstitialOnFirstLaunch) {
            // Pref file name is the package name plus ".PREF_NAME", for example
            // "com.example.app.PREF_NAME".
            SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName() + ".PREF_NAME", Context.MODE_PRIVATE);
            if (sharedPreferences.getBoolean("showStart", false))
            {
                if (startInterstitial != null)
                    if (startInterstitial.isLoaded())
                        startInterstitial.show();
            }
        } else {
            if (startInterstitial != null)
                if (startInterstitial.isLoaded())
                    startInterstitial.show();
        }
        // Written after the show check, so the first call still reads false. After that the pref
        // stays true.
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName() + ".PREF_NAME", Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean("showStart", true).apply();
    }
    //endregion

    public static AdsController getInstance() {
        if (instance == null) instance = new AdsController();
        return instance;
    }

    boolean isInit = false;

    /**
     * A null AdMob key makes init skip AdMob.
     */
    public void initIronSource(Activity context, String appKey) {
        init(context, null, appKey);
    }

    /**
     * A null ironSource key makes init skip ironSource.
     */
    public void initAdMob(Activity context, String appKey) {
        init(context, appKey, null);
    }

    /**
     * A null key skips that SDK. The AdMob key is only tested for null and is not passed to
     * MobileAds. Only the first call has any effect, and later calls are ignored even if they pass
     * different keys.
     */
    public void init(Activity context, String adMobAppkey, String ironSourceAppKey) {
        if (!isInit) {
            if (adMobAppkey != null) {
                MobileAds.initialize(context);
                adMobOn = true;
            }
            if (ironSourceAppKey != null) {
                IronSource.init(context, ironSourceAppKey);
                IntegrationHelper.validateIntegration(context);
                ironSourceOn = true;
            }
        }
        // Set even when both keys are null, so a later call with real keys still does nothing.
        isInit = true;
    }

    boolean isConfigFinish = false;

    /**
     * The first call parses the config and creates and starts loading every ad. Later calls only
     * send new load requests for the banners built then. Interstitials are not reloaded here.
     */
    public void loadConfig(Activity context) {
        String json;
        if (!isConfigFinish) {
            json = loadJSONFromAsset(context, "AdsMSConfig.json");
            try {
                // Parsing json file to JsonObject.
                JSONObject mainJSONObject = new JSONObject(json);

                // If the key is absent, the current value is kept, which defaults to true.
                if (mainJSONObject.has("showStartInterstitialOnFirstLaunch"))
                    showStartInterstitialOnFirstLaunch = mainJSONObject.getBoolean("showStartInterstitialOnFirstLaunch");
                //region ads
                if (mainJSONObject.has("ads"))

                {
                    JSONArray jsonArray = mainJSONObject.getJSONArray("ads");
                    if (jsonArray != null) {
                        // Ensures the listener is set and a load is requested only once, even if
                        // several ironSource interstitial entries are listed. They all share one
                        // SDK interstitial.
                        boolean ironSourceInit = false;
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonAd = jsonArray.getJSONObject(i);
                            Ad ad = new Ad();
                            if (jsonAd.has("type")) {
                                ad.setType(jsonAd.getString("type"));
                            }
                            // Entries without adId are not added to ads, so showAd can never reach
                            // them.
                            if (jsonAd.has("adId")) {
                                ad.setAdId(jsonAd.getInt("adId"));
                                ads.put(ad.getAdId(), ad);
                            }
                            if (jsonAd.has("placementId")) {
                                ad.setPlacementId(jsonAd.getString("placementId"));
                            }
                            if (jsonAd.has("provider")) {
                                ad.setProvider(jsonAd.getString("provider"));
                            }
                            // Providers and types other than the ones listed below are skipped
                            // without creating anything.
                            switch (ad.getProvider()) {
                                case "adMob":
                                    switch (ad.getType()) {
                                        case "banner": {
                                            AdView adView = new AdView(context);
                                            adView.setAdSize(AdSize.SMART_BANNER);
                                            adView.setAdListener(new AdListener() {
                                                @Override
                                                public void onAdFailedToLoad(int i) {
                                                    super.onAdFailedToLoad(i);
                                                }

                                                @Override
                                                public void onAdLoaded() {
                                                    super.onAdLoaded();
                                                    if (mListener!=null)
                                                        mListener.bannerAvailable(adView);
                                                }
                                            });
                                            adView.setAdUnitId(ad.getPlacementId());
                                            AdRequest adRequest = new AdRequest.Builder().build();
                                            adView.loadAd(adRequest);
                                            // Kept so that later loadConfig calls can reload this
                                            // banner.
                                            adMobBanners.put(ad.getAdId(), adView);
                                            break;
                                        }
                                        case "interstitial":
                                        {
                                            InterstitialAd mInterstitialAd = new InterstitialAd(context);
                                            mInterstitialAd.setAdUnitId(ad.getPlacementId());
                                            // Shared listener; onAdClosed relies on
                                            // currentAdMobInterstitial to know which ad to reload.
                                            mInterstitialAd.setAdListener(mAdListener);
                                            mInterstitialAd.loadAd(new AdRequest.Builder().build());
                                            adMobInterstitials.put(ad.getAdId(), mInterstitialAd);
                                            break;
                                        }
                                        case "startInterstitial":
                                        {
                                            // Only one start interstitial exists. A second
                                            // "startInterstitial" entry replaces the first.
                                            startInterstitial = new InterstitialAd(context);
                                            startInterstitial.setAdUnitId(ad.getPlacementId());
                                            startInterstitial.setAdListener(new AdListener()
                                            {
                                                @Override
                                                public void onAdFailedToLoad(LoadAdError loadAdError) {
                                                    super.onAdFailedToLoad(loadAdError);
                                                    if (mListener!=null)
                                                        mListener.startinterstitialUnAvailable();
                                                }

                                                @Override
                                                public void onAdLoaded() {
                                                    super.onAdLoaded();
                                                    if (mListener!=null)
                                                        mListener.startinterstitialAvailable();
                                                }

                                                @Override
                                                public void onAdOpened() {
                                                    super.onAdOpened();
                                                    if (mListener!=null)
                                                        mListener.startinterstitialShow();
                                                }

                                                @Override
                                                public void onAdClosed() {
                                                    super.onAdClosed();
                                                    if (mListener!=null)
                                                        mListener.startinterstitialClosed();
                                                }
                                            });
                                            // Loaded after the listener is attached, so the load
                                            // result reaches mListener.
                                            loadStartInterstitial();
                                            break;
                                        }
                                    }
                                    break;
                                case "ironSource":
                                    switch (ad.getType())
                                    {
                                        case "interstitial":
                                        {
                                            if (!ironSourceInit)
                                            {
                                                //Iron Source's listener
                                                IronSource.setInterstitialListener(ironSourceAdListener);
                                                IronSource.loadInterstitial();
                                                ironSourceInit = true;
                                            }
                                            break;
                                        }
                                        case "banner":
                                        {
                                            // Only the failure callback below is posted to the UI
                                            // thread. onBannerAdLoaded calls the listener on
                                            // whatever thread the SDK uses.
                                            IronSourceBannerLayout banner = IronSource.createBanner(context, ISBannerSize.BANNER);

                                            banner.setBannerListener(new BannerListener() {
                                                @Override
                                                public void onBannerAdLoaded() {
                                                    if (mListener!=null)
                                                        mListener.bannerAvailable(banner);
                                                }

                                                @Override
                                                public void onBannerAdLoadFailed(IronSourceError error) {
                                                    context.runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            if (mListener!=null)
                                                                mListener.bannerUnavailable();
                                                        }
                                                    });
                                                }

                                                @Override
                                                public void onBannerAdClicked() {

                                                }

                                                @Override
                                                public void onBannerAdScreenPresented() {

                                                }

                                                @Override
                                                public void onBannerAdScreenDismissed() {

                                                }

                                                @Override
                                                public void onBannerAdLeftApplication() {

                                                }
                                            });
                                            // Sized to full width and wrap height before the
                                            // listener receives it for adding to a FrameLayout.
                                            banner.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
                                            IronSource.loadBanner(banner);
                                            // Kept so that later loadConfig calls can reload this
                                            // banner.
                                            ironSourceBanners.put(ad.getAdId(), banner);
                                            break;
                                        }
                                    }
                                    break;
                            }
                        }
                    }
                }
                //endregion
                //region actions
                if (mainJSONObject.has("actions"))
                {
                    JSONArray jsonArray = mainJSONObject.getJSONArray("actions");
                    if (jsonArray != null)
                    {
                        for (int i = 0; i < jsonArray.length(); i++)
                        {
                            JSONObject jsonAction = jsonArray.getJSONObject(i);
                            Action action = new Action();
                            // Actions without id are not registered, so showInterstitial cannot
                            // find them.
                            if (jsonAction.has("id"))
                            {
                                action.setId(jsonAction.getInt("id"));
                                actions.put(action.getId(), action);
                            }
                            if (jsonAction.has("coverType"))
                            {
                                action.setCoverType(jsonAction.getString("coverType"));
                            }
                            if (jsonAction.has("orderType"))
                            {
                                action.setOrderType(jsonAction.getString("orderType"));
                            }
                            if (jsonAction.has("canDisable"))
                            {
                                action.setCanDisable(jsonAction.getBoolean("canDisable"));
                            }
                            // For "orderedPercent", entry i of adsIds is paired with entry i of
                            // showPercents.
                            if (jsonAction.has("adsIds"))
                            {
                                JSONArray adsIds = jsonAction.getJSONArray("adsIds");
                                action.setAdsIds(new ArrayList<>());
                                for (int j = 0; j < adsIds.length(); j++)
                                {
                                    action.getAdsIds().add(adsIds.getInt(j));
                                }
                            }
                            if (jsonAction.has("orderValues"))
                            {
                                JSONArray orderValues = jsonAction.getJSONArray("orderValues");
                                action.setOrderValues(new ArrayList<>());
                                for (int j = 0; j < orderValues.length(); j++)
                                {
                                    action.getOrderValues().add(orderValues.getInt(j));
                                }
                            }
                            // Each value is a share of 100. Together they should add up to 100 or
                            // less. If the total is below 100, the leftover share shows no ad.
                            if (jsonAction.has("showPercents"))
                            {
                                JSONArray showPercents = jsonAction.getJSONArray("showPercents");
                                action.setShowPercents(new ArrayList<>());
                                for (int j = 0; j < showPercents.length(); j++)
                                {
                                    action.getShowPercents().add(showPercents.getInt(j));
                                }
                            }
                        }
                    }
                }
                //endregion
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
            // Set even after a JSONException, so a bad file is never parsed again. Whatever was
            // built before the error stays in place.
            isConfigFinish = true;
        }
        else
        {
            // One request is reused for every banner reload.
            AdRequest adRequest = new AdRequest.Builder().build();
            for (int i = 0; i < adMobBanners.size();i++)
            {
                int key = adMobBanners.keyAt(i);
                AdView obj = adMobBanners.get(key);
                if (obj!= null)
                {
                    obj.loadAd(adRequest);
                }
            }
            for (int i = 0; i < ironSourceBanners.size();i++)
            {
                int key = ironSourceBanners.keyAt(i);
                IronSourceBannerLayout obj = ironSourceBanners.get(key);
                if (obj!= null)
                {
                    IronSource.loadBanner(obj);
                }
            }
        }
    }

    /**
     * Sends a new load request to the existing start interstitial. Does nothing before loadConfig
     * has created it.
     */
    public void loadStartInterstitial() {
        if (startInterstitial != null) {
            AdRequest adRequest1 = new AdRequest.Builder().build();
            startInterstitial.loadAd(adRequest1);
        }
    }


    private Integer version;

    public boolean isAdMobOn() {
        return adMobOn;
    }

    public boolean isIronSourceOn() {
        return ironSourceOn;
    }

    private boolean adMobOn = false;
    private boolean ironSourceOn = false;
    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);


    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    public Boolean getShowStartInterstitialOnFirstLaunch() {
        return showStartInterstitialOnFirstLaunch;
    }

    public void setShowStartInterstitialOnFirstLaunch(Boolean showStartInterstitialOnFirstLaunch) {
        this.showStartInterstitialOnFirstLaunch = showStartInterstitialOnFirstLaunch;
    }

    private SparseArray<Ad> ads;

    public  SparseArray<Ad> getAds() {
        return ads;
    }

    public void setAds(SparseArray<Ad> ads) {
        this.ads = ads;
    }

    private SparseArray<Action> actions;

    public SparseArray<Action> getActions() {
        return actions;
    }

    public void setActions(SparseArray<Action> actions) {
        this.actions = actions;
    }

    private SparseArray<InterstitialAd> adMobInterstitials;
    private SparseArray<AdView> adMobBanners;
    private SparseArray<IronSourceBannerLayout> ironSourceBanners;
    public SparseArray<InterstitialAd> getAdMobInterstitials() {
        return adMobInterstitials;
    }

    public void setAdMobInterstitials(SparseArray<InterstitialAd> admobInterstitials) {
        this.adMobInterstitials = admobInterstitials;
    }

    public InterstitialAd getCurrentAdMobInterstitial() {
        return currentAdMobInterstitial;
    }

    public void setCurrentAdMobInterstitial(InterstitialAd currentAdMobInterstitial) {
        this.currentAdMobInterstitial = currentAdMobInterstitial;
    }

    /**
     * Reads the number of bytes reported by available() with a single read, then decodes them as
     * UTF-8. Returns null if the asset cannot be opened or read.
     */
    public String loadJSONFromAsset(Context context, String configFileName) {
        String json = null;
        try {
            InputStream is = context.getAssets().open(configFileName);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();

            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

}
