package com.dralatec.traceback.ads;

import android.graphics.Bitmap;
import android.webkit.WebView;

import com.hyprmx.android.BuildConfig;
import com.hyprmx.android.sdk.HyprMXHelper;
import com.hyprmx.android.sdk.activity.HyprMXBaseViewController;
import com.hyprmx.android.sdk.activity.HyprMXMraidViewController;
import com.hyprmx.android.sdk.activity.HyprMXNoOffersActivity;
import com.hyprmx.android.sdk.activity.HyprMXOfferViewerActivity;
import com.hyprmx.android.sdk.activity.HyprMXOfferWebViewController;
import com.hyprmx.android.sdk.activity.HyprMXRequiredInformationActivity;
import com.hyprmx.android.sdk.activity.HyprMXVastViewController;
import com.hyprmx.android.sdk.activity.HyprMXWebTrafficViewController;
import com.hyprmx.android.sdk.activity.HyprMXWebView;
import com.hyprmx.android.sdk.activity.HyprMXWebViewClient;
import com.hyprmx.android.sdk.activity.OfferViewerHandler;
import com.hyprmx.android.sdk.api.data.Ad;
import com.hyprmx.android.sdk.api.data.Offer;
import com.hyprmx.android.sdk.api.data.OfferCacheEntity;
import com.hyprmx.android.sdk.api.data.DralatecBridge;
import com.hyprmx.android.sdk.api.data.WebTrafficObject;
import com.hyprmx.android.sdk.core.DependencyHolder;
import com.hyprmx.android.sdk.core.HyprMXController;
import com.hyprmx.android.sdk.graphics.HyprMXLearnMoreController;
import com.hyprmx.android.sdk.graphics.HyprMXSkipController;
import com.hyprmx.android.sdk.graphics.HyprMXWebViewWithClosableNavBar;
import com.hyprmx.android.sdk.model.PreloadedVastData;
import com.hyprmx.android.sdk.placement.PlacementController;
import com.hyprmx.android.sdk.placement.PlacementType;
import com.hyprmx.android.sdk.utility.HyprMXProperties;
import com.dralatec.traceback.IAgent;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class BaseBridge extends ScriptBridge {

    private static int decodeStateA = 1;
    private static int decodeStateB;
    private static char[] encodedChars;
    private static long xorKey;

    static {
        try {
            char[] chars = new char[991];
            ByteBuffer.wrap(""
                    .getBytes("")).asCharBuffer().get(chars, 0, 991);
            encodedChars = chars;
            xorKey = -1394114226730208653L;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Decodes an obfuscated string literal from the encoded character table.
    private static String decodeLiteral(char xorByte, int offset, int length) {
        char[] result = new char[length];
        int state = decodeStateA + 53;
        decodeStateB = state % 128;
        int i = 0;
        while (i < length) {
            int step = decodeStateB + 57;
            decodeStateA = step % 128;
            if (step % 2 != 0) {
                result[i] = (char) (encodedChars[offset + i] ^ i * xorKey ^ xorByte);
                i++;
            } else {
                result[i] = (char) ((encodedChars[offset - i] & i * xorKey) + xorByte);
                i += 87;
            }
        }
        return new String(result);
    }

    BaseBridge(String js, IAgent agent) {
        super(js, agent);
    }

    @Override
    public final String computeSource() {
        int state = decodeStateB + 97;
        decodeStateA = state % 128;
        String fallback = null;
        String build;
        try {
            build = (String) BuildConfig.class.getDeclaredField(decodeLiteral('\ue15c', 0, 12).intern()).get(null);
        } catch (Exception e) {
            try {
                fallback = getAgent().getFirstString(BuildConfig.class, decodeLiteral('\u667e', 12, 12).intern());
            } catch (Exception e1) {
                // fall back to null
            }
            return fallback;
        }
        int next = decodeStateB + 107;
        decodeStateA = next % 128;
        if (next % 2 == 0) {
            int trap = 8 / 0;
        }
        return build;
    }

    @Override
    Class lookupClass(String qualifiedName) {
        int index;
        switch (qualifiedName.hashCode()) {
            case -2115661176:
                index = qualifiedName.equals(decodeLiteral('\u2928', 438, 30).intern()) ? 11 : -1;
                break;
            case -2082076211:
                if (qualifiedName.equals(decodeLiteral('\0', 720, 28).intern())) {
                    int state = decodeStateB + 45;
                    decodeStateA = state % 128;
                    index = state % 2 == 0 ? 111 : 24;
                } else {
                    index = -1;
                }
                break;
            case -1983556162:
                index = qualifiedName.equals(decodeLiteral('\uaa8f', 748, 28).intern()) ? 25 : -1;
                break;
            case -1783324338:
                index = qualifiedName.equals(decodeLiteral('\0', 156, 54).intern()) ? 4 : -1;
                break;
            case -1711062568:
                index = qualifiedName.equals(decodeLiteral('\0', 40, 31).intern()) ? 1 : -1;
                break;
            case -1632261541:
                index = qualifiedName.equals(decodeLiteral('\0', 591, 13).intern()) ? 18 : -1;
                break;
            case -1625751435:
                if (qualifiedName.equals(decodeLiteral('\0', 325, 65).intern())) {
                    int state = decodeStateA + 13;
                    decodeStateB = state % 128;
                    index = state % 2 != 0 ? 81 : 8;
                } else {
                    index = -1;
                }
                break;
            case -1531986516:
                index = qualifiedName.equals(decodeLiteral('\uc8c3', 776, 29).intern()) ? 26 : -1;
                break;
            case -1429076201:
                index = qualifiedName.equals(decodeLiteral('\u95d5', 563, 28).intern()) ? 17 : -1;
                break;
            case -1345825871:
                if (qualifiedName.equals(decodeLiteral('\uda9e', 24, 16).intern())) {
                    int state = decodeStateA + 77;
                    decodeStateB = state % 128;
                    index = state % 2 != 0 ? 1 : 0;
                } else {
                    index = -1;
                }
                break;
            case -1289932600:
                index = qualifiedName.equals(decodeLiteral('\uda36', 484, 16).intern()) ? 13 : -1;
                break;
            case -1102538544:
                if (qualifiedName.equals(decodeLiteral('\u3d55', 674, 26).intern())) {
                    int state = decodeStateB + 11;
                    decodeStateA = state % 128;
                    index = 22;
                } else {
                    index = -1;
                }
                break;
            case -1056910325:
                if (qualifiedName.equals(decodeLiteral('\ua995', 71, 63).intern())) {
                    int state = decodeStateB + 25;
                    decodeStateA = state % 128;
                    index = 2;
                } else {
                    index = -1;
                }
                break;
            case -793729563:
                index = qualifiedName.equals(decodeLiteral('\0', 134, 22).intern()) ? 3 : -1;
                break;
            case -684201479:
                index = qualifiedName.equals(decodeLiteral('\0', 700, 20).intern()) ? 23 : -1;
                break;
            case -411143178:
                if (qualifiedName.equals(decodeLiteral('\u10d9', 235, 57).intern())) {
                    int state = decodeStateA + 45;
                    decodeStateB = state % 128;
                    index = 6;
                } else {
                    index = -1;
                }
                break;
            case -58290677:
                index = qualifiedName.equals(decodeLiteral('\u385e', 414, 24).intern()) ? 10 : -1;
                break;
            case -48720897:
                if (qualifiedName.equals(decodeLiteral('\u19bc', 210, 25).intern())) {
                    int state = decodeStateA + 103;
                    decodeStateB = state % 128;
                    index = state % 2 != 0 ? 2 : 5;
                } else {
                    index = -1;
                }
                break;
            case 9755866:
                index = qualifiedName.equals(decodeLiteral('\ud050', 623, 27).intern()) ? 20 : -1;
                break;
            case 748493318:
                index = qualifiedName.equals(decodeLiteral('\0', 604, 19).intern()) ? 19 : -1;
                break;
            case 902272186:
                index = qualifiedName.equals(decodeLiteral('\ubcc4', 538, 25).intern()) ? 16 : -1;
                break;
            case 1056638846:
                if (qualifiedName.equals(decodeLiteral('\0', 292, 33).intern())) {
                    int state = decodeStateB + 85;
                    decodeStateA = state % 128;
                    index = state % 2 != 0 ? 7 : 105;
                } else {
                    index = -1;
                }
                break;
            case 1527993897:
                index = qualifiedName.equals(decodeLiteral('\0', 468, 16).intern()) ? 12 : -1;
                break;
            case 1564846544:
                index = qualifiedName.equals(decodeLiteral('\u6173', 390, 24).intern()) ? 9 : -1;
                break;
            case 1575934042:
                index = qualifiedName.equals(decodeLiteral('\uff7b', 650, 24).intern()) ? 21 : -1;
                break;
            case 1663517499:
                if (qualifiedName.equals(decodeLiteral('\u2b69', 805, 30).intern())) {
                    int state = decodeStateA + 109;
                    decodeStateB = state % 128;
                    index = 27;
                } else {
                    index = -1;
                }
                break;
            case 1775126662:
                index = qualifiedName.equals(decodeLiteral('\0', 500, 13).intern()) ? 14 : -1;
                break;
            case 1872662391:
                index = qualifiedName.equals(decodeLiteral('\0', 513, 25).intern()) ? 15 : -1;
                break;
            default:
                index = -1;
                break;
        }
        switch (index) {
            case 0:
                return HyprMXProperties.class;
            case 1:
            case 2:
                return HyprMXWebViewWithClosableNavBar.class;
            case 3:
            case 4:
                return HyprMXNoOffersActivity.class;
            case 5:
            case 6:
                return HyprMXOfferViewerActivity.class;
            case 7:
            case 8:
                return HyprMXRequiredInformationActivity.class;
            case 9:
                return HyprMXBaseViewController.class;
            case 10:
                return HyprMXVastViewController.class;
            case 11:
                return HyprMXWebTrafficViewController.class;
            case 12:
                return OfferCacheEntity.class;
            case 13:
                return WebTrafficObject.class;
            case 14:
                return WebTrafficObject.WebTrafficURL.class;
            case 15:
                return HyprMXLearnMoreController.class;
            case 16:
                return HyprMXMraidViewController.class;
            case 17:
                return HyprMXOfferWebViewController.class;
            case 18: {
                int state = decodeStateB + 91;
                decodeStateA = state % 128;
                if (state % 2 == 0) {
                    int trap = 26 / 0;
                }
                return HyprMXWebView.class;
            }
            case 19:
                return HyprMXWebViewClient.class;
            case 20:
                return HyprMXWebViewClient.HyprMXWebViewClientListener.class;
            case 21:
                return OfferViewerHandler.class;
            case 22:
                return OfferViewerHandler.OfferViewerHandlerListener.class;
            case 23:
                return HyprMXSkipController.class;
            case 24:
                return HyprMXSkipController.Listener.class;
            case 25:
                return OfferViewerAdapter.class;
            case 26:
                return WebViewClientAdapter.class;
            case 27:
                return SkipListenerAdapter.class;
            default:
                return null;
        }
    }

    @Override
    Map<String, MethodHandler> createHandlers() {
        Map<String, MethodHandler> map = new HashMap<>();
        final BaseBridge bridge = this;

        map.put(decodeLiteral('\0', 835, 23).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext cg) {
                return BaseBridge.getUrls((WebTrafficObject) args.get(0));
            }
        });

        map.put(decodeLiteral('\0', 858, 28).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext cg) {
                return BaseBridge.getClickThroughUrl((OfferCacheEntity) args.get(0));
            }
        });

        map.put(decodeLiteral('\u8af7', 886, 34).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext cg) {
                return BaseBridge.createOfferViewerAdapter(bridge, (OfferViewerHandler.OfferViewerHandlerListener) args.get(0), cg);
            }
        });

        map.put(decodeLiteral('\u186f', 920, 35).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext cg) {
                return BaseBridge.createWebViewClientAdapter(bridge, (HyprMXWebViewClient.HyprMXWebViewClientListener) args.get(0), cg);
            }
        });

        map.put(decodeLiteral('\0', 955, 36).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext cg) {
                return BaseBridge.createSkipListenerAdapter(bridge, (HyprMXSkipController.Listener) args.get(0), cg);
            }
        });

        int state = decodeStateA + 69;
        decodeStateB = state % 128;
        if (state % 2 != 0) {
            ((BaseBridge) null).superHashCode();
        }
        return map;
    }

    private static List getUrls(WebTrafficObject object) {
        int state = decodeStateA + 17;
        decodeStateB = state % 128;
        List urls = object.urls;
        if (state % 2 != 0) {
            int trap = ((Object[]) null).length;
        }
        return urls;
    }

    private static String getClickThroughUrl(OfferCacheEntity entity) {
        int state = decodeStateB + 91;
        decodeStateA = state % 128;
        String clickThroughUrl = entity.clickThroughUrl;
        if (state % 2 == 0) {
            int trap = ((Object[]) null).length;
        }
        return clickThroughUrl;
    }

    private static OfferViewerAdapter createOfferViewerAdapter(BaseBridge bridge, OfferViewerHandler.OfferViewerHandlerListener listener, CallContext cg) {
        OfferViewerAdapter adapter = bridge.new OfferViewerAdapter(listener, cg);
        int state = decodeStateB + 39;
        decodeStateA = state % 128;
        return adapter;
    }

    private static WebViewClientAdapter createWebViewClientAdapter(BaseBridge bridge, HyprMXWebViewClient.HyprMXWebViewClientListener listener, CallContext cg) {
        WebViewClientAdapter adapter = bridge.new WebViewClientAdapter(listener, cg);
        int state = decodeStateA + 35;
        decodeStateB = state % 128;
        if (state % 2 != 0) {
            int trap = ((Object[]) null).length;
        }
        return adapter;
    }

    private static SkipListenerAdapter createSkipListenerAdapter(BaseBridge bridge, HyprMXSkipController.Listener listener, CallContext cg) {
        SkipListenerAdapter adapter = bridge.new SkipListenerAdapter(listener, cg);
        int state = decodeStateB + 121;
        decodeStateA = state % 128;
        return adapter;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

    public static final class AdBridge extends BaseBridge {
        private static int decodeStateB;
        private static int decodeStateA = 1;
        private static char[] encodedChars = {};
        private static long xorKey = -4239404315241478557L;

        public AdBridge(String js, IAgent agent) {
            super(js, agent);
        }

        @Override
        final Class lookupClass(String qualifiedName) {
            int index = -1;
            switch (qualifiedName.hashCode()) {
                case 99044255:
                    if (qualifiedName.equals(decodeString('\u5bc4', 0, 13).intern())) {
                        index = 0;
                    }
                    break;
                case 2115:
                    if (qualifiedName.equals(decodeString('\u702a', 13, 2).intern())) {
                        index = 1;
                    }
                    break;
                case -2060981001:
                    if (qualifiedName.equals(decodeString('\u6543', 15, 16).intern())) {
                        index = 2;
                    }
                    break;
                case -352824194:
                    if (qualifiedName.equals(decodeString('\0', 31, 17).intern())) {
                        index = 3;
                    }
                    break;
                default:
                    break;
            }
            switch (index) {
                case 0: {
                    int state = decodeStateA + 5;
                    decodeStateB = state % 128;
                    if (state % 2 != 0) {
                        int trap = ((Object[]) null).length;
                    }
                    return PlacementType.class;
                }
                case 1:
                    return Ad.class;
                case 2:
                    return DependencyHolder.class;
                case 3:
                    return PreloadedVastData.class;
                default: {
                    Class result = super.lookupClass(qualifiedName);
                    int state = decodeStateA + 9;
                    decodeStateB = state % 128;
                    if (state % 2 != 0) {
                        int trap = 64 / 0;
                    }
                    return result;
                }
            }
        }

        @Override
        final Map<String, MethodHandler> createHandlers() {
            Map<String, MethodHandler> map = super.createHandlers();

            map.put(decodeString('\0', 48, 9).intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> args, CallContext cg) {
                    return AdBridge.getAdType((Ad) args.get(0));
                }
            });
            map.put(decodeString('\u5d34', 57, 20).intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> args, CallContext cg) {
                    return AdBridge.toPlacementType((String) args.get(0));
                }
            });
            map.put(decodeString('\u0733', 77, 25).intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> args, CallContext cg) {
                    return AdBridge.getAdIntValue((Ad) args.get(0));
                }
            });
            map.put(decodeString('\0', 102, 21).intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> args, CallContext cg) {
                    return AdBridge.getAdStringValue((Ad) args.get(0));
                }
            });
            map.put(decodeString('\u5053', 123, 27).intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> args, CallContext cg) {
                    return AdBridge.getDependencyHolder();
                }
            });
            map.put(decodeString('\ua85d', 150, 16).intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> args, CallContext cg) {
                    return AdBridge.getDistributorId((DependencyHolder) args.get(0));
                }
            });
            map.put(decodeString('\0', 166, 19).intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> args, CallContext cg) {
                    return AdBridge.getController();
                }
            });
            map.put(decodeString('\u5c4c', 185, 22).intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> args, CallContext cg) {
                    return AdBridge.getPlacementController((HyprMXController) args.get(0));
                }
            });
            map.put(decodeString('\0', 207, 16).intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> args, CallContext cg) {
                    return AdBridge.getPreloadedData((DependencyHolder) args.get(0));
                }
            });
            map.put(decodeString('\ud6e1', 223, 13).intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> args, CallContext cg) {
                    return AdBridge.getParameters((PreloadedVastData) args.get(0));
                }
            });

            int state = decodeStateB + 93;
            decodeStateA = state % 128;
            if (state % 2 == 0) {
                ((AdBridge) null).superHashCode();
            }
            return map;
        }

        private static String getAdType(Ad ad) {
            int state = decodeStateA + 59;
            decodeStateB = state % 128;
            String type = ad.type;
            if (state % 2 != 0) {
                ((AdBridge) null).superHashCode();
            }
            return type;
        }

        private static Object toPlacementType(String name) {
            int index = -1;
            switch (name.hashCode()) {
                case -1617199657:
                    if (name.equals(decodeString('\0', 256, 7).intern())) {
                        int state = decodeStateA + 17;
                        decodeStateB = state % 128;
                        index = state % 2 != 0 ? 3 : 2;
                    }
                    break;
                case -1372958932:
                    if (name.equals(decodeString('\u9fed', 244, 12).intern())) {
                        index = 1;
                    }
                    break;
                case -65580248:
                    if (name.equals(decodeString('\0', 263, 15).intern())) {
                        index = 3;
                    }
                    break;
                case 543046670:
                    if (name.equals(decodeString('\u333f', 236, 8).intern())) {
                        int state = decodeStateB + 115;
                        decodeStateA = state % 128;
                        index = 0;
                    }
                    break;
                default:
                    break;
            }
            switch (index) {
                case 0:
                    return PlacementType.REWARDED;
                case 1: {
                    PlacementType type = PlacementType.INTERSTITIAL;
                    int state = decodeStateA + 79;
                    decodeStateB = state % 128;
                    if (state % 2 != 0) {
                        int trap = 71 / 0;
                    }
                    return type;
                }
                case 2: {
                    PlacementType type = PlacementType.INVALID;
                    int state = decodeStateA + 15;
                    decodeStateB = state % 128;
                    if (state % 2 != 0) {
                        int trap = 28 / 0;
                    }
                    return type;
                }
                case 3: {
                    PlacementType type = PlacementType.NOT_INITIALIZED;
                    int state = decodeStateB + 35;
                    decodeStateA = state % 128;
                    if (state % 2 == 0) {
                        ((AdBridge) null).superHashCode();
                    }
                    return type;
                }
                default:
                    return null;
            }
        }

        private static int getAdIntValue(Ad ad) {
            int state = decodeStateA + 35;
            decodeStateB = state % 128;
            int value = DralatecBridge.ﻛ(ad);
            int next = decodeStateA + 15;
            decodeStateB = next % 128;
            return value;
        }

        private static String getAdStringValue(Ad ad) {
            int state = decodeStateB + 55;
            decodeStateA = state % 128;
            String value = DralatecBridge.ﻐ(ad);
            int next = decodeStateA + 37;
            decodeStateB = next % 128;
            if (next % 2 != 0) {
                int trap = 12 / 0;
            }
            return value;
        }

        private static DependencyHolder getDependencyHolder() {
            int state = decodeStateB + 117;
            decodeStateA = state % 128;
            DependencyHolder holder = DependencyHolder.INSTANCE;
            if (state % 2 == 0) {
                int trap = 5 / 0;
            }
            int next = decodeStateB + 69;
            decodeStateA = next % 128;
            return holder;
        }

        private static String getDistributorId(DependencyHolder holder) {
            int state = decodeStateA + 91;
            decodeStateB = state % 128;
            String distributorId = holder.getDistributorId();
            if (state % 2 != 0) {
                int trap = ((Object[]) null).length;
            }
            return distributorId;
        }

        private static HyprMXController getController() {
            int state = decodeStateB + 13;
            decodeStateA = state % 128;
            HyprMXController controller = com.hyprmx.android.sdk.core.DralatecBridge.ﾇ();
            int next = decodeStateA + 15;
            decodeStateB = next % 128;
            return controller;
        }

        private static PlacementController getPlacementController(HyprMXController controller) {
            int state = decodeStateB + 47;
            decodeStateA = state % 128;
            PlacementController placementController = controller.getPlacementController();
            if (state % 2 == 0) {
                int trap = 8 / 0;
            }
            int next = decodeStateB + 101;
            decodeStateA = next % 128;
            return placementController;
        }

        private static PreloadedVastData getPreloadedData(DependencyHolder holder) {
            int state = decodeStateB + 65;
            decodeStateA = state % 128;
            PreloadedVastData preloadedData = holder.getPreloadedData();
            if (state % 2 == 0) {
                int trap = 58 / 0;
            }
            return preloadedData;
        }

        private static JSONObject getParameters(PreloadedVastData data) {
            int state = decodeStateB + 41;
            decodeStateA = state % 128;
            JSONObject parameters = data.getParameters();
            int next = decodeStateA + 69;
            decodeStateB = next % 128;
            return parameters;
        }

        // Decodes an obfuscated string literal from this class's encoded table.
        private static String decodeString(char xorByte, int offset, int length) {
            int state = decodeStateA + 51;
            decodeStateB = state % 128;
            char[] result = new char[length];
            int i = 0;
            int next = decodeStateB + 89;
            decodeStateA = next % 128;
            while (i < length) {
                int step = decodeStateA + 31;
                decodeStateB = step % 128;
                if (step % 2 != 0) {
                    result[i] = (char) ((encodedChars[offset * i] & (i & xorKey)) / xorByte);
                    i += 87;
                    continue;
                }
                result[i] = (char) (encodedChars[offset + i] ^ i * xorKey ^ xorByte);
                i++;
            }
            return new String(result);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    public static final class OfferBridge extends BaseBridge {
        private static int decodeStateB;
        private static long xorKey = 8518191555504725641L;
        private static int decodeStateA = 1;

        public OfferBridge(String js, IAgent agent) {
            super(js, agent);
        }

        @Override
        final Class lookupClass(String qualifiedName) {
            int index = -1;
            int hashCode = qualifiedName.hashCode();
            if (hashCode != 76098108) {
                if (hashCode == 1596441900
                        && qualifiedName.equals(decodeString("")
                        .intern())) {
                    int state = decodeStateA + 9;
                    decodeStateB = state % 128;
                    if (state % 2 == 0) {
                        index = 0;
                    } else {
                        index = 1;
                    }
                }
            } else if (qualifiedName.equals(decodeString("").intern())) {
                int state = decodeStateA + 63;
                decodeStateB = state % 128;
                index = 1;
            }
            if (index != 0) {
                if (index != 1) {
                    return super.lookupClass(qualifiedName);
                }
                return Offer.class;
            }
            return HyprMXHelper.class;
        }

        @Override
        final Map<String, MethodHandler> createHandlers() {
            Map<String, MethodHandler> map = super.createHandlers();

            map.put(decodeString("")
                    .intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> args, CallContext cg) {
                    return OfferBridge.getOfferType((Offer) args.get(0));
                }
            });

            map.put(decodeString("")
                    .intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> args, CallContext cg) {
                    return OfferBridge.getRewardQuantity((Offer) args.get(0));
                }
            });

            map.put(decodeString("")
                    .intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> args, CallContext cg) {
                    return OfferBridge.getRewardText((Offer) args.get(0));
                }
            });

            map.put(decodeString("")
                    .intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> args, CallContext cg) {
                    return OfferBridge.getDistributorId((HyprMXHelper) args.get(0));
                }
            });

            map.put(decodeString("")
                    .intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> args, CallContext cg) {
                    return OfferBridge.getPropertyId((HyprMXHelper) args.get(0));
                }
            });

            map.put(decodeString("")
                    .intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> args, CallContext cg) {
                    return OfferBridge.getHelperInstance();
                }
            });

            int state = decodeStateA + 55;
            decodeStateB = state % 128;
            return map;
        }

        private static String getOfferType(Offer offer) {
            int state = decodeStateA + 123;
            decodeStateB = state % 128;
            String type = offer.type;
            int next = decodeStateB + 121;
            decodeStateA = next % 128;
            if (next % 2 == 0) {
                int trap = ((Object[]) null).length;
            }
            return type;
        }

        private static int getRewardQuantity(Offer offer) {
            int state = decodeStateA + 61;
            decodeStateB = state % 128;
            int rewardQuantity = offer.getRewardQuantity();
            int next = decodeStateB + 55;
            decodeStateA = next % 128;
            if (next % 2 == 0) {
                int trap = ((Object[]) null).length;
            }
            return rewardQuantity;
        }

        private static String getRewardText(Offer offer) {
            int state = decodeStateB + 35;
            decodeStateA = state % 128;
            String rewardText = offer.getRewardText();
            if (state % 2 == 0) {
                int trap = ((Object[]) null).length;
            }
            return rewardText;
        }

        private static String getDistributorId(HyprMXHelper helper) {
            int state = decodeStateA + 43;
            decodeStateB = state % 128;
            String distributorId = helper.getDistributorId();
            if (state % 2 != 0) {
                int trap = 11 / 0;
            }
            int next = decodeStateA + 109;
            decodeStateB = next % 128;
            if (next % 2 != 0) {
                int trap = 60 / 0;
            }
            return distributorId;
        }

        private static String getPropertyId(HyprMXHelper helper) {
            int state = decodeStateB + 47;
            decodeStateA = state % 128;
            String propertyId = helper.getPropertyId();
            int next = decodeStateA + 25;
            decodeStateB = next % 128;
            return propertyId;
        }

        private static HyprMXHelper getHelperInstance() {
            int state = decodeStateA + 105;
            decodeStateB = state % 128;
            HyprMXHelper instance = HyprMXHelper.getInstance();
            if (state % 2 != 0) {
                int trap = ((Object[]) null).length;
            }
            return instance;
        }

        // Decodes an obfuscated string; the first four decoded chars are a key prefix.
        private static String decodeString(String nonce) {
            int state = decodeStateB + 53;
            decodeStateA = state % 128;
            if (state % 2 == 0) {
                int trap = 98 / 0;
            }
            char[] chars = nonce != null ? nonce.toCharArray() : null;
            char[] decoded = CharShuffle.shuffleChars(xorKey, chars);
            int next = decodeStateB + 15;
            decodeStateA = next % 128;
            int i = 4;
            while (i < decoded.length) {
                int step = decodeStateA + 37;
                decodeStateB = step % 128;
                if (step % 2 != 0) {
                    decoded[i] = (char) ((decoded[i] | decoded[i >> 2]) + (i % 2 ^ xorKey));
                    i += 86;
                    continue;
                }
                decoded[i] = (char) (decoded[i] ^ decoded[i % 4] ^ (i - 4) * xorKey);
                i++;
            }
            return new String(decoded, 4, decoded.length - 4);
        }
    }

    class SkipListenerAdapter implements HyprMXSkipController.Listener, ListenerProvider {
        private static int decodeStateA = 1;
        private static char encodedChar = '\u5297';
        private static int decodeStateB;
        private static int extraKey;
        private static long xorKey;
        private BaseBridge owner = BaseBridge.this;
        private HyprMXSkipController.Listener listener;
        private CallContext callContext;

        SkipListenerAdapter(HyprMXSkipController.Listener listener, CallContext cg) {
            this.listener = listener;
            callContext = cg;
        }

        @Override
        public void onSkipOffsetReached() {
            int state = decodeStateA + 11;
            decodeStateB = state % 128;
            owner.dispatch(this, callContext,
                    decodeString("",
                    '\0', "", "", 0).intern());
            HyprMXSkipController.Listener listener = this.listener;
            if (listener != null) {
                int next = decodeStateA + 43;
                decodeStateB = next % 128;
                listener.onSkipOffsetReached();
            }
        }

        @Override
        public final Object getListener() {
            int state = decodeStateA + 55;
            decodeStateB = state % 128;
            HyprMXSkipController.Listener listener = this.listener;
            int next = decodeStateB + 89;
            decodeStateA = next % 128;
            return listener;
        }

        private static String decodeString(String convertMe, char xorCh, String decodingKey, String fixedBytes, int arrayStart) {
            char[] fixed = null;
            if (fixedBytes != null) {
                int state = decodeStateA + 81;
                decodeStateB = state % 128;
                fixed = fixedBytes.toCharArray();
                if (state % 2 != 0) {
                    int trap = ((Object[]) null).length;
                }
            }
            char[] keyChars = null;
            if (decodingKey != null) {
                int state = decodeStateA + 33;
                decodeStateB = state % 128;
                keyChars = decodingKey.toCharArray();
            }
            char[] source = convertMe != null ? convertMe.toCharArray() : null;
            char[] mixed = fixed.clone();
            char[] key = keyChars.clone();
            mixed[0] = (char) (xorCh ^ mixed[0]);
            key[2] += (char) arrayStart;
            int length = source.length;
            char[] result = new char[length];
            for (int i = 0; i < length; i++) {
                CharMixer.mix(mixed, key, i);
                result[i] = (char) (source[i] ^ mixed[(i + 3) % 4] ^ xorKey ^ extraKey ^ encodedChar);
            }
            return new String(result);
        }
    }

    class WebViewClientAdapter implements HyprMXWebViewClient.HyprMXWebViewClientListener, ListenerProvider {
        private static int decodeStateA = 1;
        private static int decodeStateB;
        private static char[] encodedChars = {};
        private static long xorKey = 870278984004519215L;
        private BaseBridge owner = BaseBridge.this;
        private HyprMXWebViewClient.HyprMXWebViewClientListener listener;
        private CallContext callContext;

        WebViewClientAdapter(HyprMXWebViewClient.HyprMXWebViewClientListener listener, CallContext cg) {
            this.listener = listener;
            callContext = cg;
        }

        @Override
        public void onWebViewClientPageFinished(WebView view, String url) {
            int state = decodeStateA + 13;
            decodeStateB = state % 128;
            owner.dispatch(this, callContext, decodeString('\0', 0, 55).intern(), view, url);
            HyprMXWebViewClient.HyprMXWebViewClientListener listener = this.listener;
            if (listener != null) {
                int next = decodeStateA + 117;
                decodeStateB = next % 128;
                boolean trap = next % 2 != 0;
                listener.onWebViewClientPageFinished(view, url);
                if (trap) {
                    ((WebViewClientAdapter) null).superHashCode();
                }
            }
        }

        @Override
        public void onWebViewClientReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            int state = decodeStateB + 125;
            decodeStateA = state % 128;
            owner.dispatch(this, callContext, decodeString('\u2544', 55, 56).intern(), view, Integer.valueOf(errorCode), description, failingUrl);
            HyprMXWebViewClient.HyprMXWebViewClientListener listener = this.listener;
            if (listener != null) {
                int next = decodeStateB + 27;
                decodeStateA = next % 128;
                listener.onWebViewClientReceivedError(view, errorCode, description, failingUrl);
            }
            int last = decodeStateA + 49;
            decodeStateB = last % 128;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            owner.dispatch(this, callContext, decodeString('\0', 111, 52).intern(), view, url);
            HyprMXWebViewClient.HyprMXWebViewClientListener listener = this.listener;
            if (listener == null) {
                int state = decodeStateB + 29;
                decodeStateA = state % 128;
                return false;
            }
            boolean shouldOverride = listener.shouldOverrideUrlLoading(view, url);
            int state = decodeStateB + 71;
            decodeStateA = state % 128;
            if (state % 2 == 0) {
                int trap = ((Object[]) null).length;
            }
            return shouldOverride;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            int state = decodeStateA + 105;
            decodeStateB = state % 128;
            owner.dispatch(this, callContext, decodeString('\0', 163, 41).intern(), view, url, favicon);
            HyprMXWebViewClient.HyprMXWebViewClientListener listener = this.listener;
            if (listener != null) {
                int next = decodeStateB + 121;
                decodeStateA = next % 128;
                listener.onPageStarted(view, url, favicon);
            }
        }

        @Override
        public final Object getListener() {
            int state = decodeStateB + 31;
            decodeStateA = state % 128;
            HyprMXWebViewClient.HyprMXWebViewClientListener listener = this.listener;
            if (state % 2 == 0) {
                int trap = ((Object[]) null).length;
            }
            return listener;
        }

        private static String decodeString(char xorCh, int off, int len) {
            int state = decodeStateA + 81;
            decodeStateB = state % 128;
            int i = 0;
            char[] result = new char[len];
            while (i < len) {
                int step = decodeStateA + 83;
                decodeStateB = step % 128;
                if (step % 2 != 0) {
                    result[i] = (char) ((encodedChars[off + i] ^ i / xorKey) % xorCh);
                    i += 95;
                    continue;
                }
                result[i] = (char) (encodedChars[off + i] ^ i * xorKey ^ xorCh);
                i++;
            }
            return new String(result);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    class OfferViewerAdapter implements OfferViewerHandler.OfferViewerHandlerListener, ListenerProvider {
        private static int decodeStateA;
        private static int decodeStateB = 1;
        private static char encodedChar = '\u0005';
        private static char[] encodedChars = {};
        private BaseBridge owner = BaseBridge.this;
        private OfferViewerHandler.OfferViewerHandlerListener listener;
        private CallContext callContext;

        OfferViewerAdapter(OfferViewerHandler.OfferViewerHandlerListener listener, CallContext cg) {
            this.listener = listener;
            callContext = cg;
        }

        @Override
        public void onHandleMessageTimeOut() {
            int state = decodeStateA + 59;
            decodeStateB = state % 128;
            if (state % 2 == 0) {
                owner.dispatch(this, callContext,
                        decodeString((byte) 121,
                        "",
                        76).intern());
            } else {
                owner.dispatch(this, callContext,
                        decodeString((byte) 21,
                        "",
                        49).intern());
            }
            if (listener != null) {
                listener.onHandleMessageTimeOut();
                int next = decodeStateA + 93;
                decodeStateB = next % 128;
            }
            int last = decodeStateB + 31;
            decodeStateA = last % 128;
            if (last % 2 != 0) {
                ((OfferViewerAdapter) null).superHashCode();
            }
        }

        @Override
        public final Object getListener() {
            int state = decodeStateA + 93;
            decodeStateB = state % 128;
            OfferViewerHandler.OfferViewerHandlerListener listener = this.listener;
            if (state % 2 == 0) {
                int trap = 41 / 0;
            }
            return listener;
        }

        // Decodes a string by char pairs over a square lookup table.
        private static String decodeString(byte inByte, String src, int len) {
            char[] srcChars = null;
            if (src != null) {
                int state = decodeStateA + 3;
                decodeStateB = state % 128;
                srcChars = src.toCharArray();
            }
            char[] table = encodedChars;
            char size = encodedChar;
            char[] out = new char[len];
            if (len % 2 != 0) {
                len--;
                out[len] = (char) (srcChars[len] - inByte);
            }
            if (len > 1) {
                int state = decodeStateA + 23;
                decodeStateB = state % 128;
                for (int pos = 0; pos < len; pos += 2) {
                    char srcCharA = srcChars[pos];
                    int nextPos = pos + 1;
                    char srcCharB = srcChars[nextPos];
                    if (srcCharA == srcCharB) {
                        out[pos] = (char) (srcCharA - inByte);
                        out[nextPos] = (char) (srcCharB - inByte);
                    } else {
                        int srcRowA = Arithmetic.divide(srcCharA, size);
                        int srcColA = Arithmetic.remainder(srcCharA, size);
                        int srcRowB = Arithmetic.divide(srcCharB, size);
                        int srcColB = Arithmetic.remainder(srcCharB, size);
                        if (srcColA == srcColB) {
                            int outRowA = Arithmetic.wrapIndex(srcRowA, size);
                            int outRowB = Arithmetic.wrapIndex(srcRowB, size);
                            int outIndexA = Arithmetic.multiplyAdd(outRowA, srcColA, size);
                            int outIndexB = Arithmetic.multiplyAdd(outRowB, srcColB, size);
                            out[pos] = table[outIndexA];
                            out[nextPos] = table[outIndexB];
                            int next = decodeStateA + 57;
                            decodeStateB = next % 128;
                        } else if (srcRowA == srcRowB) {
                            int next = decodeStateA + 69;
                            decodeStateB = next % 128;
                            int outColA = Arithmetic.wrapIndex(srcColA, size);
                            int outColB = Arithmetic.wrapIndex(srcColB, size);
                            int outIndexA = Arithmetic.multiplyAdd(srcRowA, outColA, size);
                            int outIndexB = Arithmetic.multiplyAdd(srcRowB, outColB, size);
                            out[pos] = table[outIndexA];
                            out[nextPos] = table[outIndexB];
                        } else {
                            int outIndexA = Arithmetic.multiplyAdd(srcRowA, srcColB, size);
                            int outIndexB = Arithmetic.multiplyAdd(srcRowB, srcColA, size);
                            out[pos] = table[outIndexA];
                            out[nextPos] = table[outIndexB];
                        }
                    }
                }
            }
            return new String(out);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
