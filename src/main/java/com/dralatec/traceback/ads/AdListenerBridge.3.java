package com.dralatec.traceback.ads;

import com.smaato.soma.AdListenerInterface;
import com.smaato.soma.AdSettings;
import com.smaato.soma.AdType;
import com.smaato.soma.AlertBannerStateListener;
import com.smaato.soma.BannerStateListener;
import com.smaato.soma.BannerView;
import com.smaato.soma.BaseView;
import com.smaato.soma.FullScreenBanner;
import com.smaato.soma.SentryClient;
import com.smaato.soma.ToasterBanner;
import com.smaato.soma.VideoInterface;
import com.smaato.soma.VideoListener;
import com.smaato.soma.internal.ReceivedBanner;
import com.smaato.soma.internal.vast.CompanionAd;
import com.smaato.soma.internal.vast.VASTAd;
import com.smaato.soma.interstitial.Interstitial;
import com.smaato.soma.interstitial.InterstitialAdListener;
import com.smaato.soma.video.RewardedVideo;
import com.smaato.soma.video.RewardedVideoListener;
import com.smaato.soma.video.VASTAdListener;
import com.smaato.soma.video.VASTView;
import com.smaato.soma.video.Video;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Exposes Smaato SDK getters, setters and listener wrappers to scripts under string names. Each
 * handler reads its arguments by position from the list and casts them. A short list throws
 * IndexOutOfBoundsException and a wrong argument type throws ClassCastException, both before the
 * SDK is reached.
 */
public final class AdListenerBridge extends ScriptBridge {
   /**
    * Both counters are shared by every method here and are only ever assigned values modulo 128,
    * so after their first update each lies in 0..127. With cycleCounter at its start value of 1,
    * handlers() sets counter to (1 + 9) % 128 = 10.
    */
   private static int cycleCounter = 1;
   private static int counter;
   private static char[] keyChars;
   private static long eventSeed;

   // Maps each exposed function name to the SDK call it forwards to.
   @Override
   final Map<String, ScriptBridge.Handler> handlers() {
      // A fresh map is built on every call, so changes a caller makes to the returned map do not
      // carry into later calls.
      Map<String, ScriptBridge.Handler> map = new HashMap<>();
      // Captured so that the wrap handlers below pass this bridge instance, not the anonymous
      // handler, as the owner.
      AdListenerBridge bridge = this;
      // Names are decoded on every call, and intern() returns the canonical instance for each, so
      // equal names are also the same reference. If two decoded names ever coincide, the later put
      // replaces the earlier handler without notice.
      map.put(decodeString('\u1afa', 1044, 13).intern(), new ScriptBridge.Handler() {
         @Override
         public final Object handle(List<Object> list, CallContext context) {
            return AdListenerBridge.fetchAdType((String) list.get(0));
         }
      });
      map.put(decodeString('\u4f03', 1057, 9).intern(), new ScriptBridge.Handler() {
         @Override
         public final Object handle(List<Object> list, CallContext context) {
            return AdListenerBridge.fetchBannerAdType((ReceivedBanner) list.get(0));
         }
      });
      map.put(decodeString('\0', 1066, 18).intern(), new ScriptBridge.Handler() {
         @Override
         public final Object handle(List<Object> list, CallContext context) {
            return AdListenerBridge.fetchMediationSuccess((ReceivedBanner) list.get(0));
         }
      });
      map.put(decodeString('\u8382', 1084, 16).intern(), new ScriptBridge.Handler() {
         @Override
         public final Object handle(List<Object> list, CallContext context) {
            return AdListenerBridge.fetchRichMediaData((ReceivedBanner) list.get(0));
         }
      });
      map.put(decodeString('\0', 1100, 21).intern(), new ScriptBridge.Handler() {
         @Override
         public final Object handle(List<Object> list, CallContext context) {
            return AdListenerBridge.fetchAdSettings((BaseView) list.get(0));
         }
      });
      map.put(decodeString('\0', 1121, 23).intern(), new ScriptBridge.Handler() {
         @Override
         public final Object handle(List<Object> list, CallContext context) {
            return AdListenerBridge.fetchPublisherId((AdSettings) list.get(0));
         }
      });
      map.put(decodeString('\u6ab6', 1144, 21).intern(), new ScriptBridge.Handler() {
         @Override
         public final Object handle(List<Object> list, CallContext context) {
            return AdListenerBridge.fetchAdspaceId((AdSettings) list.get(0));
         }
      });
      map.put(decodeString('\u9d64', 1165, 23).intern(), new ScriptBridge.Handler() {
         @Override
         public final Object handle(List<Object> list, CallContext context) {
            return AdListenerBridge.fetchSecondaryAdType((ReceivedBanner) list.get(0));
         }
      });
      map.put(decodeString('\ub690', 1188, 25).intern(), new ScriptBridge.Handler() {
         @Override
         public final Object handle(List<Object> list, CallContext context) {
            return AdListenerBridge.fetchBannerText((ReceivedBanner) list.get(0));
         }
      });
      map.put(decodeString('\u4550', 1213, 22).intern(), new ScriptBridge.Handler() {
         @Override
         public final Object handle(List<Object> list, CallContext context) {
            return AdListenerBridge.fetchBannerStateListener((BaseView) list.get(0));
         }
      });
      map.put(decodeString('\u5781', 1235, 22).intern(), new ScriptBridge.Handler() {
         @Override
         public final Object handle(List<Object> list, CallContext context) {
            // Listener setters like this one always return null to the caller.
            AdListenerBridge.applyBannerStateListener((BaseView) list.get(0), (BannerStateListener) list.get(1));
            return null;
         }
      });
      map.put(decodeString('\u186e', 1257, 27).intern(), new ScriptBridge.Handler() {
         @Override
         public final Object handle(List<Object> list, CallContext context) {
            return AdListenerBridge.fetchAlertBannerStateListener((FullScreenBanner) list.get(0));
         }
      });
      map.put(decodeString('\0', 1284, 27).intern(), new ScriptBridge.Handler() {
         @Override
         public final Object handle(List<Object> list, CallContext context) {
            AdListenerBridge.applyAlertBannerStateListener((FullScreenBanner) list.get(0), (AlertBannerStateListener) list.get(1));
            return null;
         }
      });
      map.put(decodeString('\0', 1311, 25).intern(), new ScriptBridge.Handler() {
         @Override
         public final Object handle(List<Object> list, CallContext context) {
            return AdListenerBridge.fetchInterstitialAdSettings((Interstitial) list.get(0));
         }
      });
      map.put(decodeString('\0', 1336, 18).intern(), new ScriptBridge.Handler() {
         @Override
         public final Object handle(List<Object> list, CallContext context) {
            return AdListenerBridge.fetchVideoAdSettings((Video) list.get(0));
         }
      });
      map.put(decodeString('\0', 1354, 26).intern(), new ScriptBridge.Handler() {
         @Override
         public final Object handle(List<Object> list, CallContext context) {
            return AdListenerBridge.fetchRewardedVideoAdSettings((RewardedVideo) list.get(0));
         }
      });
      map.put(decodeString('\u8979', 1380, 23).intern(), new ScriptBridge.Handler() {
         @Override
         public final Object handle(List<Object> list, CallContext context) {
            return AdListenerBridge.fetchBannerViewAdSettings((BannerView) list.get(0));
         }
      });
      map.put(decodeString('\0', 1403, 26).intern(), new ScriptBridge.Handler() {
         @Override
         public final Object handle(List<Object> list, CallContext context) {
            return AdListenerBridge.fetchToasterAdSettings((ToasterBanner) list.get(0));
         }
      });
      map.put(decodeString('\0', 1429, 17).intern(), new ScriptBridge.Handler() {
         @Override
         public final Object handle(List<Object> list, CallContext context) {
            return AdListenerBridge.fetchVastViewFlag((VASTView) list.get(0));
         }
      });
      map.put(decodeString('\0', 1446, 9).intern(), new ScriptBridge.Handler() {
         @Override
         public final Object handle(List<Object> list, CallContext context) {
            return AdListenerBridge.fetchVastAd((VASTView) list.get(0));
         }
      });
      map.put(decodeString('\ub49f', 1455, 24).intern(), new ScriptBridge.Handler() {
         @Override
         public final Object handle(List<Object> list, CallContext context) {
            return AdListenerBridge.fetchVastAdText((VASTAd) list.get(0));
         }
      });
      map.put(decodeString('\uecff', 1479, 23).intern(), new ScriptBridge.Handler() {
         @Override
         public final Object handle(List<Object> list, CallContext context) {
            // The only handler that takes no arguments; the list is never read, so an empty list
            // is accepted.
            return AdListenerBridge.fetchSentryClient();
         }
      });
      map.put(decodeString('\0', 1502, 30).intern(), new ScriptBridge.Handler() {
         @Override
         public final Object handle(List<Object> list, CallContext context) {
            return AdListenerBridge.fetchSentryText((SentryClient) list.get(0));
         }
      });
      map.put(decodeString('\u5c80', 1532, 17).intern(), new ScriptBridge.Handler() {
         @Override
         public final Object handle(List<Object> list, CallContext context) {
            return AdListenerBridge.fetchVastAdListener((VASTView) list.get(0));
         }
      });
      map.put(decodeString('\ud3f8', 1549, 17).intern(), new ScriptBridge.Handler() {
         @Override
         public final Object handle(List<Object> list, CallContext context) {
            AdListenerBridge.applyVastAdListener((VASTView) list.get(0), (VASTAdListener) list.get(1));
            return null;
         }
      });
      map.put(decodeString('\u76e1', 1566, 24).intern(), new ScriptBridge.Handler() {
         @Override
         public final Object handle(List<Object> list, CallContext context) {
            return AdListenerBridge.fetchRewardedVideoListener((VASTView) list.get(0));
         }
      });
      map.put(decodeString('\0', 1590, 24).intern(), new ScriptBridge.Handler() {
         @Override
         public final Object handle(List<Object> list, CallContext context) {
            // Unlike the other setter handlers, this one returns the result of the apply call to
            // the caller.
            return AdListenerBridge.applyRewardedVideoListener((VASTView) list.get(0), (RewardedVideoListener) list.get(1));
         }
      });
      map.put(decodeString('\u3b24', 1614, 14).intern(), new ScriptBridge.Handler() {
         @Override
         public final Object handle(List<Object> list, CallContext context) {
            return AdListenerBridge.fetchCompanionAd((VASTAd) list.get(0));
         }
      });
      map.put(decodeString('\ufd23', 1628, 11).intern(), new ScriptBridge.Handler() {
         @Override
         public final Object handle(List<Object> list, CallContext context) {
            return AdListenerBridge.fetchVastAdUri((VASTAd) list.get(0));
         }
      });
      map.put(decodeString('\u8218', 1639, 21).intern(), new ScriptBridge.Handler() {
         @Override
         public final Object handle(List<Object> list, CallContext context) {
            return AdListenerBridge.fetchVastAdItems((VASTAd) list.get(0));
         }
      });
      map.put(decodeString('\u1f86', 1660, 20).intern(), new ScriptBridge.Handler() {
         @Override
         public final Object handle(List<Object> list, CallContext context) {
            return AdListenerBridge.fetchVastAdEntries((VASTAd) list.get(0));
         }
      });
      map.put(decodeString('\0', 1680, 24).intern(), new ScriptBridge.Handler() {
         @Override
         public final Object handle(List<Object> list, CallContext context) {
            return AdListenerBridge.fetchCompanionLabel((CompanionAd) list.get(0));
         }
      });
      map.put(decodeString('\u4b98', 1704, 26).intern(), new ScriptBridge.Handler() {
         @Override
         public final Object handle(List<Object> list, CallContext context) {
            return AdListenerBridge.fetchCompanionValue((CompanionAd) list.get(0));
         }
      });
      map.put(decodeString('\uc90c', 1730, 18).intern(), new ScriptBridge.Handler() {
         @Override
         public final Object handle(List<Object> list, CallContext context) {
            return AdListenerBridge.fetchCompanionItems((CompanionAd) list.get(0));
         }
      });
      map.put(decodeString('\ua817', 1748, 24).intern(), new ScriptBridge.Handler() {
         @Override
         public final Object handle(List<Object> list, CallContext context) {
            return AdListenerBridge.fetchCompanionDetail((CompanionAd) list.get(0));
         }
      });
      map.put(decodeString('\0', 1772, 17).intern(), new ScriptBridge.Handler() {
         @Override
         public final Object handle(List<Object> list, CallContext context) {
            return AdListenerBridge.fetchEnumValue((String) list.get(0));
         }
      });
      map.put(decodeString('\ua2b8', 1789, 32).intern(), new ScriptBridge.Handler() {
         @Override
         public final Object handle(List<Object> list, CallContext context) {
            // The wrap handlers are the only ones that forward the CallContext, together with the
            // owning bridge.
            return AdListenerBridge.wrapAlertBannerStateListener(bridge, (AlertBannerStateListener) list.get(0), context);
         }
      });
      map.put(decodeString('\0', 1821, 27).intern(), new ScriptBridge.Handler() {
         @Override
         public final Object handle(List<Object> list, CallContext context) {
            return AdListenerBridge.wrapBannerStateListener(bridge, (BannerStateListener) list.get(0), context);
         }
      });
      map.put(decodeString('\uf83e', 1848, 30).intern(), new ScriptBridge.Handler() {
         @Override
         public final Object handle(List<Object> list, CallContext context) {
            return AdListenerBridge.wrapInterstitialAdListener(bridge, (InterstitialAdListener) list.get(0), context);
         }
      });
      map.put(decodeString('\u7b21', 1878, 22).intern(), new ScriptBridge.Handler() {
         @Override
         public final Object handle(List<Object> list, CallContext context) {
            return AdListenerBridge.wrapVastAdListener(bridge, (VASTAdListener) list.get(0), context);
         }
      });
      map.put(decodeString('\0', 1900, 27).intern(), new ScriptBridge.Handler() {
         @Override
         public final Object handle(List<Object> list, CallContext context) {
            return AdListenerBridge.wrapAdListener(bridge, (AdListenerInterface) list.get(0), context);
         }
      });
      map.put(decodeString('\uf833', 1927, 29).intern(), new ScriptBridge.Handler() {
         @Override
         public final Object handle(List<Object> list, CallContext context) {
            return AdListenerBridge.wrapRewardedVideoListener(bridge, (RewardedVideoListener) list.get(0), context);
         }
      });
      map.put(decodeString('\u27ea', 1956, 21).intern(), new ScriptBridge.Handler() {
         @Override
         public final Object handle(List<Object> list, CallContext context) {
            return AdListenerBridge.wrapVideoListener(bridge, (VideoListener) list.get(0), context);
         }
      });
      map.put(decodeString('\0', 1977, 22).intern(), new ScriptBridge.Handler() {
         @Override
         public final Object handle(List<Object> list, CallContext context) {
            return AdListenerBridge.wrapVideoInterface(bridge, (VideoInterface) list.get(0), context);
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
}
