package com.dralatec.traceback.ads;

import com.smaato.soma.AdDownloaderInterface;
import com.smaato.soma.AdListenerInterface;
import com.smaato.soma.AdSettings;
import com.smaato.soma.AdType;
import com.smaato.soma.AlertBannerStateListener;
import com.smaato.soma.BannerStateListener;
import com.smaato.soma.BannerView;
import com.smaato.soma.BaseView;
import com.smaato.soma.ExpandedBannerActivity;
import com.smaato.soma.FullScreenBanner;
import com.smaato.soma.ReceivedBannerInterface;
import com.smaato.soma.SentryClient;
import com.smaato.soma.ToasterBanner;
import com.smaato.soma.VideoInterface;
import com.smaato.soma.VideoListener;
import com.smaato.soma.bannerutilities.constant.Values;
import com.smaato.soma.internal.ReceivedBanner;
import com.smaato.soma.internal.VideoPlayerView;
import com.smaato.soma.internal.vast.CompanionAd;
import com.smaato.soma.internal.vast.VASTAd;
import com.smaato.soma.internal.views.CustomWebView;
import com.smaato.soma.interstitial.BaseActivity;
import com.smaato.soma.interstitial.Interstitial;
import com.smaato.soma.interstitial.InterstitialActivity;
import com.smaato.soma.interstitial.InterstitialAdListener;
import com.smaato.soma.interstitial.InterstitialBannerView;
import com.smaato.soma.toaster.ToasterLayout;
import com.smaato.soma.video.RewardedVideo;
import com.smaato.soma.video.RewardedVideoListener;
import com.smaato.soma.video.VASTAdActivity;
import com.smaato.soma.video.VASTAdListener;
import com.smaato.soma.video.VASTView;
import com.smaato.soma.video.Video;
import com.dralatec.traceback.IAgent;

/**
 * Script bridge for the ad SDK. It reads its source text through the agent from the SDK's Values
 * class, rewrites one token in it, and maps class names to SDK classes or to the adapters in this
 * package.
 */
public final class AdListenerBridge extends ScriptBridge {

    /**
     * The two counters are static, so every instance and every thread shares them, with no
     * synchronization. Each update adds a constant to one counter and stores the sum mod 128 in
     * the other, so both stay in 0..127. For example, cycleCounter 1 plus 33 gives counter 34.
     */
    private static int cycleCounter = 1;
    private static int counter = 0;
    private static char[] keyChars;
    private static long eventSeed;

    public AdListenerBridge(String name, IAgent agent) {
        super(name, agent);
    }

    // Returns the source with one decoded token replaced by another, or null when there is no source.
    @Override
    public final String computeSource() {
        String source = getSource();
        // Comparing against 41 is the null test on source. A null source returns null before
        // replace is reached, so replace never sees null.
        if ((source != null ? 41 : 66) != 41) {
            int next = cycleCounter + 33;
            counter = next % 128;
            int parity = next % 2;
            return null;
        }
        // replace swaps every non-overlapping occurrence, scanning left to right. A source without
        // the token comes back with equal content.
        String replaced = source.replace(decodeString('\ufe8f', 0, 1).intern(), decodeString('\0', 1, 1).intern());
        int next = counter + 125;
        cycleCounter = next % 128;
        // Only an odd counter + 125 reaches the final return directly.
        if ((next % 2 != 0 ? 1 : 0) != 1) {
            try {
                ((AdListenerBridge) null).superHashCode();
                return replaced;
            } catch (Throwable e) {
                throw e;
            }
        }
        return replaced;
    }

    // Reads the source string from the SDK's Values class; null if that fails.
    @Override
    public final String getSource() {
        int next = counter + 31;
        cycleCounter = next % 128;
        // The parity of counter + 31 chooses which decoded key is passed to the agent. For
        // example, counter 0 gives 31, which is odd, so the key comes from the first branch.
        int branch = next % 2 == 0 ? 0 : 1;
        String firstString;
        try {
            IAgent agent;
            Class<Values> valuesClass;
            String key;
            if (branch != 0) {
                agent = getAgent();
                valuesClass = Values.class;
                key = decodeString('\0', 2, 13);
            } else {
                agent = getAgent();
                valuesClass = Values.class;
                key = decodeString('\0', 4, 77);
            }
            // If the agent is missing or the lookup throws anything, Errors included, the catch
            // below turns that into a null source. computeSource then returns null as well.
            firstString = agent.getFirstString(valuesClass, key.intern());
        } catch (Throwable e) {
            return null;
        }
        // The counter update runs only after a successful lookup. When the lookup fails, the
        // method returns null before this point.
        next = counter + 35;
        cycleCounter = next % 128;
        if ((next % 2 == 0 ? 89 : 34) != 34) {
            try {
                int length = ((Object[]) null).length;
                return firstString;
            } catch (Throwable e) {
                throw e;
            }
        }
        return firstString;
    }

    // Resolves a class name, matched by hash and then by decoded name, to the class it stands for.
    @Override
    final Class lookupClass(String name) {
        int next = cycleCounter + 123;
        counter = next % 128;
        // Index starts at 2 because the -702373795 case leaves the labeled block without setting
        // it. That name therefore resolves to InterstitialBannerView.
        int index = 2;
        int parity = next % 2;
        // Each case label must be the exact String.hashCode of the decoded name it checks. Any new
        // name needs its own case with its real hash, or the switch never reaches it.
        int hashCode = name.hashCode();
        // Lookup runs in two stages. First the hash of the name picks a case. Then an equals check
        // against the decoded name confirms it, so a different string with the same hash falls
        // through. A case that fails the check breaks out of the switch only, reaches index = -1,
        // and the method returns null. A name whose hash has no case does the same. A null name
        // throws at hashCode before any case is tried.
        matched: {
            switch (hashCode) {
                case -2091447408:
                    if (name.equals(decodeString('\0', 684, 41).intern())) {
                        index = 33;
                        break matched;
                    }
                    break;
                case -1965392927:
                    if (name.equals(decodeString('\0', 806, 15).intern())) {
                        index = 40;
                        break matched;
                    }
                    break;
                case -1931998284:
                    // This name has no fixed class. If cycleCounter + 37 is odd, it resolves to
                    // ReceivedBannerInterface (index 8). If even, it resolves to AdListenerAdapter
                    // (index 49). Two calls with the same name can return different classes.
                    if (name.equals(decodeString('\u035f', 985, 21).intern())) {
                        next = cycleCounter + 37;
                        counter = next % 128;
                        if (next % 2 != 0) {
                            index = 8;
                            break matched;
                        }
                        index = 49;
                        break matched;
                    }
                    break;
                case -1770275953:
                    // The numeric ternaries in these cases only restate the equals result. Here, a
                    // nonzero value means the names differ, and the case breaks to the not-found
                    // path. Cases at 194, 253, 301, 307, 313, 372 and 459 work the same way: the
                    // index is set only when the names are equal.
                    if ((name.equals(decodeString('\0', 763, 6).intern()) ? 0 : 1) != 0) {
                        break;
                    }
                    index = 36;
                    break matched;
                case -1739945662:
                    if (name.equals(decodeString('\0', 542, 6).intern())) {
                        next = cycleCounter + 55;
                        counter = next % 128;
                        parity = next % 2;
                        index = 25;
                        break matched;
                    }
                    break;
                case -1704786309:
                    if (name.equals(decodeString('\uadcf', 15, 20).intern())) {
                        index = 0;
                        break matched;
                    }
                    break;
                case -1656796874:
                    if (name.equals(decodeString('\0', 170, 8).intern())) {
                        index = 5;
                        break matched;
                    }
                    break;
                case -1520900308:
                    if (name.equals(decodeString('\ubf01', 216, 23).intern())) {
                        next = cycleCounter + 103;
                        counter = next % 128;
                        parity = next % 2;
                        index = 8;
                        break matched;
                    }
                    break;
                case -1474736959:
                    if ((name.equals(decodeString('\0', 601, 21).intern()) ? 0 : 1) != 0) {
                        break;
                    }
                    index = 29;
                    break matched;
                case -1411677694:
                    if (name.equals(decodeString('\0', 821, 40).intern())) {
                        index = 41;
                        break matched;
                    }
                    break;
                case -1361464557:
                    if ((name.equals(decodeString('\0', 1006, 23).intern()) ? 67 : 38) != 67) {
                        break;
                    }
                    index = 50;
                    break matched;
                case -1293010718:
                    if (name.equals(decodeString('\0', 548, 19).intern())) {
                        index = 26;
                        break matched;
                    }
                    break;
                case -1282232751:
                    if (name.equals(decodeString('\0', 945, 24).intern())) {
                        index = 47;
                        break matched;
                    }
                    break;
                case -1255122104:
                    if (name.equals(decodeString('\u51bc', 157, 13).intern())) {
                        index = 4;
                        break matched;
                    }
                    break;
                case -1189273781:
                    if (name.equals(decodeString('\u9fe9', 898, 21).intern())) {
                        next = counter + 109;
                        cycleCounter = next % 128;
                        parity = next % 2;
                        index = 45;
                        break matched;
                    }
                    break;
                case -860204611:
                    if (name.equals(decodeString('\0', 466, 24).intern())) {
                        index = 20;
                        break matched;
                    }
                    break;
                case -800820083:
                    if (name.equals(decodeString('\0', 202, 14).intern())) {
                        next = cycleCounter + 17;
                        counter = next % 128;
                        parity = next % 2;
                        index = 7;
                        break matched;
                    }
                    break;
                case -759672597:
                    if (name.equals(decodeString('\0', 35, 49).intern())) {
                        index = 1;
                        break matched;
                    }
                    break;
                case -702373795:
                    if ((name.equals(decodeString('\0', 84, 22).intern()) ? 1 : 0) != 1) {
                        break;
                    }
                    break matched;
                case -550286215:
                    if ((name.equals(decodeString('\0', 255, 19).intern()) ? 4 : 35) != 35) {
                        index = 11;
                        break matched;
                    }
                    break;
                case -498709917:
                    if (name.equals(decodeString('\u247f', 490, 22).intern())) {
                        index = 21;
                        break matched;
                    }
                    break;
                case -427507951:
                    if (name.equals(decodeString('\ud788', 725, 8).intern())) {
                        index = 34;
                        break matched;
                    }
                    break;
                case -265014976:
                    if (name.equals(decodeString('\0', 588, 13).intern())) {
                        index = 28;
                        break matched;
                    }
                    break;
                case -182575330:
                    if (name.equals(decodeString('\u5885', 884, 14).intern())) {
                        index = 44;
                        break matched;
                    }
                    break;
                case -2218525:
                    if (name.equals(decodeString('\0', 636, 36).intern())) {
                        // Parity picks the class here too. An odd sum gives Video (index 23) and
                        // an even sum gives VASTAdActivity (index 31).
                        next = cycleCounter + 45;
                        counter = next % 128;
                        if (next % 2 != 0) {
                            index = 23;
                            break matched;
                        }
                        index = 31;
                        break matched;
                    }
                    break;
                case 21605694:
                    if (name.equals(decodeString('\0', 344, 13).intern())) {
                        index = 15;
                        break matched;
                    }
                    break;
                case 82650203:
                    if ((name.equals(decodeString('\u7d87', 524, 5).intern()) ? 39 : 8) != 39) {
                        break;
                    }
                    index = 23;
                    break matched;
                case 249685347:
                    if ((name.equals(decodeString('\u8f07', 792, 14).intern()) ? 43 : 80) != 80) {
                        index = 39;
                        break matched;
                    }
                    break;
                case 364523766:
                    if ((!name.equals(decodeString('\u1f10', 861, 10).intern()) ? 0 : 1) != 0) {
                        index = 42;
                        break matched;
                    }
                    break;
                case 505725813:
                    if (name.equals(decodeString('\ub041', 419, 47).intern())) {
                        index = 19;
                        break matched;
                    }
                    break;
                case 519301290:
                    if (name.equals(decodeString('\u572c', 769, 12).intern())) {
                        index = 37;
                        break matched;
                    }
                    break;
                case 656448129:
                    if (name.equals(decodeString('\0', 1029, 15).intern())) {
                        index = 51;
                        break matched;
                    }
                    break;
                case 732853337:
                    if (name.equals(decodeString('\0', 373, 32).intern())) {
                        next = counter + 109;
                        cycleCounter = next % 128;
                        // An even sum gives index 66, which has no case below and so returns null.
                        // An odd sum gives FullScreenBanner (index 17). For example, counter 19
                        // plus 109 is 128, which is even, so the result is null.
                        index = next % 2 == 0 ? 66 : 17;
                        break matched;
                    }
                    break;
                case 769047372:
                    if (name.equals(decodeString('\0', 512, 12).intern())) {
                        index = 22;
                        break matched;
                    }
                    break;
                case 799966983:
                    if (name.equals(decodeString('\0', 357, 16).intern())) {
                        index = 16;
                        break matched;
                    }
                    break;
                case 837188928:
                    if (name.equals(decodeString('\0', 405, 14).intern())) {
                        index = 18;
                        break matched;
                    }
                    break;
                case 961844241:
                    if (name.equals(decodeString('\0', 334, 10).intern())) {
                        next = counter + 109;
                        cycleCounter = next % 128;
                        parity = next % 2;
                        index = 14;
                        break matched;
                    }
                    break;
                case 1028659025:
                    if ((name.equals(decodeString('\0', 969, 16).intern()) ? 4 : 37) != 37) {
                        index = 48;
                        break matched;
                    }
                    break;
                case 1120337766:
                    if (name.equals(decodeString('\0', 296, 38).intern())) {
                        index = 13;
                        break matched;
                    }
                    break;
                case 1134055712:
                    if (name.equals(decodeString('\u5d22', 672, 12).intern())) {
                        index = 32;
                        break matched;
                    }
                    break;
                case 1145503791:
                    if (name.equals(decodeString('\0', 781, 11).intern())) {
                        index = 38;
                        break matched;
                    }
                    break;
                case 1227008136:
                    if (name.equals(decodeString('\u5930', 178, 24).intern())) {
                        next = counter + 17;
                        cycleCounter = next % 128;
                        parity = next % 2;
                        index = 6;
                        break matched;
                    }
                    break;
                case 1253979526:
                    if (name.equals(decodeString('\0', 245, 10).intern())) {
                        index = 10;
                        break matched;
                    }
                    break;
                case 1263558721:
                    if (name.equals(decodeString('\0', 567, 21).intern())) {
                        index = 27;
                        break matched;
                    }
                    break;
                case 1313803981:
                    if (name.equals(decodeString('\uabc8', 106, 51).intern())) {
                        index = 3;
                        break matched;
                    }
                    break;
                case 1542525886:
                    if (name.equals(decodeString('\0', 622, 14).intern())) {
                        index = 30;
                        break matched;
                    }
                    break;
                case 1577541869:
                    if (name.equals(decodeString('\0', 529, 13).intern())) {
                        index = 24;
                        break matched;
                    }
                    break;
                case 1802360724:
                    if (name.equals(decodeString('\u0c18', 274, 22).intern())) {
                        index = 12;
                        break matched;
                    }
                    break;
                case 1878245935:
                    if (name.equals(decodeString('\u812e', 871, 13).intern())) {
                        index = 43;
                        break matched;
                    }
                    break;
                case 1955869213:
                    if (name.equals(decodeString('\0', 239, 6).intern())) {
                        index = 9;
                        break matched;
                    }
                    break;
                case 2088596011:
                    if (name.equals(decodeString('\uae5f', 919, 26).intern())) {
                        index = 46;
                        break matched;
                    }
                    // A matching name here returns AlertBannerBridge. That is a class from this
                    // package, not from the SDK.
                    break;
                case 2107609334:
                    if ((!name.equals(decodeString('\0', 733, 30).intern()) ? 1 : 0) != 1) {
                        index = 35;
                        break matched;
                    }
                    break;
                default:
                    break;
            }
            index = -1;
        }
        // Indexes are private to this method. Several map to the same class, such as 0 and 1, 5
        // and 6, or 18 and 19, because more than one accepted name stands for that class. Any
        // index without a case returns null.
        switch (index) {
            case 0:
            case 1:
                return InterstitialActivity.class;
            case 2:
            case 3:
                return InterstitialBannerView.class;
            case 4:
                return CustomWebView.class;
            case 5:
            case 6:
                return BaseView.class;
            case 7:
                return ReceivedBanner.class;
            case 8:
                return ReceivedBannerInterface.class;
            case 9:
                return AdType.class;
            case 10:
                return AdSettings.class;
            case 11:
                return BannerStateListener.class;
            case 12:
            case 13:
                return ExpandedBannerActivity.class;
            case 14:
                return BannerView.class;
            case 15:
                return ToasterLayout.class;
            case 16:
            case 17:
                return FullScreenBanner.class;
            case 18:
            case 19:
                return FullScreenBanner.FullScreenView.class;
            case 20:
                return AlertBannerStateListener.class;
            case 21:
                return InterstitialAdListener.class;
            case 22:
                return Interstitial.class;
            case 23:
                return Video.class;
            case 24:
                return RewardedVideo.class;
            case 25:
                return Values.class;
            case 26:
                return AdListenerInterface.class;
            case 27:
                return AdDownloaderInterface.class;
            case 28:
                return ToasterBanner.class;
            case 29:
                return RewardedVideoListener.class;
            case 30:
            case 31:
                return VASTAdActivity.class;
            case 32:
            case 33:
                return BaseActivity.class;
            case 34:
            case 35:
                return VASTView.class;
            case 36:
                return VASTAd.class;
            case 37:
                return SentryClient.class;
            case 38:
                return CompanionAd.class;
            case 39:
                return VASTAdListener.class;
            case 40:
            case 41:
                return VideoPlayerView.class;
            case 42:
                return VideoInterface.VideoState.class;
            case 43:
                return VideoListener.class;
            case 44:
                return VideoInterface.class;
            case 45:
                // Indexes 45 to 51 resolve to classes from this package, not from the SDK.
                return BannerListenerWrapper.class;
            case 46:
                return AlertBannerBridge.class;
            case 47:
                return InterstitialAdListenerAdapter.class;
            case 48:
                return VASTAdListenerAdapter.class;
            case 49:
                return AdListenerAdapter.class;
            case 50:
                // RewardedVideoAdapter is nested in this class, so its name is qualified with
                // AdListenerBridge.
                return AdListenerBridge.RewardedVideoAdapter.class;
            case 51:
                return VideoListenerAdapter.class;
            default:
                return null;
        }
    }
}
