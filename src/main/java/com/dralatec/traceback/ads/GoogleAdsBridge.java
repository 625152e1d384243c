/*
 * Maps script-visible names onto Google Mobile Ads classes and operations, so that a script-driven
 * agent can reach ad objects by name alone. lookupClass turns a name into a Class, and
 * createHandlers builds a name-to-handler table whose handlers read typed arguments from a list
 * and call one getter or setter on an ad object. Two of those handlers wrap an app listener in a
 * proxy that reports each ad callback to this bridge through dispatch before passing it on. Every
 * name is stored in one encoded char table, which the static initializer fills once and
 * decodeString reads by offset and length. Each proxy keeps the bridge instance and the
 * CallContext of the request that created it, and all of its later callbacks are dispatched
 * against that context.
 */
package com.dralatec.traceback.ads;

import android.content.Context;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.Correlator;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.ads.SoomlaBridge;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.doubleclick.AppEventListener;
import com.google.android.gms.ads.doubleclick.CustomRenderedAd;
import com.google.android.gms.ads.doubleclick.OnCustomRenderedAdLoadedListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.google.android.gms.ads.formats.AdChoicesView;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAdView;
import com.google.android.gms.ads.formats.NativeAdViewHolder;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.android.gms.ads.formats.NativeCustomTemplateAd;
import com.google.android.gms.ads.formats.OnPublisherAdViewLoadedListener;
import com.google.android.gms.ads.formats.PublisherAdViewOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdAssetNames;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.dralatec.traceback.IAgent;

import static com.dralatec.traceback.ads.BridgeBase.getArgument;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Supplies the three members ScriptBridge leaves to subclasses: the class lookup, the handler
 * table and the source name, each keyed by strings decoded at runtime.
 */
public final class GoogleAdsBridge extends ScriptBridge {

    // 加密字符串表及其解码密钥
    private static char[] stringTable;
    private static long stringKey;

    static {
        // The bytes are read as big-endian UTF-16 code units, which is ByteBuffer's default order,
        // so 1867 chars need at least 3734 bytes; with fewer, get throws BufferUnderflowException
        // and the throwable is rethrown below.
        try {
            // The 1867 here must match the table's real extent, because the last lookup, in
            // computeSource, reads offsets 1860 through 1866.
            char[] chars = new char[1867];
            ByteBuffer.wrap(""
                    .getBytes("")).asCharBuffer().get(chars, 0, 1867);
            stringTable = chars;
            // decodeString multiplies this key by each char's position in a string, so the same
            // stored char decodes differently at different positions.
            stringKey = 1520414281025610854L;
        } catch (Throwable undeclared) {
            // The throwable escapes the static initializer unchanged; the JVM reports any
            // non-Error throwable there as ExceptionInInitializerError, and every later use of the
            // class then fails with NoClassDefFoundError.
            throw rethrow(undeclared);
        }
    }

    /**
     * Both values go to ScriptBridge unchanged; this class adds no instance state of its own.
     */
    public GoogleAdsBridge(String sdkName, IAgent agent) {
        super(sdkName, agent);
    }

    /**
     根据类名返回对应的 Class，未知类名返回 null
     @param className 类名
     */
    @Override
    final Class lookupClass(String className) {
        // Switching on hashCode narrows the search to one case, and the equals check inside each
        // case confirms the match, because two different strings can share a hash. For example, a
        // name whose hash is -2053609852 but whose text differs from the decoded entry falls
        // through to the break and the method returns null.
        switch (className.hashCode()) {
            case -2053609852:
                // Decodes the 15 table chars at offsets 286 through 300 with a nonzero seed;
                // intern returns the canonical instance, but equals compares content, so the
                // result does not depend on interning.
                if (className.equals(decodeString('\uf855', 286, 15).intern())) {
                    return NativeAdOptions.class;
                }
                break;
            case -1844074954:
                // A seed of zero leaves only the position-times-key term in the XOR, so the first
                // char, at position 0, is the stored table value unchanged.
                if (className.equals(decodeString('\0', 57, 8).intern())) {
                    return AdLoader.class;
                }
                break;
            case -1836618638:
                // This case and the one for hash -467386952 both return AdActivity.class, so two
                // different names resolve to the same class; AdView, PublisherAdView,
                // NativeAppInstallAdView, NativeContentAdView and UnifiedNativeAdView are each
                // reachable under two names in the same way.
                if (className.equals(decodeString('\u2541', 0, 10).intern())) {
                    return AdActivity.class;
                }
                break;
            case -1833847803:
                if (className.equals(decodeString('\0', 428, 15).intern())) {
                    return NativeContentAd.class;
                }
                break;
            case -1802090343:
                if (className.equals(decodeString('\0', 349, 22).intern())) {
                    return NativeAppInstallAdView.class;
                }
                break;
            case -1714595807:
                if (className.equals(decodeString('\u2e51', 736, 32).intern())) {
                    return OnCustomRenderedAdLoadedListener.class;
                }
                break;
            case -1666698098:
                if (className.equals(decodeString('\0', 153, 9).intern())) {
                    return MobileAds.class;
                }
                break;
            case -1585374524:
                if (className.equals(decodeString('\0', 223, 23).intern())) {
                    return RewardedVideoAdListener.class;
                }
                break;
            case -1560815060:
                if (className.equals(decodeString('\0', 591, 15).intern())) {
                    return UnifiedNativeAd.class;
                }
                break;
            case -1516937499:
                if (className.equals(decodeString('\u9c87', 516, 22).intern())) {
                    return NativeCustomTemplateAd.class;
                }
                break;
            case -1423359538:
                if (className.equals(decodeString('\udd09', 86, 33).intern())) {
                    return AdView.class;
                }
                break;
            case -1361464557:
                if (className.equals(decodeString('\0', 890, 23).intern())) {
                    // Unlike the SDK classes around it, this name resolves to the bridge's own
                    // inner proxy class.
                    return RewardedVideoListenerProxy.class;
                }
                break;
            case -1232310845:
                if (className.equals(decodeString('\u30f3', 196, 12).intern())) {
                    return VideoOptions.class;
                }
                break;
            case -1204391573:
                if (className.equals(decodeString('\0', 855, 23).intern())) {
                    return PublisherInterstitialAd.class;
                }
                break;
            case -1155082166:
                if (className.equals(decodeString('\u2f32', 443, 19).intern())) {
                    return NativeContentAdView.class;
                }
                break;
            case -1138076343:
                if (className.equals(decodeString('\u4fbc', 129, 10).intern())) {
                    return Correlator.class;
                }
                break;
            case -838208757:
                if (className.equals(decodeString('\uc173', 313, 18).intern())) {
                    return NativeAdViewHolder.class;
                }
                break;
            case -750705548:
                if (className.equals(decodeString('\0', 256, 13).intern())) {
                    return AdChoicesView.class;
                }
                break;
            case -613689744:
                if (className.equals(decodeString('\0', 768, 18).intern())) {
                    return PublisherAdRequest.class;
                }
                break;
            case -610604286:
                if (className.equals(decodeString('\0', 246, 10).intern())) {
                    return RewardItem.class;
                }
                break;
            case -572702516:
                if (className.equals(decodeString('\u7461', 65, 9).intern())) {
                    return AdRequest.class;
                }
                break;
            case -473979458:
                if (className.equals(decodeString('\0', 538, 31).intern())) {
                    return OnPublisherAdViewLoadedListener.class;
                }
                break;
            case -467386952:
                if (className.equals(decodeString('\0', 10, 37).intern())) {
                    return AdActivity.class;
                }
                break;
            case -443364764:
                if (className.equals(decodeString('\0', 786, 15).intern())) {
                    return PublisherAdView.class;
                }
                break;
            case -427212412:
                if (className.equals(decodeString('\ucf69', 606, 25).intern())) {
                    return UnifiedNativeAdAssetNames.class;
                }
                break;
            case -329974567:
                if (className.equals(decodeString('\u392b', 650, 54).intern())) {
                    return UnifiedNativeAdView.class;
                }
                break;
            case -249438719:
                if (className.equals(decodeString('\ue6a5', 162, 19).intern())) {
                    return NativeExpressAdView.class;
                }
                break;
            case -150492023:
                if (className.equals(decodeString('\0', 269, 9).intern())) {
                    return MediaView.class;
                }
                break;
            case -105717264:
                if (className.equals(decodeString('\ufabe', 208, 15).intern())) {
                    return RewardedVideoAd.class;
                }
                break;
            case 36061767:
                if (className.equals(decodeString('\0', 801, 54).intern())) {
                    return PublisherAdView.class;
                }
                break;
            case 320151695:
                if (className.equals(decodeString('\0', 139, 14).intern())) {
                    return InterstitialAd.class;
                }
                break;
            case 501334569:
                if (className.equals(decodeString('\0', 720, 16).intern())) {
                    return CustomRenderedAd.class;
                }
                break;
            case 644784057:
                if (className.equals(decodeString('\0', 119, 10).intern())) {
                    // This case alone returns the result of a static call rather than a class
                    // literal.
                    return SoomlaBridge.ﻐ();
                }
                break;
            case 759931860:
                if (className.equals(decodeString('\u146c', 331, 18).intern())) {
                    return NativeAppInstallAd.class;
                }
                break;
            case 783849221:
                if (className.equals(decodeString('\ue013', 878, 12).intern())) {
                    // The second inner proxy class is reachable by name here, next to the SDK
                    // types.
                    return AdListenerProxy.class;
                }
                break;
            case 871099991:
                if (className.equals(decodeString('\0', 181, 15).intern())) {
                    return VideoController.class;
                }
                break;
            case 1165508119:
                if (className.equals(decodeString('\uac39', 47, 10).intern())) {
                    return AdListener.class;
                }
                break;
            case 1213576625:
                if (className.equals(decodeString('\0', 371, 57).intern())) {
                    return NativeAppInstallAdView.class;
                }
                break;
            case 1376752369:
                if (className.equals(decodeString('\0', 631, 19).intern())) {
                    return UnifiedNativeAdView.class;
                }
                break;
            case 1433158194:
                if (className.equals(decodeString('\uca38', 462, 54).intern())) {
                    return NativeContentAdView.class;
                }
                break;
            case 1816828826:
                if (className.equals(decodeString('\u7523', 569, 22).intern())) {
                    return PublisherAdViewOptions.class;
                }
                break;
            case 1955824356:
                if (className.equals(decodeString('\u7e3d', 74, 6).intern())) {
                    return AdSize.class;
                }
                break;
            case 1955913096:
                if (className.equals(decodeString('\0', 80, 6).intern())) {
                    return AdView.class;
                }
                break;
            case 1965398253:
                if (className.equals(decodeString('\0', 704, 16).intern())) {
                    return AppEventListener.class;
                }
                break;
            case 2035668095:
                if (className.equals(decodeString('\udd97', 301, 12).intern())) {
                    return NativeAdView.class;
                }
                break;
            case 2110329530:
                if (className.equals(decodeString('\ubeb9', 278, 8).intern())) {
                    return NativeAd.class;
                }
                break;
            default:
                break;
        }
        // Reached when no case hash matches, and also when a hash matches but equals fails, so any
        // unknown name yields null.
        return null;
    }

    /**
     * Builds a fresh HashMap on every call, filled with 45 anonymous handlers; if two decoded keys
     * were equal, the later put would replace the earlier handler.
     */
    @Override
    final Map<String, MethodHandler> createHandlers() {
        final Map<String, MethodHandler> handlers = new HashMap<>();
        // The only handler that takes no ad object as its receiver: argument 0 is a Context passed
        // to the static MobileAds factory, and the rewarded video ad it returns goes back to the
        // caller.
        handlers.put(decodeString('\ua075', 913, 26).intern(), new MethodHandler() {
            public Object invoke(List<Object> args, final CallContext request) {
                return MobileAds.getRewardedVideoAdInstance(getArgument(args, 0, Context.class));
            }
        });
        // The handlers that follow share one pattern: argument 0 is the receiver, cast to the
        // stated SDK type by getArgument, and the getter's result is returned as the handler's
        // value.
        handlers.put(decodeString('\0', 939, 26).intern(), new MethodHandler() {
            public Object invoke(List<Object> args, final CallContext request) {
                return getArgument(args, 0, RewardedVideoAd.class).getAdMetadata();
            }
        });
        handlers.put(decodeString('\0', 965, 26).intern(), new MethodHandler() {
            public Object invoke(List<Object> args, final CallContext request) {
                return getArgument(args, 0, RewardedVideoAd.class).getRewardedVideoAdListener();
            }
        });
        // Setters read the receiver from index 0 and the new value from index 1, and return null
        // because the SDK method has no result.
        handlers.put(decodeString('\0', 991, 26).intern(), new MethodHandler() {
            public Object invoke(List<Object> args, final CallContext request) {
                getArgument(args, 0, RewardedVideoAd.class)
                        .setRewardedVideoAdListener(getArgument(args, 1, RewardedVideoAdListener.class));
                return null;
            }
        });
        // A factory handler: it wraps the caller's listener, which may be null, in a proxy tied to
        // this request's CallContext, so later rewarded video callbacks can be matched to the
        // request that created them.
        handlers.put(decodeString('\u1018', 1017, 29).intern(), new MethodHandler() {
            @Override
            public Object invoke(final List<Object> args, final CallContext request) {
                RewardedVideoAdListener listener = getArgument(args, 0, RewardedVideoAdListener.class);
                return new RewardedVideoListenerProxy(listener, request);
            }
        });
        handlers.put(decodeString('\0', 1046, 17).intern(), new MethodHandler() {
            public Object invoke(List<Object> args, final CallContext request) {
                // RewardItem has two handlers, one for its type and one for its amount, and each
                // reads only argument 0.
                return getArgument(args, 0, RewardItem.class).getType();
            }
        });
        handlers.put(decodeString('\0', 1063, 19).intern(), new MethodHandler() {
            public Object invoke(List<Object> args, final CallContext request) {
                // getAmount returns a primitive int, which is autoboxed to Integer so it can be
                // returned as an Object.
                return getArgument(args, 0, RewardItem.class).getAmount();
            }
        });
        handlers.put(decodeString('\u4e0d', 1082, 24).intern(), new MethodHandler() {
            public Object invoke(List<Object> args, final CallContext request) {
                // The AdView handlers, from here through the listener factory, mirror the
                // PublisherAdView handlers that follow and differ only in the class that
                // getArgument expects.
                return getArgument(args, 0, AdView.class).getVideoController();
            }
        });
        handlers.put(decodeString('\u8c4d', 1106, 15).intern(), new MethodHandler() {
            public Object invoke(List<Object> args, final CallContext request) {
                return getArgument(args, 0, AdView.class).getAdSize();
            }
        });
        handlers.put(decodeString('\0', 1121, 17).intern(), new MethodHandler() {
            public Object invoke(List<Object> args, final CallContext request) {
                return getArgument(args, 0, AdView.class).getAdUnitId();
            }
        });
        handlers.put(decodeString('\u9b8d', 1138, 19).intern(), new MethodHandler() {
            public Object invoke(List<Object> args, final CallContext request) {
                return getArgument(args, 0, AdView.class).getAdListener();
            }
        });
        handlers.put(decodeString('\u769c', 1157, 19).intern(), new MethodHandler() {
            public Object invoke(List<Object> args, final CallContext request) {
                // Installs whatever listener the script passes; to have callbacks reported back
                // through dispatch, the script passes a proxy built by the AdListener factory
                // handler below.
                getArgument(args, 0, AdView.class).setAdListener(getArgument(args, 1, AdListener.class));
                return null;
            }
        });
        // Builds an AdListenerProxy bound to the current request; the wrapped listener may be
        // null, since each proxy callback checks for null before forwarding.
        handlers.put(decodeString('\u58ce', 1176, 24).intern(), new MethodHandler() {
            public Object invoke(List<Object> args, final CallContext request) {
                AdListener listener = getArgument(args, 0, AdListener.class);
                return new AdListenerProxy(listener, request);
            }
        });
        handlers.put(decodeString('\u4609', 1200, 33).intern(), new MethodHandler() {
            public Object invoke(List<Object> args, final CallContext request) {
                return getArgument(args, 0, PublisherAdView.class).getVideoController();
            }
        });
        handlers.put(decodeString('\u02ae', 1233, 24).intern(), new MethodHandler() {
            public Object invoke(List<Object> args, final CallContext request) {
                return getArgument(args, 0, PublisherAdView.class).getAdSize();
            }
        });
        handlers.put(decodeString('\0', 1257, 26).intern(), new MethodHandler() {
            public Object invoke(List<Object> args, final CallContext request) {
                return getArgument(args, 0, PublisherAdView.class).getAdUnitId();
            }
        });
        handlers.put(decodeString('\0', 1283, 28).intern(), new MethodHandler() {
            public Object invoke(List<Object> args, final CallContext request) {
                return getArgument(args, 0, PublisherAdView.class).getAdListener();
            }
        });
        handlers.put(decodeString('\0', 1311, 28).intern(), new MethodHandler() {
            public Object invoke(List<Object> args, final CallContext request) {
                getArgument(args, 0, PublisherAdView.class).setAdListener(getArgument(args, 1, AdListener.class));
                return null;
            }
        });
        // Asset-view getters for NativeAppInstallAdView; each one only reads the view that is
        // currently registered and does not create or change it.
        handlers.put(decodeString('\ua4de', 1339, 26).intern(), new MethodHandler() {
            public Object invoke(List<Object> args, final CallContext request) {
                return getArgument(args, 0, NativeAppInstallAdView.class).getCallToActionView();
            }
        });
        handlers.put(decodeString('\u1b46', 1365, 18).intern(), new MethodHandler() {
            public Object invoke(List<Object> args, final CallContext request) {
                return getArgument(args, 0, NativeAppInstallAdView.class).getBodyView();
            }
        });
        handlers.put(decodeString('\0', 1383, 22).intern(), new MethodHandler() {
            public Object invoke(List<Object> args, final CallContext request) {
                return getArgument(args, 0, NativeAppInstallAdView.class).getHeadlineView();
            }
        });
        handlers.put(decodeString('\0', 1405, 18).intern(), new MethodHandler() {
            public Object invoke(List<Object> args, final CallContext request) {
                return getArgument(args, 0, NativeAppInstallAdView.class).getIconView();
            }
        });
        handlers.put(decodeString('\0', 1423, 19).intern(), new MethodHandler() {
            public Object invoke(List<Object> args, final CallContext request) {
                return getArgument(args, 0, NativeAppInstallAdView.class).getImageView();
            }
        });
        handlers.put(decodeString('\ud996', 1442, 19).intern(), new MethodHandler() {
            public Object invoke(List<Object> args, final CallContext request) {
                return getArgument(args, 0, NativeAppInstallAdView.class).getMediaView();
            }
        });
        handlers.put(decodeString('\uc4f1', 1461, 19).intern(), new MethodHandler() {
            public Object invoke(List<Object> args, final CallContext request) {
                return getArgument(args, 0, NativeAppInstallAdView.class).getPriceView();
            }
        });
        handlers.put(decodeString('\0', 1480, 19).intern(), new MethodHandler() {
            public Object invoke(List<Object> args, final CallContext request) {
                return getArgument(args, 0, NativeAppInstallAdView.class).getStoreView();
            }
        });
        handlers.put(decodeString('\0', 1499, 24).intern(), new MethodHandler() {
            public Object invoke(List<Object> args, final CallContext request) {
                return getArgument(args, 0, NativeAppInstallAdView.class).getStarRatingView();
            }
        });
        // Asset-view getters for NativeContentAdView, which has logo and advertiser views in place
        // of the icon, price, store and star-rating views of the app-install type.
        handlers.put(decodeString('\u8b77', 1523, 25).intern(), new MethodHandler() {
            public Object invoke(List<Object> args, final CallContext request) {
                return getArgument(args, 0, NativeContentAdView.class).getCallToActionView();
            }
        });
        handlers.put(decodeString('\0', 1548, 17).intern(), new MethodHandler() {
            public Object invoke(List<Object> args, final CallContext request) {
                return getArgument(args, 0, NativeContentAdView.class).getBodyView();
            }
        });
        handlers.put(decodeString('\u5c61', 1565, 21).intern(), new MethodHandler() {
            public Object invoke(List<Object> args, final CallContext request) {
                return getArgument(args, 0, NativeContentAdView.class).getHeadlineView();
            }
        });
        handlers.put(decodeString('\uc1bb', 1586, 17).intern(), new MethodHandler() {
            public Object invoke(List<Object> args, final CallContext request) {
                return getArgument(args, 0, NativeContentAdView.class).getLogoView();
            }
        });
        handlers.put(decodeString('\0', 1603, 18).intern(), new MethodHandler() {
            public Object invoke(List<Object> args, final CallContext request) {
                return getArgument(args, 0, NativeContentAdView.class).getImageView();
            }
        });
        handlers.put(decodeString('\0', 1621, 23).intern(), new MethodHandler() {
            public Object invoke(List<Object> args, final CallContext request) {
                return getArgument(args, 0, NativeContentAdView.class).getAdvertiserView();
            }
        });
        handlers.put(decodeString('\u5319', 1644, 18).intern(), new MethodHandler() {
            public Object invoke(List<Object> args, final CallContext request) {
                return getArgument(args, 0, NativeContentAdView.class).getMediaView();
            }
        });
        // Asset-view getters for UnifiedNativeAdView, which covers the asset views of both older
        // native view types, including advertiser, price, store and star rating.
        handlers.put(decodeString('\u7bbc', 1662, 25).intern(), new MethodHandler() {
            public Object invoke(List<Object> args, final CallContext request) {
                return getArgument(args, 0, UnifiedNativeAdView.class).getCallToActionView();
            }
        });
        handlers.put(decodeString('\0', 1687, 17).intern(), new MethodHandler() {
            public Object invoke(List<Object> args, final CallContext request) {
                return getArgument(args, 0, UnifiedNativeAdView.class).getBodyView();
            }
        });
        handlers.put(decodeString('\u7c17', 1704, 21).intern(), new MethodHandler() {
            public Object invoke(List<Object> args, final CallContext request) {
                return getArgument(args, 0, UnifiedNativeAdView.class).getHeadlineView();
            }
        });
        handlers.put(decodeString('\0', 1725, 17).intern(), new MethodHandler() {
            public Object invoke(List<Object> args, final CallContext request) {
                return getArgument(args, 0, UnifiedNativeAdView.class).getIconView();
            }
        });
        handlers.put(decodeString('\0', 1742, 18).intern(), new MethodHandler() {
            public Object invoke(List<Object> args, final CallContext request) {
                return getArgument(args, 0, UnifiedNativeAdView.class).getImageView();
            }
        });
        handlers.put(decodeString('\0', 1760, 18).intern(), new MethodHandler() {
            public Object invoke(List<Object> args, final CallContext request) {
                return getArgument(args, 0, UnifiedNativeAdView.class).getMediaView();
            }
        });
        handlers.put(decodeString('\0', 1778, 18).intern(), new MethodHandler() {
            public Object invoke(List<Object> args, final CallContext request) {
                return getArgument(args, 0, UnifiedNativeAdView.class).getPriceView();
            }
        });
        handlers.put(decodeString('\0', 1796, 18).intern(), new MethodHandler() {
            public Object invoke(List<Object> args, final CallContext request) {
                return getArgument(args, 0, UnifiedNativeAdView.class).getStoreView();
            }
        });
        handlers.put(decodeString('\u07f8', 1814, 23).intern(), new MethodHandler() {
            public Object invoke(List<Object> args, final CallContext request) {
                return getArgument(args, 0, UnifiedNativeAdView.class).getStarRatingView();
            }
        });
        handlers.put(decodeString('\ub353', 1837, 23).intern(), new MethodHandler() {
            public Object invoke(List<Object> args, final CallContext request) {
                return getArgument(args, 0, UnifiedNativeAdView.class).getAdvertiserView();
            }
        });
        // The table is filled and returned, and this method keeps no reference to it.
        return handlers;
    }

    /**
     * Reads the last seven table chars, offsets 1860 through 1866; 1860 + 7 = 1867, which ends
     * exactly at the table length set in the static initializer.
     */
    @Override
    public final String computeSource() {
        return decodeString('\0', 1860, 7).intern();
    }

    // 从字符串表解码：每个字符与 位置*密钥 及种子异或
    private static String decodeString(char seed, int offset, int length) {
        // Table entries are packed back to back: each offset plus its length equals the next
        // entry's offset, for example 913 + 26 = 939 and 939 + 26 = 965 in the handler keys.
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // i * stringKey is a long, so the XOR is done in 64 bits and the cast to char keeps
            // only the low 16 bits; at i = 0 the product is 0, so the first char is the table char
            // XOR the seed, and a zero seed leaves that char unchanged.
            chars[i] = (char) (stringTable[offset + i] ^ i * stringKey ^ seed);
        }
        // Callers must keep offset + length within the 1867-char table, or the loop throws
        // ArrayIndexOutOfBoundsException.
        return new String(chars);
    }

    // 不声明受检异常而原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so it is not checked at runtime and the original throwable
        // propagates as is. Call sites infer T as RuntimeException, so they need no throws clause,
        // and the declared return type lets them write throw rethrow(e), although the method never
        // returns.
        throw (T) thrown;
    }

    /**
     * Wraps an app's AdListener so that every ad event is first reported to the bridge and then
     * passed on, and it exposes the wrapped listener through ListenerProvider.
     */
    class AdListenerProxy
            extends AdListener
            implements ListenerProvider {
        /**
         * The static char source read by decodeString below; every offset and length passed there
         * must fall inside this array.
         */
        private static char[] charTable = {};
        /**
         * The enclosing bridge instance; every callback dispatches through it.
         */
        private GoogleAdsBridge bridge;
        private AdListener listener;
        /**
         * The CallContext of the request that built this proxy; it is passed with every dispatched
         * event.
         */
        private CallContext context;

        public AdListenerProxy(AdListener listener, CallContext context) {
            // Copies the implicit outer instance into a plain field; the rewarded video proxy does
            // the same through a field initializer.
            this.bridge = GoogleAdsBridge.this;

            this.listener = listener;
            this.context = context;
        }

        // 按参数表 {起始位置, 长度, 偏移, 旋转位数} 解码字符串，可选位标志还原与反转
        private static String decodeString(boolean reverse, int[] params, String flags) {
            // The stages run in a fixed order: flag-based rebuild, rotation, reversal, then shift.
            // Changing that order changes the output for the same stored chars.
            byte[] flagBytes = null;
            if (flags != null) {
                try {
                    flagBytes = flags.getBytes("");
                } catch (UnsupportedEncodingException e) {
                    throw rethrow(e);
                }
            }
            // The params array must hold at least four ints, in the order start, length, shift,
            // rotation.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] chars = new char[length];
            // Requires offset + length to be at most charTable.length, or arraycopy throws
            // IndexOutOfBoundsException.
            System.arraycopy(charTable, offset, chars, 0, length);
            if (flagBytes != null) {
                char[] decoded = new char[length];
                char previous = '\0';
                // Each output char is twice the stored char minus the previous output char, plus 1
                // when the flag byte is 1. For example, stored {5, 7} with flags {1, 0} gives 10 +
                // 1 - 0 = 11, then 14 - 11 = 3; the flag bytes must be at least length long.
                for (int i = 0; i < length; i++) {
                    if (flagBytes[i] == 1) {
                        decoded[i] = (char) ((chars[i] << 1) + 1 - previous);
                    } else {
                        decoded[i] = (char) ((chars[i] << 1) - previous);
                    }
                    // Because each char depends on the char decoded just before it, a wrong value
                    // early in the string carries into every later char.
                    previous = decoded[i];
                }
                chars = decoded;
            }
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                // Rotates left by rotation places: the first rotation chars move to the end. For
                // example, length 5 and rotation 2 turn abcde into cdeab; the rotation must not
                // exceed the length, or split goes negative and arraycopy throws.
                int split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
            }
            // Reversal runs after rotation, so abcde with rotation 2 and reverse set ends as
            // baedc.
            if (reverse) {
                char[] reversed = new char[length];
                for (int i = 0; i < length; i++) {
                    reversed[i] = chars[length - i - 1];
                }
                chars = reversed;
            }
            // Subtracts params[2], the same value as shift, from each char; the compound
            // assignment narrows back to char, so results below zero wrap around modulo 65536.
            if (shift > 0) {
                for (int i = 0; i < length; i++) {
                    chars[i] -= params[2];
                }
            }
            return new String(chars);
        }

        @Override
        public void onAdClosed() {
            // The bridge receives the event before the wrapped listener; if dispatch throws, the
            // app's own onAdClosed is not called.
            this.bridge.dispatch(this, this.context, decodeString(true, new int[]{}, "").intern(), new Object[0]);
            if (this.listener != null) {
                this.listener.onAdClosed();
            }
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            // The error code is boxed into a one-element array, so the event is dispatched with
            // it; the other AdListener events here are dispatched with empty arrays.
            this.bridge.dispatch(this, this.context, decodeString(false, new int[]{}, "").intern(), new Object[]{Integer.valueOf(errorCode)});
            if (this.listener != null) {
                this.listener.onAdFailedToLoad(errorCode);
            }
        }

        @Override
        public void onAdLeftApplication() {
            // A null flags string leaves flagBytes null, so this name skips the flag-based rebuild
            // and goes straight to rotation and reversal.
            this.bridge.dispatch(this, this.context, decodeString(true, new int[]{}, null).intern(), new Object[0]);
            if (this.listener != null) {
                this.listener.onAdLeftApplication();
            }
        }

        @Override
        public void onAdOpened() {
            this.bridge.dispatch(this, this.context, decodeString(false, new int[]{}, "").intern(), new Object[0]);

            // Reads the field once, so the null check and the call use the same reference.
            AdListener localAdListener = this.listener;
            if (localAdListener != null) {
                localAdListener.onAdOpened();
            }
        }

        @Override
        public void onAdLoaded() {
            this.bridge.dispatch(this, this.context, decodeString(false, new int[]{}, "").intern(), new Object[0]);
            AdListener localAdListener = this.listener;
            if (localAdListener != null) {
                localAdListener.onAdLoaded();
            }
        }

        /**
         * Returns the wrapped listener rather than this proxy, which lets a caller reach the app's
         * own listener; the result may be null.
         */
        @Override
        public final Object getListener() {
            return this.listener;
        }
    }

    /**
     * Does for RewardedVideoAdListener what AdListenerProxy does for AdListener: it reports each
     * callback to the bridge through dispatch, then forwards it to the wrapped listener when that
     * listener is not null.
     */
    class RewardedVideoListenerProxy
            implements RewardedVideoAdListener, ListenerProvider {
        /**
         * Subtracted from every char in decryptString, after the per-call addend is added.
         */
        private static int charOffset = 45;
        /**
         * A field initializer binds the enclosing bridge, which a constructor of this inner class
         * can only do after the outer instance exists.
         */
        private GoogleAdsBridge bridge = GoogleAdsBridge.this;
        private RewardedVideoAdListener listener;
        private CallContext context;

        public RewardedVideoListenerProxy(RewardedVideoAdListener listener, CallContext context) {
            this.listener = listener;
            this.context = context;
        }

        // 逐字符加偏移再减固定值，然后可选旋转与反转
        private static String decryptString(String source, int length, boolean reverse, int addend, int rotation) {
            // The source must be non-null and at least length chars long; a null source leaves
            // sourceChars null, so any positive length throws NullPointerException in the loop.
            char[] sourceChars = source != null ? source.toCharArray() : null;
            char[] chars = new char[length];
            for (int i = 0; i < length; i++) {
                // The net change per char is addend minus 45; for example, an addend of 144 raises
                // each char by 99, and one of 145 raises it by 100, both with wraparound at 65536.
                chars[i] = (char) (sourceChars[i] + addend);
                chars[i] -= charOffset;
            }
            // The same left rotation as in AdListenerProxy: the first rotation chars move to the
            // end, and a rotation of zero skips the step.
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
            }
            // Reversal runs after rotation; unlike AdListenerProxy's decoder, this one has no
            // separate shift stage, because the addend already covers it.
            if (reverse) {
                char[] reversed = new char[length];
                for (int i = 0; i < length; i++) {
                    reversed[i] = chars[length - i - 1];
                }
                chars = reversed;
            }
            return new String(chars);
        }

        @Override
        public void onRewardedVideoAdClosed() {
            // Each event name is decoded on every callback, with no caching, and interned before
            // dispatch; the bridge is notified before the wrapped listener.
            this.bridge.dispatch(this, this.context, decryptString("", 47, true, 144, 27).intern(), new Object[0]);
            if (this.listener != null) {
                this.listener.onRewardedVideoAdClosed();
            }
        }

        @Override
        public void onRewardedVideoAdFailedToLoad(int errorCode) {
            // Dispatches with an empty argument array, so the error code reaches only the wrapped
            // listener and does not go to the bridge.
            this.bridge.dispatch(this, this.context, decryptString("", 53, true, 143, 44).intern(), new Object[0]);
            if (this.listener != null) {
                this.listener.onRewardedVideoAdFailedToLoad(errorCode);
            }
        }

        @Override
        public void onRewardedVideoAdLeftApplication() {
            this.bridge.dispatch(this, this.context, decryptString("", 56, false, 145, 20).intern(), new Object[0]);

            // Reads the listener field once, so the null check and the call use the same
            // reference.
            RewardedVideoAdListener localRewardedVideoAdListener = this.listener;
            if (localRewardedVideoAdListener != null) {
                localRewardedVideoAdListener.onRewardedVideoAdLeftApplication();
            }
        }

        @Override
        public void onRewardedVideoAdLoaded() {
            this.bridge.dispatch(this, this.context, decryptString("", 47, false, 144, 25).intern(), new Object[0]);
            if (this.listener != null) {
                this.listener.onRewardedVideoAdLoaded();
            }
        }

        @Override
        public void onRewardedVideoAdOpened() {
            this.bridge.dispatch(this, this.context, decryptString("", 47, true, 144, 31).intern(), new Object[0]);
            if (this.listener != null) {
                this.listener.onRewardedVideoAdOpened();
            }
        }

        @Override
        public void onRewarded(RewardItem rewardItem) {
            // The reward item is passed both to the bridge, inside a one-element argument array,
            // and to the wrapped listener.
            this.bridge.dispatch(this, this.context, decryptString("", 34, false, 145, 12).intern(), new Object[]{rewardItem});

            RewardedVideoAdListener localRewardedVideoAdListener = this.listener;
            if (localRewardedVideoAdListener != null) {
                localRewardedVideoAdListener.onRewarded(rewardItem);
            }
        }

        @Override
        public void onRewardedVideoStarted() {
            // Like the other callbacks, a dispatch failure here keeps the wrapped listener's
            // onRewardedVideoStarted from running.
            this.bridge.dispatch(this, this.context, decryptString("", 46, true, 145, 41).intern(), new Object[0]);

            RewardedVideoAdListener localRewardedVideoAdListener = this.listener;
            if (localRewardedVideoAdListener != null) {
                localRewardedVideoAdListener.onRewardedVideoStarted();
            }
        }

        @Override
        public void onRewardedVideoCompleted() {
            this.bridge.dispatch(this, this.context, decryptString("", 48, true, 145, 33).intern(), new Object[0]);
            if (this.listener != null) {
                this.listener.onRewardedVideoCompleted();
            }
        }

        /**
         * Exposes the wrapped rewarded video listener, which may be null, rather than this proxy.
         */
        @Override
        public final Object getListener() {
            return this.listener;
        }
    }
}
