package com.dralatec.traceback.ads;

import android.net.Uri;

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
import com.smaato.soma.exception.AdReceiveFailed;
import com.smaato.soma.exception.StartingVideoFailed;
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

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Script bridge for the ad SDK. It reads its source text through the agent from the SDK's Values
 * class, rewrites one token in it, and maps class names to SDK classes or to the adapters in this
 * package.
 */
/**
 * The suppression covers the unchecked cast to T in rethrow and the raw List, Vector and Enum
 * types used in the accessors.
 */
@SuppressWarnings({"unchecked", "unused"})
public final class AdListenerBridge extends ScriptBridge {

    /**
     * The two counters are static, so every instance and every thread shares them, with no
     * synchronization. Each update adds a constant to one counter and stores the sum mod 128 in
     * the other, so both stay in 0..127. For example, cycleCounter 1 plus 33 gives counter 34.
    *
    * Both counters are shared by every method here and are only ever assigned values modulo 128,
    * so after their first update each lies in 0..127. With cycleCounter at its start value of 1,
    * createHandlers() sets counter to (1 + 9) % 128 = 10.
     */
    private static int cycleCounter = 1;

    private static int counter;

    private static char[] keyChars;

    private static long eventSeed;

    private static int flowCounter;
    private static long cipherSeed;

	/**
	 * Every write to branchState or branchCounter stores a sum taken mod 128 from non-negative
	 * values, so both fields always stay in 0..127. Both are static and shared by every call on
	 * every thread.
	 */
	private static int branchState = 1;
	private static int branchCounter;

    static {
        // Unpacks the char table from its ISO-8859-1 byte form.
        try {
            char[] chars = new char[2085];
            ByteBuffer.wrap("".getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 2085);
            keyChars = chars;
            eventSeed = -4669552445102645727L;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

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


   /**
    * Exposes Smaato SDK getters, setters and listener wrappers to scripts under string names. Each
    * handler reads its arguments by position from the list and casts them. A short list throws
    * IndexOutOfBoundsException and a wrong argument type throws ClassCastException, both before the
    * SDK is reached.
    */
   // Maps each exposed function name to the SDK call it forwards to.
   @Override
   final Map<String, ScriptBridge.MethodHandler> createHandlers() {
      // A fresh map is built on every call, so changes a caller makes to the returned map do not
      // carry into later calls.
      Map<String, ScriptBridge.MethodHandler> map = new HashMap<>();
      // Captured so that the wrap handlers below pass this bridge instance, not the anonymous
      // handler, as the owner.
      AdListenerBridge bridge = this;
      // Names are decoded on every call, and intern() returns the canonical instance for each, so
      // equal names are also the same reference. If two decoded names ever coincide, the later put
      // replaces the earlier handler without notice.
      map.put(decodeString('\u1afa', 1044, 13).intern(), new ScriptBridge.MethodHandler() {
         @Override
         public final Object invoke(List<Object> list, CallContext context) {
            return AdListenerBridge.parseAdType((String) list.get(0));
         }
      });
      map.put(decodeString('\u4f03', 1057, 9).intern(), new ScriptBridge.MethodHandler() {
         @Override
         public final Object invoke(List<Object> list, CallContext context) {
            return AdListenerBridge.fetchBannerAdType((ReceivedBanner) list.get(0));
         }
      });
      map.put(decodeString('\0', 1066, 18).intern(), new ScriptBridge.MethodHandler() {
         @Override
         public final Object invoke(List<Object> list, CallContext context) {
            return AdListenerBridge.fetchMediationSuccess((ReceivedBanner) list.get(0));
         }
      });
      map.put(decodeString('\u8382', 1084, 16).intern(), new ScriptBridge.MethodHandler() {
         @Override
         public final Object invoke(List<Object> list, CallContext context) {
            return AdListenerBridge.fetchRichMediaData((ReceivedBanner) list.get(0));
         }
      });
      map.put(decodeString('\0', 1100, 21).intern(), new ScriptBridge.MethodHandler() {
         @Override
         public final Object invoke(List<Object> list, CallContext context) {
            return AdListenerBridge.fetchAdSettings((BaseView) list.get(0));
         }
      });
      map.put(decodeString('\0', 1121, 23).intern(), new ScriptBridge.MethodHandler() {
         @Override
         public final Object invoke(List<Object> list, CallContext context) {
            return AdListenerBridge.fetchPublisherId((AdSettings) list.get(0));
         }
      });
      map.put(decodeString('\u6ab6', 1144, 21).intern(), new ScriptBridge.MethodHandler() {
         @Override
         public final Object invoke(List<Object> list, CallContext context) {
            return AdListenerBridge.fetchAdspaceId((AdSettings) list.get(0));
         }
      });
      map.put(decodeString('\u9d64', 1165, 23).intern(), new ScriptBridge.MethodHandler() {
         @Override
         public final Object invoke(List<Object> list, CallContext context) {
            return AdListenerBridge.getAdType((ReceivedBanner) list.get(0));
         }
      });
      map.put(decodeString('\ub690', 1188, 25).intern(), new ScriptBridge.MethodHandler() {
         @Override
         public final Object invoke(List<Object> list, CallContext context) {
            return AdListenerBridge.getClickUrl((ReceivedBanner) list.get(0));
         }
      });
      map.put(decodeString('\u4550', 1213, 22).intern(), new ScriptBridge.MethodHandler() {
         @Override
         public final Object invoke(List<Object> list, CallContext context) {
            return AdListenerBridge.getBannerStateListener((BaseView) list.get(0));
         }
      });
      map.put(decodeString('\u5781', 1235, 22).intern(), new ScriptBridge.MethodHandler() {
         @Override
         public final Object invoke(List<Object> list, CallContext context) {
            // Listener setters like this one always return null to the caller.
            AdListenerBridge.setBannerStateListener((BaseView) list.get(0), (BannerStateListener) list.get(1));
            return null;
         }
      });
      map.put(decodeString('\u186e', 1257, 27).intern(), new ScriptBridge.MethodHandler() {
         @Override
         public final Object invoke(List<Object> list, CallContext context) {
            return AdListenerBridge.getAlertBannerStateListener((FullScreenBanner) list.get(0));
         }
      });
      map.put(decodeString('\0', 1284, 27).intern(), new ScriptBridge.MethodHandler() {
         @Override
         public final Object invoke(List<Object> list, CallContext context) {
            AdListenerBridge.setAlertBannerStateListener((FullScreenBanner) list.get(0), (AlertBannerStateListener) list.get(1));
            return null;
         }
      });
      map.put(decodeString('\0', 1311, 25).intern(), new ScriptBridge.MethodHandler() {
         @Override
         public final Object invoke(List<Object> list, CallContext context) {
            return AdListenerBridge.getInterstitialAdSettings((Interstitial) list.get(0));
         }
      });
      map.put(decodeString('\0', 1336, 18).intern(), new ScriptBridge.MethodHandler() {
         @Override
         public final Object invoke(List<Object> list, CallContext context) {
            return AdListenerBridge.getVideoAdSettings((Video) list.get(0));
         }
      });
      map.put(decodeString('\0', 1354, 26).intern(), new ScriptBridge.MethodHandler() {
         @Override
         public final Object invoke(List<Object> list, CallContext context) {
            return AdListenerBridge.getRewardedVideoAdSettings((RewardedVideo) list.get(0));
         }
      });
      map.put(decodeString('\u8979', 1380, 23).intern(), new ScriptBridge.MethodHandler() {
         @Override
         public final Object invoke(List<Object> list, CallContext context) {
            return AdListenerBridge.getBannerViewAdSettings((BannerView) list.get(0));
         }
      });
      map.put(decodeString('\0', 1403, 26).intern(), new ScriptBridge.MethodHandler() {
         @Override
         public final Object invoke(List<Object> list, CallContext context) {
            return AdListenerBridge.getToasterBannerAdSettings((ToasterBanner) list.get(0));
         }
      });
      map.put(decodeString('\0', 1429, 17).intern(), new ScriptBridge.MethodHandler() {
         @Override
         public final Object invoke(List<Object> list, CallContext context) {
            return AdListenerBridge.isRewardedVideo((VASTView) list.get(0));
         }
      });
      map.put(decodeString('\0', 1446, 9).intern(), new ScriptBridge.MethodHandler() {
         @Override
         public final Object invoke(List<Object> list, CallContext context) {
            return AdListenerBridge.getVastAd((VASTView) list.get(0));
         }
      });
      map.put(decodeString('\ub49f', 1455, 24).intern(), new ScriptBridge.MethodHandler() {
         @Override
         public final Object invoke(List<Object> list, CallContext context) {
            return AdListenerBridge.getVideoClickThrough((VASTAd) list.get(0));
         }
      });
      map.put(decodeString('\uecff', 1479, 23).intern(), new ScriptBridge.MethodHandler() {
         @Override
         public final Object invoke(List<Object> list, CallContext context) {
            // The only handler that takes no arguments; the list is never read, so an empty list
            // is accepted.
            return AdListenerBridge.getSentryClient();
         }
      });
      map.put(decodeString('\0', 1502, 30).intern(), new ScriptBridge.MethodHandler() {
         @Override
         public final Object invoke(List<Object> list, CallContext context) {
            return AdListenerBridge.getPublisherId((SentryClient) list.get(0));
         }
      });
      map.put(decodeString('\u5c80', 1532, 17).intern(), new ScriptBridge.MethodHandler() {
         @Override
         public final Object invoke(List<Object> list, CallContext context) {
            return AdListenerBridge.readVastAdListener((VASTView) list.get(0));
         }
      });
      map.put(decodeString('\ud3f8', 1549, 17).intern(), new ScriptBridge.MethodHandler() {
         @Override
         public final Object invoke(List<Object> list, CallContext context) {
            AdListenerBridge.setVastAdListener((VASTView) list.get(0), (VASTAdListener) list.get(1));
            return null;
         }
      });
      map.put(decodeString('\u76e1', 1566, 24).intern(), new ScriptBridge.MethodHandler() {
         @Override
         public final Object invoke(List<Object> list, CallContext context) {
            return AdListenerBridge.readRewardedVideoListener((VASTView) list.get(0));
         }
      });
      map.put(decodeString('\0', 1590, 24).intern(), new ScriptBridge.MethodHandler() {
         @Override
         public final Object invoke(List<Object> list, CallContext context) {
            // Unlike the other setter handlers, this one returns the result of the apply call to
            // the caller.
            return AdListenerBridge.writeRewardedVideoListener((VASTView) list.get(0), (RewardedVideoListener) list.get(1));
         }
      });
      map.put(decodeString('\u3b24', 1614, 14).intern(), new ScriptBridge.MethodHandler() {
         @Override
         public final Object invoke(List<Object> list, CallContext context) {
            return AdListenerBridge.getCompanionAd((VASTAd) list.get(0));
         }
      });
      map.put(decodeString('\ufd23', 1628, 11).intern(), new ScriptBridge.MethodHandler() {
         @Override
         public final Object invoke(List<Object> list, CallContext context) {
            return AdListenerBridge.getVideoUrl((VASTAd) list.get(0));
         }
      });
      map.put(decodeString('\u8218', 1639, 21).intern(), new ScriptBridge.MethodHandler() {
         @Override
         public final Object invoke(List<Object> list, CallContext context) {
            return AdListenerBridge.getVideoClickTracking((VASTAd) list.get(0));
         }
      });
      map.put(decodeString('\u1f86', 1660, 20).intern(), new ScriptBridge.MethodHandler() {
         @Override
         public final Object invoke(List<Object> list, CallContext context) {
            return AdListenerBridge.getImpressionTracker((VASTAd) list.get(0));
         }
      });
      map.put(decodeString('\0', 1680, 24).intern(), new ScriptBridge.MethodHandler() {
         @Override
         public final Object invoke(List<Object> list, CallContext context) {
            return AdListenerBridge.getCompanionClickThrough((CompanionAd) list.get(0));
         }
      });
      map.put(decodeString('\u4b98', 1704, 26).intern(), new ScriptBridge.MethodHandler() {
         @Override
         public final Object invoke(List<Object> list, CallContext context) {
            return AdListenerBridge.getStaticResource((CompanionAd) list.get(0));
         }
      });
      map.put(decodeString('\uc90c', 1730, 18).intern(), new ScriptBridge.MethodHandler() {
         @Override
         public final Object invoke(List<Object> list, CallContext context) {
            return AdListenerBridge.getCompanionEvents((CompanionAd) list.get(0));
         }
      });
      map.put(decodeString('\ua817', 1748, 24).intern(), new ScriptBridge.MethodHandler() {
         @Override
         public final Object invoke(List<Object> list, CallContext context) {
            return AdListenerBridge.getHtmlResource((CompanionAd) list.get(0));
         }
      });
      map.put(decodeString('\0', 1772, 17).intern(), new ScriptBridge.MethodHandler() {
         @Override
         public final Object invoke(List<Object> list, CallContext context) {
            return AdListenerBridge.toVideoState((String) list.get(0));
         }
      });
      map.put(decodeString('\ua2b8', 1789, 32).intern(), new ScriptBridge.MethodHandler() {
         @Override
         public final Object invoke(List<Object> list, CallContext context) {
            // The wrap handlers are the only ones that forward the CallContext, together with the
            // owning bridge.
            return AdListenerBridge.newAlertBannerStateListenerWrapper(bridge, (AlertBannerStateListener) list.get(0), context);
         }
      });
      map.put(decodeString('\0', 1821, 27).intern(), new ScriptBridge.MethodHandler() {
         @Override
         public final Object invoke(List<Object> list, CallContext context) {
            return AdListenerBridge.newBannerStateListenerWrapper(bridge, (BannerStateListener) list.get(0), context);
         }
      });
      map.put(decodeString('\uf83e', 1848, 30).intern(), new ScriptBridge.MethodHandler() {
         @Override
         public final Object invoke(List<Object> list, CallContext context) {
            return AdListenerBridge.newInterstitialAdListenerWrapper(bridge, (InterstitialAdListener) list.get(0), context);
         }
      });
      map.put(decodeString('\u7b21', 1878, 22).intern(), new ScriptBridge.MethodHandler() {
         @Override
         public final Object invoke(List<Object> list, CallContext context) {
            return AdListenerBridge.newVastAdListenerWrapper(bridge, (VASTAdListener) list.get(0), context);
         }
      });
      map.put(decodeString('\0', 1900, 27).intern(), new ScriptBridge.MethodHandler() {
         @Override
         public final Object invoke(List<Object> list, CallContext context) {
            return AdListenerBridge.newAdListenerWrapper(bridge, (AdListenerInterface) list.get(0), context);
         }
      });
      map.put(decodeString('\uf833', 1927, 29).intern(), new ScriptBridge.MethodHandler() {
         @Override
         public final Object invoke(List<Object> list, CallContext context) {
            return AdListenerBridge.newRewardedVideoListenerWrapper(bridge, (RewardedVideoListener) list.get(0), context);
         }
      });
      map.put(decodeString('\u27ea', 1956, 21).intern(), new ScriptBridge.MethodHandler() {
         @Override
         public final Object invoke(List<Object> list, CallContext context) {
            return AdListenerBridge.newVideoListenerWrapper(bridge, (VideoListener) list.get(0), context);
         }
      });
      map.put(decodeString('\0', 1977, 22).intern(), new ScriptBridge.MethodHandler() {
         @Override
         public final Object invoke(List<Object> list, CallContext context) {
            return AdListenerBridge.newVideoInterfaceWrapper(bridge, (VideoInterface) list.get(0), context);
         }
      });
      int next = cycleCounter + 9;
      counter = next % 128;
      int parity = next % 2;
      return map;
   }

   // Resolves an AdType constant by name; returns null when it is unknown or unavailable.
   private static Enum parseAdType(String s) {
      int index;
      matched: {
         matchedVideo: {
            // A null name makes s.hashCode() throw NullPointerException, which the catch below
            // turns into a null result. The same applies to any other failure while matching.
            try {
               index = -1;
               // Dispatches on hashCode first and then confirms with equals, because different
               // strings can share a hash code. A hash match whose equals fails leaves index at
               // -1, which yields null.
               int hashCode = s.hashCode();
               int mismatch = 1;
               switch (hashCode) {
                  case -1999289321:
                     // On a match this case leaves the switch normally and reaches the assignment
                     // of index 6 below. On a mismatch it skips that assignment with index still
                     // -1.
                     if ((s.equals(decodeString('\0', 2028, 6).intern()) ? 0 : mismatch) != 0) {
                        break matched;
                     }
                     break;
                  case 64897:
                     if (s.equals(decodeString('\ub94d', 1999, 3).intern())) {
                        index = 0;
                     }
                     break matched;
                  case 2571565:
                     if (s.equals(decodeString('\0', 2007, 4).intern())) {
                        index = 2;
                     }
                     break matched;
                  case 2627148:
                     if (s.equals(decodeString('\u7103', 2024, 4).intern())) {
                        index = 5;
                     }
                     break matched;
                  case 69775675:
                     if (s.equals(decodeString('\ua341', 2002, 5).intern())) {
                        index = 1;
                     }
                     break matched;
                  case 81665115:
                     if (s.equals(decodeString('\uce40', 2011, 5).intern())) {
                        // The only case that reaches index 3, because it skips both the rest of
                        // the switch and the code that sets index 6.
                        break matchedVideo;
                     }
                     break matched;
                  case 543046670:
                     // The conditional yields 32 on a match and 82 otherwise, so index is set only
                     // when the name is equal. The next case follows the same pattern with 15 and
                     // 28.
                     if ((s.equals(decodeString('\ue41e', 2016, 8).intern()) ? 32 : 82) != 82) {
                        index = 4;
                     }
                     break matched;
                  case 633028824:
                     if ((s.equals(decodeString('\0', 2034, 9).intern()) ? 15 : 28) != 28) {
                        index = 7;
                     }
                     break matched;
                  case 1956462696:
                     // The test here is reversed: a match yields 37, which falls through to index
                     // = 8, while a mismatch yields 36 and leaves index at -1.
                     if ((s.equals(decodeString('\0', 2043, 9).intern()) ? 37 : 36) != 37) {
                        break matched;
                     }
                     index = 8;
                     break matched;
                  default:
                     break matched;
               }
            } catch (Throwable e) {
               return null;
            }
            // From cycleCounter 1 this sets counter to 126; from 10 it wraps to 135 % 128 = 7.
            int next = cycleCounter + 125;
            counter = next % 128;
            int parity = next % 2;
            index = 6;
            break matched;
         }
         int next = counter + 67;
         cycleCounter = next % 128;
         int parity = next % 2;
         index = 3;
      }
      // Indices 0 to 8 select AdType constants in the order below. Any other index, including -1,
      // returns null.
      switch (index) {
         case 0:
            // Each constant is read inside its own try. If the linked SDK lacks that constant, the
            // NoSuchFieldError raised at run time gives null instead of propagating.
            try {
               return AdType.ALL;
            } catch (Throwable e) {
               break;
            }
         case 1:
            try {
               return AdType.IMAGE;
            } catch (Throwable e) {
               break;
            }
         case 2:
            try {
               return AdType.TEXT;
            } catch (Throwable e) {
               break;
            }
         case 3:
            try {
               return AdType.VIDEO;
            } catch (Throwable e) {
               break;
            }
         case 4:
            try {
               return AdType.REWARDED;
            } catch (Throwable e) {
               break;
            }
         case 5:
            try {
               return AdType.VAST;
            } catch (Throwable e) {
               break;
            }
         case 6:
            try {
               return AdType.NATIVE;
            } catch (Throwable e) {
               break;
            }
         case 7:
            try {
               return AdType.MEDIATION;
            } catch (Throwable e) {
               break;
            }
         case 8:
            try {
               return AdType.RICHMEDIA;
            } catch (Throwable e) {
               break;
            }
         default:
            break;
      }
      return null;
   }

   // Returns null when the SDK lacks the getter.
   private static VASTAdListener readVastAdListener(VASTView view) {
      int next = counter + 101;
      cycleCounter = next % 128;
      int parity = next % 2 == 0 ? 0 : 21;
      VASTAdListener vastAdListener;
      // NoSuchMethodError is raised at call time when the SDK on the class path has no such
      // method. It is the only error mapped to null here; an exception thrown by the getter itself
      // propagates.
      try {
         if (parity != 0) {
            return view.getVastAdListener();
         }
         vastAdListener = view.getVastAdListener();
      } catch (NoSuchMethodError e) {
         return null;
      }
      try {
         try {
            int trap = 1 / 0;
            return vastAdListener;
         } catch (NoSuchMethodError e) {
         }
         return null;
      } catch (Throwable e) {
         throw e;
      }
   }

   // Returns null when the SDK lacks the getter.
   private static RewardedVideoListener readRewardedVideoListener(VASTView view) {
      int next = cycleCounter + 101;
      counter = next % 128;
      int parity = next % 2;
      RewardedVideoListener rewardedVideoListener;
      // As with the VAST getter, only a missing method yields null, and exceptions raised inside
      // the getter reach the caller.
      try {
         rewardedVideoListener = view.getRewardedVideoListener();
      } catch (NoSuchMethodError e) {
         return null;
      }
      int step = cycleCounter + 89;
      counter = step % 128;
      if ((step % 2 != 0 ? 0 : 1) != 1) {
         try {
            ((AdListenerBridge) null).superHashCode();
            return rewardedVideoListener;
         } catch (Throwable e) {
            throw e;
         }
      }
      return rewardedVideoListener;
   }

   // Returns false when the SDK lacks the setter.
   private static boolean writeRewardedVideoListener(VASTView view, RewardedVideoListener listener) {
      int next = counter + 67;
      cycleCounter = next % 128;
      if (next % 2 == 0) {}
      // Only a missing setter yields false. An exception thrown by the setter itself propagates
      // rather than being reported as false.
      try {
         view.setRewardedVideoListener(listener);
      } catch (NoSuchMethodError e) {
         return false;
      }
      int step = cycleCounter + 5;
      counter = step % 128;
      int parity = step % 2;
      // True means the setter was found and returned normally.
      return true;
   }

   /**
    * Forwards to the banner. A null banner throws NullPointerException, which is not caught here
    * or in the other forwarding methods below.
    */
   static AdType fetchBannerAdType(ReceivedBanner banner) {
      int next = cycleCounter + 125;
      counter = next % 128;
      int parity = next % 2 != 0 ? 1 : 0;
      AdType adType = banner.getAdType();
      if (parity == 1) {
         try {
            ((AdListenerBridge) null).superHashCode();
         } catch (Throwable e) {
            throw e;
         }
      }
      int step = counter + 33;
      cycleCounter = step % 128;
      int stepParity = step % 2;
      return adType;
   }

   /**
    * Returns the SDK's mediation flag unchanged. Both counter updates start from counter, so
    * cycleCounter ends as (counter + 67) % 128; from counter 10 that is 77.
    */
   static boolean fetchMediationSuccess(ReceivedBanner banner) {
      int next = counter + 67;
      cycleCounter = next % 128;
      int parity = next % 2;
      boolean mediationSuccess = banner.isMediationSuccess();
      int step = counter + 67;
      cycleCounter = step % 128;
      int stepParity = step % 2;
      return mediationSuccess;
   }

   /**
    * The rich media string is passed through as the SDK returns it and may be null; no check is
    * made.
    */
   static String fetchRichMediaData(ReceivedBanner banner) {
      int next = cycleCounter + 67;
      counter = next % 128;
      int parity = next % 2 != 0 ? 0 : 1;
      String richMediaData = banner.getRichMediaData();
      if (parity != 1) {
         try {
            int trap = 62 / 0;
         } catch (Throwable e) {
            throw e;
         }
      }
      int step = counter + 7;
      cycleCounter = step % 128;
      int stepParity = step % 2;
      return richMediaData;
   }

   /**
    * Works on any BaseView subtype. The typed variants for interstitial, video, banner and toaster
    * views are separate handlers.
    */
   static AdSettings fetchAdSettings(BaseView view) {
      int next = cycleCounter + 95;
      counter = next % 128;
      int parity = next % 2;
      AdSettings adSettings = view.getAdSettings();
      int step = counter + 55;
      cycleCounter = step % 128;
      int stepParity = step % 2;
      return adSettings;
   }

   /**
    * Ids are returned as long values exactly as the SDK gives them, with no range or zero check.
    */
   static long fetchPublisherId(AdSettings settings) {
      int next = cycleCounter + 9;
      counter = next % 128;
      int parity = next % 2;
      int zero = 0;
      int odd = parity != 0 ? 1 : 0;
      long publisherId = settings.getPublisherId();
      if (odd == 1) {
         try {
            ((AdListenerBridge) null).superHashCode();
         } catch (Throwable e) {
            throw e;
         }
      }
      int step = cycleCounter + 117;
      counter = step % 128;
      if ((step % 2 != 0 ? 1 : zero) != 1) {
         return publisherId;
      }
      try {
         int length = ((Object[]) null).length;
         return publisherId;
      } catch (Throwable e) {
         throw e;
      }
   }

   /**
    * Both branches read the adspace id in the same way; they differ only in what follows the read.
    */
   static long fetchAdspaceId(AdSettings settings) {
      int next = counter + 33;
      cycleCounter = next % 128;
      long adspaceId;
      if ((next % 2 == 0 ? 0 : 1) != 0) {
         adspaceId = settings.getAdspaceId();
      } else {
         adspaceId = settings.getAdspaceId();
         try {
            int length = ((Object[]) null).length;
         } catch (Throwable e) {
            throw e;
         }
      }
      return adspaceId;
   }


	/**
	 * Each accessor below forwards a single call to the SDK object it is given. A null argument
	 * throws NullPointerException at that call, before anything is returned.
	 */
	static AdType getAdType(ReceivedBanner banner) {
		int step = branchState + 91;
		branchCounter = step % 128;
		int flag = step % 2 != 0 ? 22 : 16;
		int zero = 0;
		AdType adType = banner.getAdType();
		if (flag == 22) {
			try {
				int trap = 21 / 0;
			} catch (Throwable t) {
				throw t;
			}
		}
		int step2 = branchState + 1;
		branchCounter = step2 % 128;
		if ((step2 % 2 == 0 ? 81 : zero) != 81) {
			try {
				int length = ((Object[]) null).length;
				return adType;
			} catch (Throwable t) {
				throw t;
			}
		}
		return adType;
	}

	static String getClickUrl(ReceivedBanner banner) {
		int step = branchState + 5;
		branchCounter = step % 128;
		int parity = step % 2;
		String clickUrl = banner.getClickUrl();
		int step2 = branchCounter + 25;
		branchState = step2 % 128;
		if ((step2 % 2 == 0 ? 0 : 1) != 0) {
			return clickUrl;
		}
		try {
			int length = ((Object[]) null).length;
			return clickUrl;
		} catch (Throwable t) {
			throw t;
		}
	}

	static BannerStateListener getBannerStateListener(BaseView view) {
		int step = branchCounter + 121;
		branchState = step % 128;
		int flag = step % 2 == 0 ? 21 : 75;
		BannerStateListener bannerStateListener = view.getBannerStateListener();
		if (flag == 21) {
			try {
				int length = ((Object[]) null).length;
			} catch (Throwable t) {
				throw t;
			}
		}
		int step2 = branchCounter + 21;
		branchState = step2 % 128;
		int parity = step2 % 2;
		return bannerStateListener;
	}

	static void setBannerStateListener(BaseView view, BannerStateListener listener) {
		int step = branchCounter + 1;
		branchState = step % 128;
		int parity = step % 2;
		view.setBannerStateListener(listener);
		int step2 = branchState + 19;
		branchCounter = step2 % 128;
		if ((step2 % 2 != 0 ? 48 : 65) != 48) {
			return;
		}
		try {
			int trap = 93 / 0;
			return;
		} catch (Throwable t) {
			throw t;
		}
	}

	static AlertBannerStateListener getAlertBannerStateListener(FullScreenBanner banner) {
		int step = branchState + 115;
		branchCounter = step % 128;
		int parity = step % 2;
		AlertBannerStateListener alertBannerStateListener = banner.getAlertBannerStateListener();
		int step2 = branchCounter + 55;
		branchState = step2 % 128;
		int parity2 = step2 % 2;
		return alertBannerStateListener;
	}

	static void setAlertBannerStateListener(FullScreenBanner banner, AlertBannerStateListener listener) {
		int step = branchCounter + 57;
		branchState = step % 128;
		int parity = step % 2;
		banner.setAlertBannerStateListener(listener);
		int step2 = branchState + 11;
		branchCounter = step2 % 128;
		if ((step2 % 2 != 0 ? 0 : 1) != 0) {
			return;
		}
		try {
			((AdListenerBridge) null).superHashCode();
			return;
		} catch (Throwable t) {
			throw t;
		}
	}

	static AdSettings getInterstitialAdSettings(Interstitial interstitial) {
		int step = branchCounter + 97;
		branchState = step % 128;
		int flag = step % 2 == 0 ? 1 : 0;
		AdSettings adSettings = interstitial.getAdSettings();
		if (flag != 0) {
			try {
				int trap = 38 / 0;
			} catch (Throwable t) {
				throw t;
			}
		}
		return adSettings;
	}

	static AdSettings getVideoAdSettings(Video video) {
		int step = branchCounter + 103;
		branchState = step % 128;
		int parity = step % 2;
		AdSettings adSettings = video.getAdSettings();
		int step2 = branchState + 111;
		branchCounter = step2 % 128;
		int parity2 = step2 % 2;
		return adSettings;
	}

	static AdSettings getRewardedVideoAdSettings(RewardedVideo video) {
		int step = branchCounter + 75;
		branchState = step % 128;
		int parity = step % 2;
		AdSettings adSettings = video.getAdSettings();
		int step2 = branchState + 17;
		branchCounter = step2 % 128;
		if ((step2 % 2 != 0 ? 1 : 0) != 1) {
			return adSettings;
		}
		try {
			((AdListenerBridge) null).superHashCode();
			return adSettings;
		} catch (Throwable t) {
			throw t;
		}
	}

	static AdSettings getBannerViewAdSettings(BannerView view) {
		int step = branchCounter + 111;
		branchState = step % 128;
		int parity = step % 2;
		AdSettings adSettings = view.getAdSettings();
		int step2 = branchCounter + 75;
		branchState = step2 % 128;
		int parity2 = step2 % 2;
		return adSettings;
	}

	static AdSettings getToasterBannerAdSettings(ToasterBanner banner) {
		int step = branchCounter + 9;
		branchState = step % 128;
		int parity = step % 2;
		AdSettings adSettings = banner.getAdSettings();
		int step2 = branchCounter + 17;
		branchState = step2 % 128;
		int parity2 = step2 % 2;
		return adSettings;
	}

	static boolean isRewardedVideo(VASTView view) {
		int step = branchState + 43;
		branchCounter = step % 128;
		int parity = step % 2;
		boolean rewardedVideo = view.isRewardedVideo();
		int step2 = branchState + 109;
		branchCounter = step2 % 128;
		if ((step2 % 2 != 0 ? 0 : 1) != 0) {
			return rewardedVideo;
		}
		try {
			int trap = 47 / 0;
			return rewardedVideo;
		} catch (Throwable t) {
			throw t;
		}
	}

	static VASTAd getVastAd(VASTView view) {
		int step = branchCounter + 3;
		branchState = step % 128;
		int parity = step % 2;
		VASTAd vastAd = view.getVastAd();
		int step2 = branchState + 73;
		branchCounter = step2 % 128;
		int parity2 = step2 % 2;
		return vastAd;
	}

	static String getVideoClickThrough(VASTAd ad) {
		int step = branchCounter + 67;
		branchState = step % 128;
		int flag = step % 2 == 0 ? 0 : 1;
		String videoClickThrough = ad.getVideoClickThrough();
		if (flag != 1) {
			try {
				((AdListenerBridge) null).superHashCode();
			} catch (Throwable t) {
				throw t;
			}
		}
		return videoClickThrough;
	}

	static SentryClient getSentryClient() {
		int step = branchCounter + 3;
		branchState = step % 128;
		SentryClient instance;
		if ((step % 2 == 0 ? 0 : 1) != 1) {
			instance = SentryClient.getInstance();
			try {
				int trap = 16 / 0;
			} catch (Throwable t) {
				throw t;
			}
		} else {
			instance = SentryClient.getInstance();
		}
		int step2 = branchCounter + 7;
		branchState = step2 % 128;
		if ((step2 % 2 == 0 ? 38 : 62) != 62) {
			try {
				int length = ((Object[]) null).length;
				return instance;
			} catch (Throwable t) {
				throw t;
			}
		}
		return instance;
	}

	/**
	 * Reads the public publisherId field directly rather than through a method, so the value is
	 * whatever the client holds at the moment of the read.
	 */
	static String getPublisherId(SentryClient client) {
		int step = branchCounter + 103;
		branchState = step % 128;
		int flag = step % 2 == 0 ? 1 : 0;
		String publisherId = client.publisherId;
		if (flag != 0) {
			try {
				int trap = 90 / 0;
			} catch (Throwable t) {
				throw t;
			}
		}
		return publisherId;
	}

	static void setVastAdListener(VASTView view, VASTAdListener listener) {
		int step = branchState + 113;
		branchCounter = step % 128;
		int flag = step % 2 != 0 ? 56 : 46;
		view.setVastAdListener(listener);
		if (flag == 56) {
			try {
				int length = ((Object[]) null).length;
			} catch (Throwable t) {
				throw t;
			}
		}
	}

	static CompanionAd getCompanionAd(VASTAd ad) {
		int step = branchCounter + 43;
		branchState = step % 128;
		int flag = step % 2 == 0 ? 95 : 92;
		CompanionAd companionAd = ad.getCompanionAd();
		if (flag == 95) {
			try {
				int trap = 45 / 0;
			} catch (Throwable t) {
				throw t;
			}
		}
		int step2 = branchCounter + 63;
		branchState = step2 % 128;
		int parity = step2 % 2;
		return companionAd;
	}

	static Uri getVideoUrl(VASTAd ad) {
		int step = branchCounter + 73;
		branchState = step % 128;
		int parity = step % 2;
		Uri videoURL = ad.getVideoURL();
		int step2 = branchState + 63;
		branchCounter = step2 % 128;
		if ((step2 % 2 != 0 ? 1 : 0) != 0) {
			try {
				((AdListenerBridge) null).superHashCode();
				return videoURL;
			} catch (Throwable t) {
				throw t;
			}
		}
		return videoURL;
	}

	/**
	 * The SDK returns a Vector, which is handed back as a raw List. No copy is made here, so a
	 * caller's changes go through to the ad's own collection.
	 */
	static List getVideoClickTracking(VASTAd ad) {
		int step = branchCounter + 103;
		branchState = step % 128;
		int parity = step % 2;
		Vector videoClickTracking = ad.getVideoClickTracking();
		int step2 = branchState + 93;
		branchCounter = step2 % 128;
		if ((step2 % 2 != 0 ? 67 : 78) != 78) {
			try {
				int length = ((Object[]) null).length;
				return videoClickTracking;
			} catch (Throwable t) {
				throw t;
			}
		}
		return videoClickTracking;
	}

	/**
	 * As with getVideoClickTracking, the ad's Vector is returned as a raw List with no copy made.
	 */
	static List getImpressionTracker(VASTAd ad) {
		int step = branchCounter + 107;
		branchState = step % 128;
		int parity = step % 2;
		Vector impressionTracker = ad.getImpressionTracker();
		int step2 = branchState + 29;
		branchCounter = step2 % 128;
		if ((step2 % 2 != 0 ? 1 : 0) != 0) {
			try {
				int length = ((Object[]) null).length;
				return impressionTracker;
			} catch (Throwable t) {
				throw t;
			}
		}
		return impressionTracker;
	}

	static String getCompanionClickThrough(CompanionAd ad) {
		int step = branchCounter + 47;
		branchState = step % 128;
		int parity = step % 2;
		String companionClickThrough = ad.getCompanionClickThrough();
		int step2 = branchState + 41;
		branchCounter = step2 % 128;
		if ((step2 % 2 != 0 ? 1 : 0) != 1) {
			return companionClickThrough;
		}
		try {
			int trap = 35 / 0;
			return companionClickThrough;
		} catch (Throwable t) {
			throw t;
		}
	}

	static String getStaticResource(CompanionAd ad) {
		int step = branchState + 33;
		branchCounter = step % 128;
		int flag = step % 2 != 0 ? 0 : 1;
		String staticResource = ad.getStaticResource();
		if (flag == 0) {
			try {
				int trap = 37 / 0;
			} catch (Throwable t) {
				throw t;
			}
		}
		return staticResource;
	}

	/**
	 * The companion ad's event Vector is returned as a raw List, again with no copy made here.
	 */
	static List getCompanionEvents(CompanionAd ad) {
		int step = branchCounter + 29;
		branchState = step % 128;
		int flag = step % 2 == 0 ? 0 : 1;
		Vector events = ad.getEvents();
		if (flag == 0) {
			try {
				int trap = 92 / 0;
			} catch (Throwable t) {
				throw t;
			}
		}
		return events;
	}

	static String getHtmlResource(CompanionAd ad) {
		int step = branchState + 25;
		branchCounter = step % 128;
		int flag = step % 2 != 0 ? 1 : 0;
		String htmlResource = ad.getHTMLResource();
		if (flag != 0) {
			try {
				((AdListenerBridge) null).superHashCode();
			} catch (Throwable t) {
				throw t;
			}
		}
		int step2 = branchState + 19;
		branchCounter = step2 % 128;
		int parity = step2 % 2;
		return htmlResource;
	}

	// Maps a state name to the matching VideoInterface.VideoState, or null when none matches.
	static Enum toVideoState(String s) {
		int step = branchCounter + 109;
		branchState = step % 128;
		int parity = step % 2;
		int index = -1;
		// s must be non-null, because s.hashCode() throws NullPointerException before any name is
		// compared.
		int hashCode = s.hashCode();
		int zero = 0;
		// Switching on the hash only narrows the candidates. Each case still calls equals because
		// two different strings can share a hash code, and a string that matches no case keeps
		// index -1.
		switch (hashCode) {
			case -2026200673:
				// Each candidate name is decoded on every call. intern() returns the canonical
				// instance, but equals compares contents, so interning does not change whether a
				// name matches.
				if ((s.equals(decodeString('\ub568', 2078, 7).intern()) ? 76 : 21) != 21) {
					index = 4;
				}
				break;
			case -1941992146:
				{
					if ((s.equals(decodeString('\0', 2065, 6).intern()) ? 1 : zero) != 1) {
						break;
					}
					int step2 = branchState + 55;
					branchCounter = step2 % 128;
					if (step2 % 2 != 0) {
						index = 5;
						break;
					}
					index = 2;
					break;
				}
			case -1166336595:
				if (s.equals(decodeString('\ud23d', 2071, 7).intern())) {
					int step2 = branchState + 53;
					branchCounter = step2 % 128;
					int parity2 = step2 % 2;
					index = 3;
				}
				break;
			case 66096429:
				if (s.equals(decodeString('\0', 2052, 5).intern())) {
					int step2 = branchCounter + 69;
					branchState = step2 % 128;
					if ((step2 % 2 == 0 ? 31 : 64) == 31) {
						index = 1;
						break;
					}
					index = 0;
				}
				break;
			case 108966002:
				{
					if ((!s.equals(decodeString('\0', 2057, 8).intern()) ? 1 : zero) != 0) {
						break;
					}
					int step2 = branchCounter + 49;
					branchState = step2 % 128;
					int parity2 = step2 % 2;
					index = 1;
					break;
				}
			default:
				break;
		}
		// Index mapping: 0 EMPTY, 1 FINISHED, 2 PAUSED, 3 STOPPED, 4 RUNNING. Any other index,
		// including -1 for no match, falls through to the null return.
		if (index != 0) {
			if (index != 1) {
				if (index != 2) {
					if (index != 3) {
						if (index != 4) {
							return null;
						}
						return VideoInterface.VideoState.RUNNING;
					}
					return VideoInterface.VideoState.STOPPED;
				}
				return VideoInterface.VideoState.PAUSED;
			}
			return VideoInterface.VideoState.FINISHED;
		}
		return VideoInterface.VideoState.EMPTY;
	}

	/**
	 * Every factory creates an inner-class instance with bridge.new, which ties the wrapper to
	 * that bridge. A null bridge throws NullPointerException before the wrapper exists. The
	 * listener and callback are passed through without any check here.
	 */
	static AlertBannerBridge newAlertBannerStateListenerWrapper(AdListenerBridge bridge, AlertBannerStateListener listener, CallContext callback) {
		AlertBannerBridge wrapper = bridge.new AlertBannerBridge(listener, callback);
		int step = branchCounter + 107;
		branchState = step % 128;
		if ((step % 2 == 0 ? 0 : 1) != 1) {
			try {
				int length = ((Object[]) null).length;
				return wrapper;
			} catch (Throwable t) {
				throw t;
			}
		}
		return wrapper;
	}

	static BannerListenerWrapper newBannerStateListenerWrapper(AdListenerBridge bridge, BannerStateListener listener, CallContext callback) {
		BannerListenerWrapper wrapper = bridge.new BannerListenerWrapper(listener, callback);
		int step = branchCounter + 99;
		branchState = step % 128;
		if ((step % 2 == 0 ? 0 : 1) != 0) {
			return wrapper;
		}
		try {
			((AdListenerBridge) null).superHashCode();
			return wrapper;
		} catch (Throwable t) {
			throw t;
		}
	}

	static InterstitialAdListenerAdapter newInterstitialAdListenerWrapper(AdListenerBridge bridge, InterstitialAdListener listener, CallContext callback) {
		InterstitialAdListenerAdapter wrapper = bridge.new InterstitialAdListenerAdapter(listener, callback);
		int step = branchState + 115;
		branchCounter = step % 128;
		if ((step % 2 != 0 ? 0 : 1) != 0) {
			return wrapper;
		}
		try {
			int length = ((Object[]) null).length;
			return wrapper;
		} catch (Throwable t) {
			throw t;
		}
	}

	static VASTAdListenerAdapter newVastAdListenerWrapper(AdListenerBridge bridge, VASTAdListener listener, CallContext callback) {
		VASTAdListenerAdapter wrapper = bridge.new VASTAdListenerAdapter(listener, callback);
		int step = branchCounter + 27;
		branchState = step % 128;
		int parity = step % 2;
		return wrapper;
	}

	static AdListenerAdapter newAdListenerWrapper(AdListenerBridge bridge, AdListenerInterface listener, CallContext callback) {
		AdListenerAdapter wrapper = bridge.new AdListenerAdapter(listener, callback);
		int step = branchCounter + 101;
		branchState = step % 128;
		if ((step % 2 == 0 ? 93 : 44) != 44) {
			try {
				int trap = 83 / 0;
				return wrapper;
			} catch (Throwable t) {
				throw t;
			}
		}
		return wrapper;
	}

	static RewardedVideoAdapter newRewardedVideoListenerWrapper(AdListenerBridge bridge, RewardedVideoListener listener, CallContext callback) {
		RewardedVideoAdapter wrapper = bridge.new RewardedVideoAdapter(listener, callback);
		int step = branchCounter + 53;
		branchState = step % 128;
		if ((step % 2 == 0 ? 89 : 7) != 7) {
			try {
				((AdListenerBridge) null).superHashCode();
				return wrapper;
			} catch (Throwable t) {
				throw t;
			}
		}
		return wrapper;
	}

	static VideoListenerAdapter newVideoListenerWrapper(AdListenerBridge bridge, VideoListener listener, CallContext callback) {
		VideoListenerAdapter wrapper = bridge.new VideoListenerAdapter(listener, callback);
		int step = branchCounter + 29;
		branchState = step % 128;
		if ((step % 2 == 0 ? 0 : 1) != 0) {
			return wrapper;
		}
		try {
			((AdListenerBridge) null).superHashCode();
			return wrapper;
		} catch (Throwable t) {
			throw t;
		}
	}

	static VideoInterfaceBridge newVideoInterfaceWrapper(AdListenerBridge bridge, VideoInterface video, CallContext callback) {
		VideoInterfaceBridge wrapper = bridge.new VideoInterfaceBridge(video, callback);
		int step = branchState + 53;
		branchCounter = step % 128;
		int parity = step % 2;
		return wrapper;
	}

	// Decodes a string stored in keyChars, XOR-ing each char with its position-scaled key.
	private static String decodeString(char key, int offset, int length) {
		int step = branchCounter + 77;
		branchState = step % 128;
		if (step % 2 == 0) {}
		// length must not be negative, since new char[length] throws NegativeArraySizeException.
		// When length is 0 the loop never runs and decode returns an empty string.
		char[] chars = new char[length];
		for (int index = 0; (index < length ? 0 : 1) == 0; index++) {
			int step2 = branchState + 63;
			branchCounter = step2 % 128;
			int parity = step2 % 2;
			// Reads keyChars[offset] through keyChars[offset + length - 1], so the array
			// must hold at least offset + length entries. index * eventSeed is computed as a long,
			// and the cast to char keeps only the low 16 bits of the XOR. Characters therefore do
			// not depend on any higher bits of that product.
			chars[index] = (char) (keyChars[offset + index] ^ index * eventSeed ^ key);
		}
		return new String(chars);
	}

	/**
	 * Rethrows any Throwable, checked or not, without declaring it. The cast to T is erased at
	 * runtime, so nothing is converted or wrapped. The RuntimeException return type is never
	 * produced; it only lets a caller write "throw rethrow(t)" so the compiler sees that path
	 * end.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

// Wraps a video interface and a video listener, reporting each call through the enclosing bridge
// before forwarding it to the wrapped object.
    final class VideoInterfaceBridge implements VideoInterface, ListenerProvider {
        private static int stateCounter = 1;
        private static long xorKey = 8077149156470037038L;
        private static int lastState;
        private AdListenerBridge owner = AdListenerBridge.this;
        private VideoInterface video;
        private CallContext adInfo;

        VideoInterfaceBridge(VideoInterface video, CallContext adInfo) {
            this.video = video;
            this.adInfo = adInfo;
        }

        @Override
        public final void start() {
            int i1 = lastState + 35;
            stateCounter = i1 % 128;
            int i2 = i1 % 2;
            owner.dispatch(this, adInfo,
                    decodeString("").intern(), new Object[0]);
            if ((video != null ? 1 : 0) != 0) {
                video.start();
            }
            int i3 = lastState + 3;
            stateCounter = i3 % 128;
            int i4 = i3 % 2;
        }

        @Override
        public final void stop() {
            int i1 = lastState + 23;
            stateCounter = i1 % 128;
            int i2 = i1 % 2;
            owner.dispatch(this, adInfo,
                    decodeString("").intern(), new Object[0]);
            if ((video != null ? 2 : 30) != 30) {
                video.stop();
            }
            int i3 = lastState + 49;
            stateCounter = i3 % 128;
            int i4 = i3 % 2;
        }

        @Override
        public final void pause() {
            AdListenerBridge ca1 = owner;
            CallContext cg1 = adInfo;
            String s = decodeString("").intern();
            int i1 = 0;
            ca1.dispatch(this, cg1, s, new Object[0]);
            if ((video != null ? 1 : i1) == 1) {
                int i2 = stateCounter + 125;
                lastState = i2 % 128;
                int i3 = i2 % 2 != 0 ? 1 : i1;
                video.pause();
                if (i3 != 0) {
                    try {
                        ((VideoInterfaceBridge) null).superHashCode();
                    } catch (Throwable e1) {
                        throw e1;
                    }
                }
            }
            int i2 = lastState + 73;
            stateCounter = i2 % 128;
            if (i2 % 2 == 0) {
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable e1) {
                    throw e1;
                }
            }
        }

        @Override
        public final VideoInterface.VideoState getState() {
            int i1 = stateCounter + 103;
            lastState = i1 % 128;
            int i2 = i1 % 2;
            int i3 = 0;
            if (i2 != 0) {
                owner.dispatch(this, adInfo,
                        decodeString("").intern(), new Object[1]);
                if ((video != null ? 1 : i3) != 1) {
                    return null;
                }
            } else {
                owner.dispatch(this, adInfo,
                        decodeString("").intern(), new Object[0]);
                if ((video != null ? 1 : i3) == 0) {
                    return null;
                }
            }
            VideoInterface.VideoState state = video.getState();
            int i4 = lastState + 57;
            stateCounter = i4 % 128;
            int i5 = i4 % 2;
            return state;
        }

        @Override
        public final Object getListener() {
            int i1 = stateCounter + 29;
            int i2 = lastState = i1 % 128;
            int i3 = i1 % 2;
            VideoInterface videoInterface = video;
            int i4 = i2 + 49;
            stateCounter = i4 % 128;
            int i5 = i4 % 2;
            return videoInterface;
        }

        private static String decodeString(String s) {
            Object o = s;
            int i1 = stateCounter + 7;
            lastState = i1 % 128;
            if ((i1 % 2 != 0 ? 3 : 60) != 60) {
                int i2;
                try {
                    int length = ((Object[]) null).length;
                    i2 = s != null ? 22 : 21;
                } catch (Throwable e1) {
                    throw e1;
                }
                if (i2 != 21) {
                    o = s.toCharArray();
                }
            } else if ((s != null ? 1 : 0) != 0) {
                o = s.toCharArray();
            }
            char[] cs = (char[]) o;
            char[] cs1 = com.dralatec.traceback.ads.CharShuffle.shuffleChars(xorKey, cs);
            int i2 = lastState + 121;
            stateCounter = i2 % 128;
            int i3 = i2 % 2;
            for (int i4 = 4; (i4 < cs1.length ? 95 : 64) != 64; i4++) {
                int i5 = lastState + 97;
                stateCounter = i5 % 128;
                int i6 = i5 % 2;
                cs1[i4] = (char) (int) (cs1[i4] ^ cs1[i4 % 4] ^ (i4 - 4) * xorKey);
            }
            return new String(cs1, 4, cs1.length - 4);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    class VideoListenerAdapter implements VideoListener, ListenerProvider {
        private static int stateCounter;
        private static int counter = 1;
        private static char decodeKey1 = '\uc696';
        private static char decodeKey2 = '\u060f';
        private static char decodeKey3 = '\u9e28';
        private static char decodeKey4 = '\u4d17';
        private AdListenerBridge owner = AdListenerBridge.this;
        private VideoListener listener;
        private CallContext adInfo;

        VideoListenerAdapter(VideoListener listener, CallContext adInfo) {
            this.listener = listener;
            this.adInfo = adInfo;
        }

        // Reports the prepared video, then forwards it to the wrapped listener.
        @Override
        public void onVideoPrepared(VideoInterface video) throws StartingVideoFailed {
            int i1 = stateCounter + 51;
            counter = i1 % 128;
            if ((i1 % 2 == 0 ? 0 : 1) != 0) {
                owner.dispatch(this, adInfo,
                        decodeString("").intern(), video);
                if ((listener != null ? 15 : 32) == 32) {
                    int i2 = stateCounter + 7;
                    counter = i2 % 128;
                    int i3 = i2 % 2;
                    return;
                }
            } else {
                AdListenerBridge ca1 = owner;
                CallContext cg1 = adInfo;
                String s = decodeString("").intern();
                Object[] os = new Object[1];
                os[1] = video;
                ca1.dispatch(this, cg1, s, os);
                if (listener == null) {
                    int i2 = stateCounter + 7;
                    counter = i2 % 128;
                    int i3 = i2 % 2;
                    return;
                }
            }
            listener.onVideoPrepared(video);
            int i2 = counter + 53;
            stateCounter = i2 % 128;
            int i3 = i2 % 2;
            int i4 = stateCounter + 7;
            counter = i4 % 128;
            int i5 = i4 % 2;
        }

        // Reports the finished video, then forwards it to the wrapped listener.
        @Override
        public void onVideoFinished(VideoInterface video) {
            int i1 = stateCounter + 39;
            counter = i1 % 128;
            int i2 = i1 % 2;
            owner.dispatch(this, adInfo,
                    decodeString("").intern(), video);
            VideoListener videoListener = listener;
            if ((videoListener == null ? 0 : 1) != 0) {
                videoListener.onVideoFinished(video);
            }
            int i3 = stateCounter + 79;
            counter = i3 % 128;
            int i4 = i3 % 2;
        }

        @Override
        public final Object getListener() {
            int i1 = counter;
            int i2 = i1 + 21;
            stateCounter = i2 % 128;
            int i3 = i2 % 2;
            VideoListener videoListener = listener;
            int i4 = i1 + 7;
            stateCounter = i4 % 128;
            if ((i4 % 2 != 0 ? 29 : 49) != 29) {
                return videoListener;
            }
            try {
                ((VideoListenerAdapter) null).superHashCode();
                return videoListener;
            } catch (Throwable e1) {
                throw e1;
            }
        }

        private static String decodeString(String s) {
            Object o = s;
            int i1 = stateCounter + 65;
            counter = i1 % 128;
            if ((i1 % 2 == 0 ? 0 : 1) != 1) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e1) {
                    throw e1;
                }
                if (s != null) {
                    o = s.toCharArray();
                }
            } else if ((s != null ? 1 : 0) == 1) {
                o = s.toCharArray();
            }
            char[] cs = (char[]) o;
            char[] cs1 = new char[cs.length];
            char[] cs2 = new char[2];
            for (int i2 = 0; (i2 < cs.length ? 1 : 0) == 1; i2 += 2) {
                int i3 = stateCounter + 37;
                counter = i3 % 128;
                int i4 = i3 % 2;
                cs2[0] = cs[i2];
                int i5 = i2 + 1;
                cs2[1] = cs[i5];
                com.dralatec.traceback.ads.CharMixer.mix(cs2, decodeKey4, decodeKey3, decodeKey2, decodeKey1);
                cs1[i2] = cs2[0];
                cs1[i5] = cs2[1];
            }
            char c1 = cs1[0];
            return new String(cs1, 1, c1);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Reports each Smaato rewarded-video callback to the bridge, then forwards it to the wrapped listener.
     */
    class RewardedVideoAdapter implements RewardedVideoListener, ListenerProvider {
        private static int flowState = 1;
        private static int flowStep;
        private static char[] encodedChars = {};
        private static long decodeKey = -3453466344517945224L;
        private AdListenerBridge bridge = AdListenerBridge.this;
        private RewardedVideoListener listener;
        private CallContext tracker;

        RewardedVideoAdapter(RewardedVideoListener original, CallContext tracker) {
            this.listener = original;
            this.tracker = tracker;
        }

        @Override
        public void onRewardedVideoStarted() {
            int next = flowStep + 111;
            flowState = next % 128;
            if ((next % 2 == 0 ? 94 : 51) != 94) {
                this.bridge.dispatch(this, this.tracker, decode('\0', 0, 44).intern(), new Object[0]);
                if (this.listener == null) {
                    int step = flowState + 35;
                    flowStep = step % 128;
                    int parity = step % 2;
                    return;
                }
            } else {
                this.bridge.dispatch(this, this.tracker, decode('\0', 1, 113).intern(), new Object[1]);
                if ((this.listener != null ? 84 : 14) != 84) {
                    int step = flowState + 35;
                    flowStep = step % 128;
                    int parity = step % 2;
                    return;
                }
            }
            int step = flowState + 61;
            flowStep = step % 128;
            int parity = step % 2;
            this.listener.onRewardedVideoStarted();
            int after = flowState + 35;
            flowStep = after % 128;
            int afterParity = after % 2;
        }

        @Override
        public void onFirstQuartileCompleted() {
            int next = flowState + 43;
            flowStep = next % 128;
            int parity = next % 2;
            int zero = 0;
            if (parity != 0) {
                this.bridge.dispatch(this, this.tracker, decode('\u9b2f', 22, 29).intern(), new Object[1]);
                if ((this.listener != null ? 1 : zero) == 0) {
                    return;
                }
            } else {
                this.bridge.dispatch(this, this.tracker, decode('\u9b2f', 44, 46).intern(), new Object[0]);
                if ((this.listener != null ? 14 : 33) != 14) {
                    return;
                }
            }
            int step = flowState + 23;
            flowStep = step % 128;
            int stepParity = step % 2;
            this.listener.onFirstQuartileCompleted();
        }

        @Override
        public void onSecondQuartileCompleted() {
            AdListenerBridge bridge = this.bridge;
            CallContext context = this.tracker;
            String eventName = decode('\u5a8d', 90, 47).intern();
            int zero = 0;
            bridge.dispatch(this, context, eventName, new Object[0]);
            RewardedVideoListener target = this.listener;
            if ((target != null ? 54 : 77) == 54) {
                int step = flowStep + 123;
                flowState = step % 128;
                int odd = step % 2 != 0 ? 1 : zero;
                target.onSecondQuartileCompleted();
                if (odd != 1) {
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
            int step = flowStep + 7;
            flowState = step % 128;
            int parity = step % 2;
        }

        @Override
        public void onThirdQuartileCompleted() {
            AdListenerBridge bridge = this.bridge;
            CallContext context = this.tracker;
            int zero = 0;
            bridge.dispatch(this, context, decode('\0', 137, 46).intern(), new Object[0]);
            RewardedVideoListener target = this.listener;
            if ((target != null ? 0 : 1) != 1) {
                int step = flowStep + 49;
                flowState = step % 128;
                int parity = step % 2;
                target.onThirdQuartileCompleted();
            }
            int step = flowState + 95;
            flowStep = step % 128;
            if ((step % 2 != 0 ? 1 : zero) != 0) {
                try {
                    ((RewardedVideoAdapter) null).superHashCode();
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }

        @Override
        public void onRewardedVideoCompleted() {
            int next = flowState + 21;
            flowStep = next % 128;
            int parity = next % 2;
            int zero = 0;
            if ((parity != 0 ? 0 : 1) != 0) {
                this.bridge.dispatch(this, this.tracker, decode('\ua210', 183, 46).intern(), new Object[0]);
                if ((this.listener != null ? 1 : zero) != 1) {
                    return;
                }
            } else {
                this.bridge.dispatch(this, this.tracker, decode('\ua210', 6656, 103).intern(), new Object[0]);
                if ((this.listener != null ? 38 : 91) == 91) {
                    return;
                }
            }
            int step = flowStep + 89;
            flowState = step % 128;
            if (step % 2 == 0) {
                this.listener.onRewardedVideoCompleted();
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                this.listener.onRewardedVideoCompleted();
            }
        }

        @Override
        public void onReadyToShow() {
            int next = flowStep + 99;
            flowState = next % 128;
            int parity = next % 2;
            int zero = 0;
            forward: {
                if (parity == 0) {
                    this.bridge.dispatch(this, this.tracker, decode('\0', 10653, 119).intern(), new Object[1]);
                    if ((this.listener != null ? 1 : zero) == 0) {
                        break forward;
                    }
                } else {
                    this.bridge.dispatch(this, this.tracker, decode('\0', 229, 35).intern(), new Object[0]);
                    if ((this.listener != null ? 72 : 63) == 63) {
                        break forward;
                    }
                }
                int step = flowStep + 99;
                flowState = step % 128;
                int stepParity = step % 2;
                this.listener.onReadyToShow();
            }
            int step = flowState + 11;
            flowStep = step % 128;
            if ((step % 2 != 0 ? 92 : 36) != 92) {
                return;
            }
            try {
                ((RewardedVideoAdapter) null).superHashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }

        @Override
        public void onWillShow() {
            int next = flowState + 107;
            flowStep = next % 128;
            int parity = next % 2;
            int zero = 0;
            if (parity != 0) {
                this.bridge.dispatch(this, this.tracker, decode('\0', 3820, 35).intern(), new Object[1]);
                if ((this.listener == null ? 1 : zero) == 1) {
                    return;
                }
            } else {
                this.bridge.dispatch(this, this.tracker, decode('\0', 264, 32).intern(), new Object[0]);
                if ((this.listener == null ? 1 : zero) == 1) {
                    return;
                }
            }
            this.listener.onWillShow();
            int step = flowState + 79;
            flowStep = step % 128;
            int stepParity = step % 2;
        }

        @Override
        public void onWillOpenLandingPage() {
            AdListenerBridge bridge = this.bridge;
            CallContext context = this.tracker;
            int zero = 0;
            bridge.dispatch(this, context, decode('\0', 296, 43).intern(), new Object[0]);
            RewardedVideoListener target = this.listener;
            if ((target != null ? 96 : 38) == 96) {
                int step = flowStep + 27;
                flowState = step % 128;
                int parity = step % 2;
                target.onWillOpenLandingPage();
            }
            int step = flowState + 75;
            flowStep = step % 128;
            if ((step % 2 != 0 ? 1 : zero) != 0) {
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }

        @Override
        public void onWillClose() {
            int next = flowStep + 5;
            flowState = next % 128;
            int parity = next % 2;
            int zero = 0;
            if (parity == 0) {
                this.bridge.dispatch(this, this.tracker, decode('\0', 30814, 81).intern(), new Object[0]);
                if ((this.listener != null ? 1 : zero) != 1) {
                    return;
                }
            } else {
                this.bridge.dispatch(this, this.tracker, decode('\0', 339, 33).intern(), new Object[0]);
                if ((this.listener == null ? 1 : zero) == 1) {
                    return;
                }
            }
            int step = flowStep + 11;
            flowState = step % 128;
            int stepParity = step % 2;
            this.listener.onWillClose();
        }

        @Override
        public void onFailedToLoadAd() {
            int next = flowState + 53;
            flowStep = next % 128;
            int branch = next % 2 != 0 ? 97 : 98;
            int one = 1;
            int zero = 0;
            if (branch != 98) {
                this.bridge.dispatch(this, this.tracker, decode('\u0aea', 26442, 29).intern(), new Object[0]);
                if ((this.listener != null ? 0 : one) != 0) {
                    return;
                }
            } else {
                this.bridge.dispatch(this, this.tracker, decode('\u0aea', 372, 38).intern(), new Object[0]);
                if ((this.listener == null ? 1 : zero) == 1) {
                    return;
                }
            }
            int step = flowStep + 11;
            flowState = step % 128;
            int stepParity = step % 2;
            this.listener.onFailedToLoadAd();
        }

        @Override
        public final Object getListener() {
            int next = flowStep + 101;
            flowState = next % 128;
            RewardedVideoListener target;
            if ((next % 2 == 0 ? 9 : 59) != 59) {
                target = this.listener;
                try {
                    ((RewardedVideoAdapter) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                target = this.listener;
            }
            int step = flowStep + 15;
            flowState = step % 128;
            int parity = step % 2;
            return target;
        }

        // Decodes an obfuscated string from the character table.
        private static String decode(char key, int offset, int length) {
            char[] chars = new char[length];
            int i = 0;
            int next = flowStep + 67;
            flowState = next % 128;
            int parity = next % 2;
            while ((i < length ? 81 : 9) == 81) {
                int step = flowState + 103;
                flowStep = step % 128;
                if ((step % 2 != 0 ? 45 : 40) != 45) {
                    chars[i] = (char) (encodedChars[offset + i] ^ i * decodeKey ^ key);
                    i++;
                    continue;
                }
                chars[i] = (char) ((encodedChars[offset + i] | i ^ decodeKey) ^ key);
                i += 57;
            }
            return new String(chars);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    class AdListenerAdapter implements AdListenerInterface, ListenerProvider {
        private static int sequence;
        private static int counter;

        private static long key;
        private AdListenerBridge owner;

        private AdListenerInterface listener;
        private CallContext helper;

        static {
            sequence = 1;
            key = 6850007885863780925L;
        }

        AdListenerAdapter(AdListenerInterface listener, CallContext helper) {
            owner = AdListenerBridge.this;
            this.listener = listener;
            this.helper = helper;
        }

        @Override
        public void onReceiveAd(AdDownloaderInterface adDownloader,
                                ReceivedBannerInterface chosenAd)
                throws AdReceiveFailed {
            int next = sequence + 37;
            counter = next % 128;
            int dispatchCount = next % 2;
            owner.dispatch(this, helper, decryptString("").intern(), adDownloader, chosenAd);
            AdListenerInterface current = listener;
            if (current != null) {
                int step = counter + 101;
                sequence = step % 128;
                int branch = step % 2 == 0 ? 11 : 91;
                current.onReceiveAd(adDownloader, chosenAd);
                if (branch != 91) {
                    try {
                        int fault = 97 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
        }

        @Override
        public final Object getListener() {
            int next = counter + 109;
            sequence = next % 128;
            AdListenerInterface current;
            if (next % 2 != 0) {
                current = listener;
            } else {
                current = listener;
                try {
                    int fault = 34 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return current;
        }

        // The first char of the input is the key for the remaining chars.
        private static String decryptString(String str) {
            char[] keysText = (char[]) (str != null ? str.toCharArray() : str);

            char k1 = keysText[0];
            char[] chars = new char[keysText.length - 1];

            int i = 1;
            while (i < keysText.length) {
                int next = counter + 7;
                sequence = next % 128;
                if (next % 2 != 0) {
                    chars[i - 1] = (char) (int) (keysText[i] ^ i * k1 ^ key);
                    i++;
                    continue;
                }

                chars[i * 1] = (char) (int) ((keysText[i] ^ i + k1) % key);
                i += 116;
            }

            String result = new String(chars);
            int next = counter + 59;
            sequence = next % 128;
            int parity = next % 2;
            return result;
        }
    }

    class VASTAdListenerAdapter implements VASTAdListener, ListenerProvider {
        private static char mask = '\u460b';
        private static int sequence = 1;
        private static int counter;

        private static int salt;
        private static long key;

        private AdListenerBridge owner;
        private VASTAdListener listener;

        private CallContext helper;

        VASTAdListenerAdapter(VASTAdListener listener, CallContext helper) {
            owner = AdListenerBridge.this;
            this.listener = listener;
            this.helper = helper;
        }

        @Override
        public void onReadyToShow() {
            int next = counter + 111;
            sequence = next % 128;
            int branch = next % 2 == 0 ? 9 : 74;

            if (branch != 9) {
                owner.dispatch(this, helper, decryptString("", '\uaa29', "\0\0\0\0", "", 0).intern(), new Object[0]);
                if (listener == null) {
                    return;
                }
            } else {
                owner.dispatch(this, helper, decryptString("", '\uaa29', "\0\0\0\0", "", 0).intern(), new Object[0]);
                if (listener == null) {
                    return;
                }
            }

            int step = counter + 15;
            sequence = step % 128;
            if (step % 2 != 0) {
                listener.onReadyToShow();
            } else {
                listener.onReadyToShow();
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }

        @Override
        public void onWillShow() {
            owner.dispatch(this, helper, decryptString("", '\0', "\0\0\0\0", "", 1761027207).intern(), new Object[0]);
            VASTAdListener current = this.listener;
            if (current != null) {
                int step = counter + 1;
                sequence = step % 128;
                int branch = step % 2 == 0 ? 81 : 29;
                current.onWillShow();
                if (branch == 81) {
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
            int next = counter + 123;
            sequence = next % 128;
            int parity = next % 2;
        }

        @Override
        public void onWillOpenLandingPage() {
            int next = sequence + 15;
            counter = next % 128;

            if (next % 2 != 0) {
                owner.dispatch(this, helper, decryptString("", '\0', "\0\0\0\0", "", 1).intern(), new Object[1]);
                if (listener == null) {
                    return;
                }
            } else {
                owner.dispatch(this, helper, decryptString("", '\0', "\0\0\0\0", "", 0).intern(), new Object[0]);
                if (listener == null) {
                    return;
                }
            }

            int step = counter + 93;
            sequence = step % 128;
            int parity = step % 2;
            listener.onWillOpenLandingPage();
            int after = sequence + 29;
            counter = after % 128;
            int afterParity = after % 2;
        }

        @Override
        public void onWillClose() {
            int next = counter + 75;
            sequence = next % 128;
            if (next % 2 == 0) {
                owner.dispatch(this, helper, decryptString("", '\u805d', "\0\0\0\0", "", 0).intern(), new Object[1]);
                if (listener == null) {
                    return;
                }
            } else {
                owner.dispatch(this, helper, decryptString("", '\u805d', "\0\0\0\0", "", 0).intern(), new Object[0]);
                if (listener == null) {
                    return;
                }
            }

            listener.onWillClose();
            int step = counter + 43;
            sequence = step % 128;
            int parity = step % 2;
        }

        @Override
        public void onFailedToLoadAd() {
            int next = counter + 123;
            sequence = next % 128;
            int parity = next % 2;
            owner.dispatch(this, helper, decryptString("", '\u1503', "\0\0\0\0", "", 648827009).intern(), new Object[0]);
            VASTAdListener current = this.listener;
            if (current != null) {
                int step = sequence + 17;
                counter = step % 128;
                int stepParity = step % 2;
                current.onFailedToLoadAd();
            }
        }

        @Override
        public final Object getListener() {
            int next = counter + 67;
            sequence = next % 128;
            VASTAdListener current;
            if (next % 2 == 0) {
                current = this.listener;
                try {
                    ((VASTAdListenerAdapter) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                current = this.listener;
            }
            int step = sequence + 57;
            counter = step % 128;
            int parity = step % 2;
            return current;
        }

        // Decodes str with a four-char state built from k3 and k2, mixed per char.
        private static String decryptString(String str, char k1, String k2, String k3, int k4) {
            Object keysObject = k2;
            Object textObject = str;
            char[] stateSource = (char[]) (k3 != null ? k3.toCharArray() : k3);
            int i = 0;
            if (k2 != null) {
                int next = counter + 97;
                sequence = next % 128;
                int parity = next % 2;
                keysObject = k2.toCharArray();
            }
            char[] keysSource = (char[]) keysObject;
            if (str != null) {
                int next = counter + 81;
                sequence = next % 128;
                int parity = next % 2;
                textObject = str.toCharArray();
            }
            char[] chars = (char[]) textObject;
            char[] keysText = (char[]) stateSource.clone();
            char[] keys2 = (char[]) keysSource.clone();
            keysText[0] = (char) (k1 ^ keysText[0]);
            keys2[2] += (char) k4;
            int length = chars.length;
            char[] result = new char[length];

            for (; i < length; i++) {
                CharMixer.mix(keysText, keys2, i);
                result[i] = (char) (int) (chars[i] ^ keysText[(i + 3) % 4] ^ key ^ salt ^ mask);
            }

            return new String(result);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    class InterstitialAdListenerAdapter implements InterstitialAdListener, ListenerProvider {
        private static long decryptKey = 2015253238639841493L;
        private static char[] encodedData = new char[]{};
        private static int callCount = 0;
        private static int stateIndex = 1;
        private InterstitialAdListener listener;
        private CallContext tracker;
        private AdListenerBridge owner = AdListenerBridge.this;
        InterstitialAdListenerAdapter(InterstitialAdListener listener, CallContext tracker) {
            this.listener = listener;
            this.tracker = tracker;
        }
        @Override
        public void onReadyToShow() {
            int next = callCount + 1;
            stateIndex = next % 128;
            if (next % 2 == 0) {
                this.owner.dispatch(this, this.tracker, decrypt('\u973d', 1, 96).intern(), new Object[1]);
                if (this.listener == null) {
                    return;
                }
            } else {
                this.owner.dispatch(this, this.tracker, decrypt('\u973d', 0, 36).intern(), new Object[0]);
                if (this.listener == null) {
                    return;
                }
            }
            this.listener.onReadyToShow();
            int after = callCount + 53;
            stateIndex = after % 128;
        }

        @Override
        public void onWillShow() {
            this.owner.dispatch(this, this.tracker, decrypt('\u3948', 36, 33).intern(), new Object[0]);
            InterstitialAdListener current = this.listener;
            if (current != null) {
                int next = stateIndex + 47;
                callCount = next % 128;
                current.onWillShow();
                int after = callCount + 99;
                stateIndex = after % 128;
            }
        }

        @Override
        public void onWillOpenLandingPage() {
            int next = callCount + 73;
            stateIndex = next % 128;
            this.owner.dispatch(this, this.tracker, decrypt('\u0000', 69, 44).intern(), new Object[0]);
            InterstitialAdListener current = this.listener;
            if (current != null) {
                int inner = callCount + 7;
                stateIndex = inner % 128;
                boolean trap = inner % 2 == 0;
                current.onWillOpenLandingPage();
                if (trap) {
                    // deliberately throws ArithmeticException
                    int i = 53 / 0;
                }
            }
            int after = callCount + 91;
            stateIndex = after % 128;
        }

        @Override
        public void onWillClose() {
            int next = callCount + 99;
            stateIndex = next % 128;
            this.owner.dispatch(this, this.tracker, decrypt('\u92ff', 113, 34).intern(), new Object[0]);
            InterstitialAdListener current = this.listener;
            if (current != null) {
                current.onWillClose();
            }
            int after = callCount + 121;
            stateIndex = after % 128;
        }

        @Override
        public void onFailedToLoadAd() {
            int next = callCount + 97;
            stateIndex = next % 128;
            if (next % 2 == 0) {
                this.owner.dispatch(this, this.tracker, decrypt('\u0000', 28641, 120).intern(), new Object[0]);
                if (this.listener == null) {
                    return;
                }
            } else {
                this.owner.dispatch(this, this.tracker, decrypt('\u0000', 147, 39).intern(), new Object[0]);
                if (this.listener == null) {
                    return;
                }
            }
            this.listener.onFailedToLoadAd();
            int after = callCount + 55;
            stateIndex = after % 128;
        }

        @Override
        public final Object getListener() {
            int current = callCount;
            int next = current + 91;
            stateIndex = next % 128;
            InterstitialAdListener result = this.listener;
            int after = current + 89;
            stateIndex = after % 128;
            if (after % 2 != 0) {
                return result;
            }
            // deliberately throws NullPointerException
            int i = ((Object[]) null).length;
            return result;
        }
        private static String decrypt(char seed, int offset, int length) {
            int next = callCount + 57;
            stateIndex = next % 128;
            char[] chars = new char[length];
            for (int i = 0; i < length; ++i) {
                chars[i] = (char) (encodedData[offset + i] ^ (i * decryptKey) ^ seed);
            }
            String result = new String(chars);
            int after = stateIndex + 73;
            callCount = after % 128;
            return result;
        }
    }

    class BannerListenerWrapper implements BannerStateListener, ListenerProvider {
        private static char xorSeed = '\u5916';
        private static long keyB = 0;
        private static int callCount = 1;
        private static int stateIndex = 0;
        private static int keyA = 0;
        private BannerStateListener listener;
        private CallContext tracker;
        private AdListenerBridge owner = AdListenerBridge.this;
        BannerListenerWrapper(BannerStateListener listener, CallContext tracker) {
            this.listener = listener;
            this.tracker = tracker;
        }
        @Override
        public void onWillOpenLandingPage(BaseView view) {
            int next = callCount + 123;
            stateIndex = next % 128;
            if (next % 2 != 0) {
                this.owner.dispatch(this, this.tracker, decryptString("", (char) 30100, "\0\u0000\u0000\0", "", 1213369439).intern(), view);
                if (this.listener != null) {
                    this.listener.onWillOpenLandingPage(view);
                }
            } else {
                this.owner.dispatch(this, this.tracker, decryptString("", (char) 30100, "\0\u0000\u0000\0", "", 1213369439).intern(), view);
                if (this.listener != null) {
                    this.listener.onWillOpenLandingPage(view);
                }
            }
            int after = stateIndex + 11;
            callCount = after % 128;
            if (after % 2 == 0) {
                // deliberately throws NullPointerException
                ((BannerListenerWrapper) null).superHashCode();
            }
        }

        @Override
        public void onWillCloseLandingPage(BaseView view) {
            int next = callCount + 3;
            stateIndex = next % 128;
            if (next % 2 != 0) {
                String event = decryptString("", (char) 56721, "\0\0\0\0", "", 1).intern();
                Object[] args = new Object[0];
                args[0] = view;
                this.owner.dispatch(this, this.tracker, event, args);
                if (this.listener == null) {
                    return;
                }
            } else {
                this.owner.dispatch(this, this.tracker, decryptString("", (char) 56721, "\0\0\0\0", "", 0).intern(), view);
                if (this.listener == null) {
                    return;
                }
            }
            int after = stateIndex + 51;
            callCount = after % 128;
            if (after % 2 == 0) {
                this.listener.onWillCloseLandingPage(view);
                ((BannerListenerWrapper) null).superHashCode();
            } else {
                this.listener.onWillCloseLandingPage(view);
            }
        }

        @Override
        public final Object getListener() {
            int next = stateIndex + 81;
            callCount = next % 128;
            if (next % 2 != 0) {
                return this.listener;
            }
            Object lst = this.listener;
            ((BannerListenerWrapper) null).superHashCode();
            return lst;
        }
        private static String decryptString(String encoded, char keyA, String typeNumber, String typeNumber1, int keyB) {
            char[] stateChars = typeNumber1 != null ? typeNumber1.toCharArray() : null;
            char[] keyChars = typeNumber != null ? typeNumber.toCharArray() : null;
            char[] sChars = null;
            if (encoded != null) {
                int next = callCount + 87;
                stateIndex = next % 128;
                sChars = encoded.toCharArray();
                int after = callCount + 13;
                stateIndex = after % 128;
            }
            char[] secret = stateChars.clone();
            char[] sCharsTypeOne = keyChars.clone();
            secret[0] = (char) (secret[0] ^ keyA);
            sCharsTypeOne[2] = (char) (sCharsTypeOne[2] + keyB);
            char[] result = new char[sChars.length];
            for (int i = 0, len = sChars.length; i < len; i++) {
                com.dralatec.traceback.ads.CharMixer.mix(secret, sCharsTypeOne, i);
                char ch = (char) (sChars[i] ^ secret[(i + 3) % 4] ^ BannerListenerWrapper.keyB ^ BannerListenerWrapper.keyA ^ BannerListenerWrapper.xorSeed);
                result[i] = ch;
            }
            return new String(result);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    class AlertBannerBridge implements AlertBannerStateListener, ListenerProvider {
        private static int callCount = 1;
        private static int stateIndex = 0;
        private static int[] encodedData = {};
        private AlertBannerStateListener listener;
        private CallContext tracker;
        private AdListenerBridge owner = AdListenerBridge.this;
        AlertBannerBridge(AlertBannerStateListener listener, CallContext ctx) {
            this.listener = listener;
            this.tracker = ctx;
        }

        @Override
        public void onWillLeaveActivity() {
            this.owner.dispatch(this, this.tracker, decrypt(new int[]{}, 44).intern(), new Object[0]);
            AlertBannerStateListener current = this.listener;
            if (current != null) {
                current.onWillLeaveActivity();
                int next = callCount + 69;
                stateIndex = next % 128;
            }
            int after = callCount + 45;
            stateIndex = after % 128;
        }

        @Override
        public void onWillCancelAlert() {
            int next = callCount + 33;
            stateIndex = next % 128;
            if (next % 2 == 0) {
                this.owner.dispatch(this, this.tracker, decrypt(new int[]{}, 42).intern(), new Object[0]);
                if (this.listener == null) {
                    return;
                }
            } else {
                this.owner.dispatch(this, this.tracker, decrypt(new int[]{}, 72).intern(), new Object[0]);
                if (this.listener == null) {
                    return;
                }
            }
            this.listener.onWillCancelAlert();
            int after = callCount + 67;
            stateIndex = after % 128;
        }

        @Override
        public void onWillShowBanner() {
            int next = callCount + 87;
            stateIndex = next % 128;
            this.owner.dispatch(this, this.tracker, decrypt(new int[]{}, 41).intern(), new Object[0]);
            AlertBannerStateListener current = this.listener;
            if (current != null) {
                int inner = callCount + 31;
                stateIndex = inner % 128;
                current.onWillShowBanner();
            }
        }

        @Override
        public final Object getListener() {
            int next = stateIndex + 121;
            callCount = next % 128;
            AlertBannerStateListener result;
            if (next % 2 == 0) {
                result = this.listener;
                // deliberately throws NullPointerException
                int i = ((Object[]) null).length;
            } else {
                result = this.listener;
            }
            return result;
        }
        private static String decrypt(int[] encoded, int outLength) {
            char[] temp = new char[4];
            char[] output = new char[encoded.length << 1];
            int[] key = encodedData.clone();
            int next = stateIndex + 121;
            callCount = next % 128;
            for (int i = 0; i < encoded.length; i += 2) {
                temp[0] = (char) (encoded[i] >> 16);
                temp[1] = (char) (encoded[i]);
                temp[2] = (char) (encoded[i + 1] >> 16);
                temp[3] = (char) (encoded[i + 1]);
                com.dralatec.traceback.ads.BlockCipher.process(temp, key, false);
                output[i << 1] = temp[0];
                output[(i << 1) + 1] = temp[1];
                output[(i << 1) + 2] = temp[2];
                output[(i << 1) + 3] = temp[3];
                int step = callCount + 15;
                stateIndex = step % 128;
            }
            return new String(output, 0, outLength);
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
