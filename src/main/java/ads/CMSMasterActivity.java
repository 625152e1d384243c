package ads;

import ads.models.Action;
import ads.models.Ad;

import android.app.Activity;
import android.os.Bundle;

import com.caffeine.tracker.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

import java.util.Random;

/**
 * Base activity that receives ad callbacks with empty defaults. Subclasses call
 * userGavePermissions and override the callbacks they need.
 */
public class CMSMasterActivity extends Activity implements AdsController.IAdsListener
{

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    protected void userGavePermissions()
    {
        // The listener is set before init and loadConfig so load callbacks reach this activity.
        // The controller holds one listener, so the last activity to register is the one that
        // receives callbacks.
        AdsController.getInstance().setListener(this);
        // Init Plugin
        AdsController.getInstance().init(this, getString(R.string.app_id), getString(R.string.iron_source_app_id));
        AdsController.getInstance().loadConfig(this);
    }

    @Override
    public void bannerAvailable(AdView bannerView) {

    }

    @Override
    public void bannerAvailable(IronSourceBannerLayout iron) {

    }

    @Override
    public void bannerUnavailable() {

    }

    @Override
    public void interstitalAvailable() {

    }

    @Override
    public void interstitalUnavailable() {

    }

    @Override
    public void interstitialClosed(InterstitialAd currentAdMobInterstitial) {

    }

    public void showStartInterstitial() {
        AdsController.getInstance().showStartInterstitial(this);
    }

    @Override
    public void startinterstitialAvailable() {

    }

    @Override
    public void startinterstitialUnAvailable() {

    }

    @Override
    public void startinterstitialShow() {

    }

    @Override
    public void startinterstitialClosed() {

    }

    //region show interstitial
    public boolean showInterstitial(int actionId) {
        // The counter goes up on every call, even when no ad ends up showing. Returns true only if
        // an ad was actually shown.
        Action action = AdsController.getInstance().getActions().get(actionId);
        if (action != null) {
            action.incrementCounter();
            if (action.canShowAd()) {
                Random rand = new Random();
                int random;
                switch (action.getCoverType()) {
                    // Tries adsIds in order, and the first ad that is ready is shown.
                    case "waterfall":
                        if (action.getAdsIds() != null) {
                            for (Integer adId : action.getAdsIds()) {
                                if (showAd(AdsController.getInstance().getAds().get(adId)))
                                    return true;
                            }
                        }
                        break;
                    case "orderedPercent":
                        if (action.getShowPercents() != null)
                        {
                            // random is in 0..99. With showPercents [30, 50], 0–29 picks ad 0,
                            // 30–79 picks ad 1, and 80–99 shows nothing.
                            random  = rand.nextInt(100);
                            int value = 0;
                            for (int i = 0; i < action.getShowPercents().size(); i++) {
                                int showPercent = action.getShowPercents().get(i);
                                if (random >= value && random < value + showPercent) {
                                    // adsIds needs at least as many entries as showPercents. Only
                                    // the picked ad is tried, with no fallback if it is not ready.
                                    return showAd(AdsController.getInstance().getAds().get(action.getAdsIds().get(i)));
                                }
                                value += showPercent;
                            }
                        }
                        break;
                }
            }
        }
        return false;
    }
    //endregion

    private boolean showAd(Ad ad)
    {
        if (ad != null)
        {
            switch (ad.getProvider())
            {
                case "adMob":
                    InterstitialAd interstitialAd = AdsController.getInstance().getAdMobInterstitials().get(ad.getAdId());
                    // Set before the readiness check, so even a failed attempt changes which
                    // interstitial onAdClosed will reload.
                    AdsController.getInstance().setCurrentAdMobInterstitial(interstitialAd);
                    if (interstitialAd != null && interstitialAd.isLoaded()) {
                        interstitialAd.show();
                        return true;
                    }
                    break;
                case "ironSource":
                    if (AdsController.getInstance().ironSourceInterstitialAvailable) {
                        // Shows the single shared ironSource interstitial, whatever the ad's adId.
                        IronSource.showInterstitial("Click");
                        return true;
                    }
                    break;
            }
        }
        return false;
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // ironSource is told about pause and resume for each activity built on this class.
        IronSource.onResume(this);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        IronSource.onPause(this);
    }

}
