package com.dralatec.traceback.ads;

import com.flurry.android.AdCreative;
import com.flurry.android.FlurryAdSettings;
import com.flurry.android.FlurryAdSize;
import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryAgentListener;
import com.flurry.android.FlurryBrowserActivity;
import com.flurry.android.FlurryFullscreenTakeoverActivity;
import com.flurry.android.FlurryInstallReceiver;
import com.flurry.android.FlurryTileAdActivity;
import com.flurry.android.ads.FlurryAdBanner;
import com.flurry.android.ads.FlurryAdBannerListener;
import com.flurry.android.ads.FlurryAdErrorType;
import com.flurry.android.ads.FlurryAdInterstitial;
import com.flurry.android.ads.FlurryAdInterstitialListener;
import com.flurry.android.ads.FlurryAdNative;
import com.flurry.android.ads.FlurryAdNativeAsset;
import com.flurry.android.ads.FlurryAdNativeAssetType;
import com.flurry.android.ads.FlurryAdNativeListener;
import com.dralatec.traceback.IAgent;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final public class FlurryBridge extends ScriptBridge {

    @Override
    public final String computeSource() {
        CharSequence source = getSource();
        Pattern pattern = Pattern.compile(decodeLiteral('\uF49C', 0, 13).intern());
        Matcher matcher = pattern.matcher(source);
        if (matcher.matches()) {
            return matcher.group(1);
        } else {
            return null;
        }
    }

    @Override
    public final String getSource() {
        return FlurryAgent.getReleaseVersion();
    }


    public FlurryBridge(String path, IAgent agent) {
        super(path, agent);
    }    

    /**
     * Resolves a class from its encoded name.
     *
     * @param className encoded class name
     * @return class, or null
     */
    @SuppressWarnings("unchecked")
    @Override
    final Class lookupClass(String className) {
        if (className.equals(decodeLiteral('\uAB61', 13, 32).intern())) {
            return FlurryFullscreenTakeoverActivity.class;
        }
        if (className.equals(decodeLiteral('\u8582', 45, 51).intern())) {
            return FlurryFullscreenTakeoverActivity.class;
        }
        if (className.equals(decodeLiteral('\uE643', 96, 21).intern())) {
            return FlurryBrowserActivity.class;
        }
        if (className.equals(decodeLiteral('\u0000', 117, 40).intern())) {
            return FlurryBrowserActivity.class;
        }
        if (className.equals(decodeLiteral('\u0000', 157, 20).intern())) {
            return FlurryTileAdActivity.class;
        }
        if (className.equals(decodeLiteral('\u0000', 177, 39).intern())) {
            return FlurryTileAdActivity.class;
        }
        if (className.equals(decodeLiteral('\u0000', 216, 12).intern())) {
            return FlurryAdSize.class;
        }
        if (className.equals(decodeLiteral('\u0000', 228, 16).intern())) {
            return FlurryAdSettings.class;
        }
        if (className.equals(decodeLiteral('\u16D5', 244, 10).intern())) {
            return AdCreative.class;
        }
        if (className.equals(decodeLiteral('\uBDD7', 254, 14).intern())) {
            return FlurryAdBanner.class;
        }
        if (className.equals(decodeLiteral('\u0000', 268, 22).intern())) {
            return FlurryAdBannerListener.class;
        }
        if (className.equals(decodeLiteral('\u713D', 290, 20).intern())) {
            return FlurryAdInterstitial.class;
        }
        if (className.equals(decodeLiteral('\uE789', 310, 28).intern())) {
            return FlurryAdInterstitialListener.class;
        }
        if (className.equals(decodeLiteral('\u0000', 338, 14).intern())) {
            return FlurryAdNative.class;
        }
        if (className.equals(decodeLiteral('\u9CDA', 352, 19).intern())) {
            return FlurryAdNativeAsset.class;
        }
        if (className.equals(decodeLiteral('\u0000', 371, 23).intern())) {
            return FlurryAdNativeAssetType.class;
        }
        if (className.equals(decodeLiteral('\u0000', 394, 22).intern())) {
            return FlurryAdNativeListener.class;
        }
        if (className.equals(decodeLiteral('\u0000', 416, 11).intern())) {
            return FlurryAgent.class;
        }
        if (className.equals(decodeLiteral('\u0000', 427, 21).intern())) {
            return FlurryInstallReceiver.class;
        }
        if (className.equals(decodeLiteral('\u6739', 448, 19).intern())) {
            return FlurryAgentListener.class;
        }
        if (className.equals(decodeLiteral('\uBE93', 467, 17).intern())) {
            return FlurryAdErrorType.class;
        }
        if (className.equals(decodeLiteral('\uD0C2', 484, 24).intern())) {
            return BannerListenerBridge.class;
        }
        if (className.equals(decodeLiteral('\u35F2', 508, 30).intern())) {
            return InterstitialListenerBridge.class;
        }
        if (className.equals(decodeLiteral('\u0000', 538, 24).intern())) {
            return NativeAdListenerBridge.class;
        }
        if (className.equals(decodeLiteral('\u0000', 562, 21).intern())) {
            return AgentListenerBridge.class;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    @Override
    final Map<String, MethodHandler> createHandlers() {
        Map<String, MethodHandler> hh = new HashMap<String, MethodHandler>();

        hh.put(decodeLiteral('\u0000', 583, 19).intern(), new MethodHandler() {
                @Override
                public Object invoke(List<Object> parameters, CallContext context) {
                    com.flurry.android.FlurryAdSize size = null;
                    String sizePref = (String)parameters.get(0);
                    if (sizePref.equals(decodeLiteral('\u3CD9', 979, 10).intern())) {
                        size = com.flurry.android.FlurryAdSize.BANNER_TOP;
                    } else if (sizePref.equals(decodeLiteral('\u0000', 989, 13).intern())) {
                        size = com.flurry.android.FlurryAdSize.BANNER_BOTTOM;
                    } else if (sizePref.equals(decodeLiteral('\u2640', 1002, 10).intern())) {
                        size = com.flurry.android.FlurryAdSize.FULLSCREEN;
                    }

                    return size;
                }
            });
        hh.put(decodeLiteral('\u970D', 602, 17).intern(), new MethodHandler() {
                @Override
                public Object invoke(List<Object> parameters, CallContext context) {
                    com.flurry.android.AdCreative creative = (com.flurry.android.AdCreative) parameters.get(0);
                    return creative.getFormat();
                }
            });
        hh.put(decodeLiteral('\uCCB9', 619, 16).intern(), new MethodHandler() {
                @Override
                public Object invoke(List<Object> parameters, CallContext context) {
                    com.flurry.android.ads.FlurryAdBanner banner = (com.flurry.android.ads.FlurryAdBanner) parameters.get(0);
                    return banner.getAdSpace();
                }
            });
        hh.put(decodeLiteral('\u0000', 635, 17).intern(), new MethodHandler() {
                @Override
                public Object invoke(List<Object> parameters, CallContext context) {
                    com.flurry.android.ads.FlurryAdBanner banner = (com.flurry.android.ads.FlurryAdBanner) parameters.get(0);
                    banner.setListener((FlurryAdBannerListener) parameters.get(1));
                    return null;
                }
            });
        hh.put(decodeLiteral('\u0000', 652, 22).intern(), new MethodHandler() {
                @Override
                public Object invoke(List<Object> parameters, CallContext context) {
                    com.flurry.android.ads.FlurryAdInterstitial interstitial = (com.flurry.android.ads.FlurryAdInterstitial) parameters.get(0);
                    return interstitial.getAdSpace();
                }
            });
        hh.put(decodeLiteral('\u0000', 674, 23).intern(), new MethodHandler() {
                @Override
                public Object invoke(List<Object> parameters, CallContext context) {
                    com.flurry.android.ads.FlurryAdInterstitial interstitial = (com.flurry.android.ads.FlurryAdInterstitial) parameters.get(0);
                    interstitial.setListener((com.flurry.android.ads.FlurryAdInterstitialListener) parameters.get(1));
                    return null;
                }
            });
        hh.put(decodeLiteral('\u0000', 697, 16).intern(), new MethodHandler() {
                @Override
                public Object invoke(List<Object> parameters, CallContext context) {
                    com.flurry.android.ads.FlurryAdNative fan = (com.flurry.android.ads.FlurryAdNative) parameters.get(0);
                    return fan.getAdSpace();
                }
            });
        hh.put(decodeLiteral('\u56DA', 713, 13).intern(), new MethodHandler() {
                @Override
                public Object invoke(List<Object> parameters, CallContext context) {
                    com.flurry.android.ads.FlurryAdNative fan = (com.flurry.android.ads.FlurryAdNative) parameters.get(0);
                    return fan.isVideoAd();
                }
            });
        hh.put(decodeLiteral('\u0000', 726, 17).intern(), new MethodHandler() {
                @Override
                public Object invoke(List<Object> parameters, CallContext context) {
                    com.flurry.android.ads.FlurryAdNative fan = (com.flurry.android.ads.FlurryAdNative) parameters.get(0);
                    fan.setListener((com.flurry.android.ads.FlurryAdNativeListener) parameters.get(1));
                    return null;
                }
            });
        hh.put(decodeLiteral('\u0000', 743, 18).intern(), new MethodHandler() {
                @Override
                public Object invoke(List<Object> parameters, CallContext context) {
                    com.flurry.android.ads.FlurryAdNative fan = (com.flurry.android.ads.FlurryAdNative) parameters.get(0);
                    return fan.getAssetList();
                }
            });
        hh.put(decodeLiteral('\uFF4B', 761, 18).intern(), new MethodHandler() {
                @Override
                public Object invoke(List<Object> parameters, CallContext context) {
                    com.flurry.android.ads.FlurryAdNativeAsset asset = (com.flurry.android.ads.FlurryAdNativeAsset) parameters.get(0);
                    return asset.getName();
                }
            });
        hh.put(decodeLiteral('\u0000', 779, 19).intern(), new MethodHandler() {
                @Override
                public Object invoke(List<Object> parameters, CallContext context) {
                    com.flurry.android.ads.FlurryAdNativeAsset asset = (com.flurry.android.ads.FlurryAdNativeAsset) parameters.get(0);
                    return asset.getValue();
                }
            });
        hh.put(decodeLiteral('\u0000', 798, 18).intern(), new MethodHandler() {
                @Override
                public Object invoke(List<Object> parameters, CallContext context) {
                    com.flurry.android.ads.FlurryAdNativeAsset asset = (com.flurry.android.ads.FlurryAdNativeAsset) parameters.get(0);
                    return asset.getType();
                }
            });
        hh.put(decodeLiteral('\u629D', 816, 22).intern(), new MethodHandler() {
                @Override
                public Object invoke(List<Object> parameters, CallContext context) {
                    com.flurry.android.ads.FlurryAdNativeAssetType assetType = null;
                    String assetTypePref = (String)parameters.get(0);
                    if (assetTypePref.equals(decodeLiteral('\u0000', 1012, 5).intern())) {
                        assetType = FlurryAdNativeAssetType.IMAGE;
                    } else if (assetTypePref.equals(decodeLiteral('\u9185', 1017, 4).intern())) {
                        assetType = FlurryAdNativeAssetType.TEXT;
                    }

                    return assetType;
                }
            });
        hh.put(decodeLiteral('\u62C3', 838, 18).intern(), new MethodHandler() {
                @Override
                public Object invoke(List<Object> parameters, CallContext context) {
                    com.flurry.android.ads.FlurryAdErrorType errorType = null;
                    String errorTypePref = (String)parameters.get(0);
                    if (errorTypePref.equals(decodeLiteral('\u0000', 1021, 5).intern())) {
                        errorType = FlurryAdErrorType.CLICK;
                    } else if (errorTypePref.equals(decodeLiteral('\u0000', 1026, 5).intern())) {
                        errorType = FlurryAdErrorType.FETCH;
                    } else if (errorTypePref.equals(decodeLiteral('\u0F22', 1031, 6).intern())) {
                        errorType = FlurryAdErrorType.RENDER;
                    }

                    return errorType;
                }
            });
        hh.put(decodeLiteral('\u6133', 856, 30).intern(), new MethodHandler() {
                @Override
                public Object invoke(List<Object> parameters, CallContext context) {
                    BannerListenerBridge bridge = new BannerListenerBridge((FlurryAdBannerListener)parameters.get(0), context);
                    return bridge;
                }
            });
        hh.put(decodeLiteral('\u4642', 886, 36).intern(), new MethodHandler() {
                @Override
                public Object invoke(List<Object> parameters, CallContext context) {
                    InterstitialListenerBridge bridge = new InterstitialListenerBridge((FlurryAdInterstitialListener)parameters.get(0), context);
                    return bridge;
                }
            });
        hh.put(decodeLiteral('\u976A', 922, 30).intern(), new MethodHandler() {
                @Override
                public Object invoke(List<Object> parameters, CallContext context) {
                    NativeAdListenerBridge bridge = new NativeAdListenerBridge((FlurryAdNativeListener)parameters.get(0), context);
                    return bridge;
                }
            });
        hh.put(decodeLiteral('\u57EB', 952, 27).intern(), new MethodHandler() {
                @Override
                public Object invoke(List<Object> parameters, CallContext context) {
                    AgentListenerBridge bridge = new AgentListenerBridge((FlurryAgentListener)parameters.get(0), context);
                    return bridge;
                }
            });

        return hh;
    }


    class BannerListenerBridge  extends Object implements FlurryAdBannerListener, ListenerProvider {

        private static char extraMask;
        private static int extraKey;
        private static long literalKey = 1341305221182225651L;

        private FlurryAdBannerListener listener;
        private CallContext callback;

        public BannerListenerBridge(FlurryAdBannerListener listener, CallContext callback) {
            this.listener = listener;
            this.callback = callback;
        }

        @Override
        public void onFetched(FlurryAdBanner flurryAdBanner) {
            FlurryBridge.this.dispatch(this, this.callback, decodeEventName("", '\uAF3D', "", "", 0).intern(), flurryAdBanner);
            if (this.listener != null) {
                this.listener.onFetched(flurryAdBanner);
            }
        }

        @Override
        public void onRendered(FlurryAdBanner flurryAdBanner) {
            FlurryBridge.this.dispatch(this, this.callback, decodeEventName("", '\u0000', "", "", -1363386009).intern(), flurryAdBanner);
            if (this.listener != null) {
                this.listener.onRendered(flurryAdBanner);
            }
        }

        @Override
        public void onShowFullscreen(FlurryAdBanner flurryAdBanner) {
            FlurryBridge.this.dispatch(this, this.callback, decodeEventName("", '\u6DBF', "", "", 435953435).intern(), flurryAdBanner);
            if (this.listener != null) {
                this.listener.onShowFullscreen(flurryAdBanner);
            }
        }

        @Override
        public void onCloseFullscreen(FlurryAdBanner flurryAdBanner) {
            FlurryBridge.this.dispatch(this, this.callback, decodeEventName("", '\u455B', "", "", 0).intern(), flurryAdBanner);
            if (this.listener != null) {
                this.listener.onCloseFullscreen(flurryAdBanner);
            }
        }

        @Override
        public void onAppExit(FlurryAdBanner flurryAdBanner) {
            FlurryBridge.this.dispatch(this, this.callback, decodeEventName("", '\uD506', "", "", 0).intern(), flurryAdBanner);
            if (this.listener != null) {
                this.listener.onAppExit(flurryAdBanner);
            }
        }

        @Override
        public void onClicked(FlurryAdBanner flurryAdBanner) {
            FlurryBridge.this.dispatch(this, this.callback, decodeEventName("", '\u1482', "", "", 0).intern(), flurryAdBanner);
            if (this.listener != null) {
                this.listener.onClicked(flurryAdBanner);
            }
        }

        @Override
        public void onVideoCompleted(FlurryAdBanner flurryAdBanner) {
            FlurryBridge.this.dispatch(this, this.callback, decodeEventName("", '\uCA3E', "", "", -471309827).intern(), flurryAdBanner);
            if (this.listener != null) {
                this.listener.onVideoCompleted(flurryAdBanner);
            }
        }

        @Override
        public void onError(FlurryAdBanner flurryAdBanner, FlurryAdErrorType flurryAdErrorType, int errorCode) {
            FlurryBridge.this.dispatch(this, this.callback, decodeEventName("", '\uCA3E', "", "", -471309827).intern(), flurryAdBanner, flurryAdErrorType, errorCode);
            if (this.listener != null) {
                this.listener.onError(flurryAdBanner, flurryAdErrorType, errorCode);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object getListener() {
            return listener;
        }

        // Decodes an event name with a keystream built from the given state and counter keys.
        private static String decodeEventName(String data, char seed, String counterKey, String stateKey, int shift) {
            char[] stateChars = stateKey != null ? stateKey.toCharArray() : null;
            char[] counterChars = counterKey != null ? counterKey.toCharArray() : null;
            char[] input = data != null ? data.toCharArray() : null;
            char[] state = stateChars.clone();
            char[] counter = counterChars.clone();
            state[0] = (char) (seed ^ state[0]);
            counter[2] += (char) shift;
            int length = input.length;
            char[] output = new char[length];
            for (int index = 0; index < length; index++) {
                KeyStream.step(state, counter, index);
                output[index] = (char) (input[index] ^ state[(index + 3) % 4] ^ literalKey ^ extraKey ^ extraMask);
            }
            return new String(output);
        }
    }


    class InterstitialListenerBridge  extends Object implements FlurryAdInterstitialListener, ListenerProvider {

        private static int[] literalKey = {};

        private FlurryAdInterstitialListener listener;
        private CallContext callback;

        public InterstitialListenerBridge(FlurryAdInterstitialListener listener, CallContext callback) {
            this.listener = listener;
            this.callback = callback;
        }

        @Override
        public void onFetched(FlurryAdInterstitial flurryAdInterstitial) {
            FlurryBridge.this.dispatch(this, this.callback, decodeEventName(new int[]{}, 38).intern(), flurryAdInterstitial);
            if (this.listener != null) {
                this.listener.onFetched(flurryAdInterstitial);
            }
        }

        @Override
        public void onRendered(FlurryAdInterstitial flurryAdInterstitial) {
            FlurryBridge.this.dispatch(this, this.callback, decodeEventName(new int[]{}, 39).intern(), flurryAdInterstitial);
            if (this.listener != null) {
                this.listener.onRendered(flurryAdInterstitial);
            }
        }

        @Override
        public void onDisplay(FlurryAdInterstitial flurryAdInterstitial) {
            FlurryBridge.this.dispatch(this, this.callback, decodeEventName(new int[]{}, 38).intern(), flurryAdInterstitial);
            if (this.listener != null) {
                this.listener.onDisplay(flurryAdInterstitial);
            }
        }

        @Override
        public void onClose(FlurryAdInterstitial flurryAdInterstitial) {
            FlurryBridge.this.dispatch(this, this.callback, decodeEventName(new int[]{}, 36).intern(), flurryAdInterstitial);
            if (this.listener != null) {
                this.listener.onClose(flurryAdInterstitial);
            }
        }

        @Override
        public void onAppExit(FlurryAdInterstitial flurryAdInterstitial) {
            FlurryBridge.this.dispatch(this, this.callback, decodeEventName(new int[]{}, 38).intern(), flurryAdInterstitial);
            if (this.listener != null) {
                this.listener.onAppExit(flurryAdInterstitial);
            }
        }

        @Override
        public void onClicked(FlurryAdInterstitial flurryAdInterstitial) {
            FlurryBridge.this.dispatch(this, this.callback, decodeEventName(new int[]{}, 38).intern(), flurryAdInterstitial);
            if (this.listener != null) {
                this.listener.onClicked(flurryAdInterstitial);
            }
        }

        @Override
        public void onVideoCompleted(FlurryAdInterstitial flurryAdInterstitial) {
            FlurryBridge.this.dispatch(this, this.callback, decodeEventName(new int[]{}, 45).intern(), flurryAdInterstitial);
            if (this.listener != null) {
                this.listener.onVideoCompleted(flurryAdInterstitial);
            }
        }

        @Override
        public void onError(FlurryAdInterstitial flurryAdInterstitial, FlurryAdErrorType flurryAdErrorType, int i) {
            FlurryBridge.this.dispatch(this, this.callback, decodeEventName(new int[]{}, 45).intern(), flurryAdInterstitial, flurryAdErrorType, i);
            if (this.listener != null) {
                this.listener.onError(flurryAdInterstitial, flurryAdErrorType, i);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object getListener() {
            return listener;
        }

        // Decodes an event name from packed blocks of four chars.
        private static String decodeEventName(int[] data, int length) {
            char[] block = new char[4];
            char[] output = new char[data.length << 1];
            int[] key = literalKey.clone();
            for (int index = 0; index < data.length; index += 2) {
                block[0] = (char) (data[index] >> 16);
                block[1] = (char) data[index];
                int next = index + 1;
                block[2] = (char) (data[next] >> 16);
                block[3] = (char) data[next];
                BlockCipher.process(block, key, false);
                int offset = index << 1;
                output[offset] = block[0];
                output[offset + 1] = block[1];
                output[offset + 2] = block[2];
                output[offset + 3] = block[3];
            }
            return new String(output, 0, length);
        }
    }


    class NativeAdListenerBridge  extends Object implements FlurryAdNativeListener, ListenerProvider {

        private static int[] literalKey = {};

        private FlurryAdNativeListener listener;
        private CallContext callback;

        public NativeAdListenerBridge(FlurryAdNativeListener listener, CallContext callback) {
            this.listener = listener;
            this.callback = callback;
        }

        @Override
        public void onFetched(FlurryAdNative flurryAdNative) {
            FlurryBridge.this.dispatch(this, this.callback, decodeEventName(new int[]{}, 32).intern(), flurryAdNative);
            if (this.listener != null) {
                this.listener.onFetched(flurryAdNative);
            }
        }

        @Override
        public void onShowFullscreen(FlurryAdNative flurryAdNative) {
            FlurryBridge.this.dispatch(this, this.callback, decodeEventName(new int[]{}, 39).intern(), flurryAdNative);
            if (this.listener != null) {
                this.listener.onShowFullscreen(flurryAdNative);
            }
        }

        @Override
        public void onCloseFullscreen(FlurryAdNative flurryAdNative) {
            FlurryBridge.this.dispatch(this, this.callback, decodeEventName(new int[]{}, 40).intern(), flurryAdNative);
            if (this.listener != null) {
                this.listener.onCloseFullscreen(flurryAdNative);
            }
        }

        @Override
        public void onAppExit(FlurryAdNative flurryAdNative) {
            FlurryBridge.this.dispatch(this, this.callback, decodeEventName(new int[]{}, 32).intern(), flurryAdNative);
            if (this.listener != null) {
                this.listener.onAppExit(flurryAdNative);
            }
        }

        @Override
        public void onClicked(FlurryAdNative flurryAdNative) {
            FlurryBridge.this.dispatch(this, this.callback, decodeEventName(new int[]{}, 32).intern(), flurryAdNative);
            if (this.listener != null) {
                this.listener.onClicked(flurryAdNative);
            }
        }

        @Override
        public void onImpressionLogged(FlurryAdNative flurryAdNative) {
            FlurryBridge.this.dispatch(this, this.callback, decodeEventName(new int[]{}, 41).intern(), flurryAdNative);
            if (this.listener != null) {
                this.listener.onImpressionLogged(flurryAdNative);
            }
        }

        @Override
        public void onExpanded(FlurryAdNative flurryAdNative) {
            FlurryBridge.this.dispatch(this, this.callback, decodeEventName(new int[]{}, 33).intern(), flurryAdNative);
            if (this.listener != null) {
                this.listener.onExpanded(flurryAdNative);
            }
        }

        @Override
        public void onCollapsed(FlurryAdNative flurryAdNative) {
            FlurryBridge.this.dispatch(this, this.callback, decodeEventName(new int[]{}, 34).intern(), flurryAdNative);
            if (this.listener != null) {
                this.listener.onCollapsed(flurryAdNative);
            }
        }

        @Override
        public void onError(FlurryAdNative flurryAdNative, FlurryAdErrorType flurryAdErrorType, int i) {
            FlurryBridge.this.dispatch(this, this.callback, decodeEventName(new int[]{}, 30).intern(), flurryAdNative, flurryAdErrorType, i);
            if (this.listener != null) {
                this.listener.onError(flurryAdNative, flurryAdErrorType, i);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object getListener() {
            return listener;
        }

        // Decodes an event name from packed blocks of four chars.
        private static String decodeEventName(int[] data, int length) {
            char[] block = new char[4];
            char[] output = new char[data.length << 1];
            int[] key = literalKey.clone();
            for (int index = 0; index < data.length; index += 2) {
                block[0] = (char) (data[index] >> 16);
                block[1] = (char) data[index];
                int next = index + 1;
                block[2] = (char) (data[next] >> 16);
                block[3] = (char) data[next];
                BlockCipher.process(block, key, false);
                int offset = index << 1;
                output[offset] = block[0];
                output[offset + 1] = block[1];
                output[offset + 2] = block[2];
                output[offset + 3] = block[3];
            }
            return new String(output, 0, length);
        }
    }


    class AgentListenerBridge  extends Object implements FlurryAgentListener, ListenerProvider {

        private static char key1 = '\uB9C7';
        private static char key2 = '\u5E63';
        private static char key3 = '\u04B5';
        private static char key4 = '\u1107';

        private FlurryAgentListener listener;
        private CallContext callback;

        public AgentListenerBridge(FlurryAgentListener listener, CallContext callback) {
            this.listener = listener;
            this.callback = callback;
        }

        @Override
        public void onSessionStarted() {
            FlurryBridge.this.dispatch(this, this.callback, decodeEventName("").intern());
            if (this.listener != null) {
                this.listener.onSessionStarted();
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object getListener() {
            return listener;
        }

        // Decodes an event name two chars at a time; the first decoded char holds the length.
        private static String decodeEventName(String data) {
            char[] input = data != null ? data.toCharArray() : null;
            char[] output = new char[input.length];
            char[] pair = new char[2];
            for (int index = 0; index < input.length; index += 2) {
                pair[0] = input[index];
                int next = index + 1;
                pair[1] = input[next];
                CharPairCipher.decrypt(pair, key1, key2, key3, key4);
                output[index] = pair[0];
                output[next] = pair[1];
            }
            char length = output[0];
            return new String(output, 1, length);
        }
    }

    private static char[] literalTable;
    private static long literalKey;

    // Decodes a literal from the shared character table.
    private static String decodeLiteral(char first, int from, int len) {
        char[] result = new char[len];

        for (int index = 0; index < len; index++)
            result[index] = (char) (literalTable[from + index] ^ index * literalKey ^ first);

        return new String(result);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

    static {
        try {
            char[] chars = new char[1037];
            ByteBuffer.wrap("".getBytes("")).asCharBuffer().get(chars, 0, 1037);
            literalTable = chars;
            literalKey = 8100859675884050327L;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
}
