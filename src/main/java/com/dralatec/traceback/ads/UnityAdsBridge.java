package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.api.AdUnit;
import com.unity3d.ads.mediation.IUnityAdsExtendedListener;
import com.unity3d.ads.placement.Placement;
import com.unity3d.ads.video.VideoPlayerView;
import com.unity3d.services.ads.adunit.AdUnitActivity;
import com.unity3d.services.core.configuration.Configuration;
import com.unity3d.services.core.properties.ClientProperties;
import com.unity3d.services.core.request.WebRequest;
import com.unity3d.services.core.request.WebRequestEvent;
import com.unity3d.services.core.webview.WebView;
import com.unity3d.services.core.webview.WebViewApp;
import com.unity3d.services.core.webview.WebViewEventCategory;
import com.unity3d.services.core.webview.bridge.Invocation;
import com.unity3d.services.core.webview.bridge.NativeCallback;
import com.unity3d.services.monetization.UnityMonetization;
import com.unity3d.services.monetization.placementcontent.ads.ShowAdListenerAdapter;
import com.unity3d.services.monetization.placementcontent.core.CustomEvent;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Bridges script calls to the Unity Ads SDK, exposing its listener and web view app
 * through wrappers that report every call before forwarding it.
 */
public abstract class UnityAdsBridge extends ScriptBridge {

    private static final char[] ENCODED = {};
    private static final long KEY = -706450721723820271L;

    public UnityAdsBridge(String sessionId, IAgent agent) {
        super(sessionId, agent);
    }

    @Override
    public Class lookupClass(String className) {
        switch (className.hashCode()) {
            case -1543737546:
                if (className.equals(decode('\0', 0, 16).intern())) {
                    return UnityAds.class;
                }
                break;
            case -30759555:
                if (className.equals(decode('\ub453', 16, 25).intern())) {
                    return IUnityAdsListener.class;
                }
                break;
            case 1363421533:
                if (className.equals(decode('\0', 74, 18).intern())) {
                    return ListenerWrapper.class;
                }
                break;
            case 1658279126:
                if (className.equals(decode('\0', 41, 33).intern())) {
                    return IUnityAdsExtendedListener.class;
                }
                break;
            case 1302263990:
                if (className.equals(decode('\ud6d2', 92, 26).intern())) {
                    return ExtendedListenerWrapper.class;
                }
                break;
            default:
                break;
        }

        return null;
    }

    @Override
    public final String computeSource() {
        String version = UnityAds.getVersion();
        if (version != null) {
            return version.split(decode('\0', 118, 1).intern())[0];
        }
        return null;
    }

    /**
     * Decodes an obfuscated string constant.
     */
    private static String decode(char seed, int offset, int length) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (ENCODED[offset + i] ^ i * KEY ^ seed);
        }
        return new String(chars);
    }

    /**
     * Reports each Unity Ads listener callback to the bridge, then forwards it to the wrapped listener.
     */
    public class ListenerWrapper implements ListenerProvider,
            com.unity3d.ads.IUnityAdsListener {

        private static final long KEY = -207565980435121470L;

        IUnityAdsListener delegate;
        CallContext context;

        ListenerWrapper(IUnityAdsListener delegate, CallContext context) {
            this.delegate = delegate;
            this.context = context;
        }

        @Override
        public final Object getListener() {
            return delegate;
        }

        @Override
        public void onUnityAdsReady(String s) {
            UnityAdsBridge.this.dispatch(this, context, decode("").intern(), s);

            if (delegate != null) {
                delegate.onUnityAdsReady(s);
            }
        }

        @Override
        public void onUnityAdsStart(String s) {
            UnityAdsBridge.this.dispatch(this, context, decode("").intern(), s);

            if (delegate != null) {
                delegate.onUnityAdsStart(s);
            }
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
            UnityAdsBridge.this.dispatch(this, context, decode("").intern(), unityAdsError, s);

            if (delegate != null) {
                delegate.onUnityAdsError(unityAdsError, s);
            }
        }

        @Override
        public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
            UnityAdsBridge.this.dispatch(this, context, decode("").intern(), s, finishState);

            if (delegate != null) {
                delegate.onUnityAdsFinish(s, finishState);
            }
        }

        /**
         * Decodes an obfuscated string constant whose first character is the seed.
         */
        private static String decode(String encoded) {
            char[] chars = encoded.toCharArray();
            char seed = chars[0];
            char[] out = new char[chars.length - 1];
            for (int i = 1; i < chars.length; i++) {
                out[i - 1] = (char) (chars[i] ^ i * seed ^ KEY);
            }
            return new String(out);
        }

    }

    /**
     * Listener wrapper that also reports and forwards the extended Unity Ads callbacks.
     */
    public class ExtendedListenerWrapper extends ListenerWrapper implements com.unity3d.ads.mediation.IUnityAdsExtendedListener {

        private static final char GRID_SIZE = '\u0006';
        private static final char[] TABLE = {};

        ExtendedListenerWrapper(IUnityAdsListener delegate, CallContext context) {
            super(delegate, context);
        }

        @Override
        public void onUnityAdsClick(String s) {
            UnityAdsBridge.this.dispatch(this, super.context,
                    decode((byte) 60,
                    "",
                    41).intern(), s);

            if (delegate instanceof IUnityAdsExtendedListener) {
                ((IUnityAdsExtendedListener) delegate).onUnityAdsClick(s);
            }
        }

        @Override
        public void onUnityAdsPlacementStateChanged(String s, UnityAds.PlacementState placementState, UnityAds.PlacementState placementState1) {
            UnityAdsBridge.this.dispatch(this, super.context,
                    decode((byte) 86,
                    "",
                    57).intern(), s, placementState, placementState1);

            if (delegate instanceof IUnityAdsExtendedListener) {
                ((IUnityAdsExtendedListener) delegate).onUnityAdsPlacementStateChanged(s, placementState, placementState1);
            }
        }

        /**
         * Decodes an obfuscated string constant by character pairs on a square grid.
         */
        private static String decode(byte shift, String encoded, int length) {
            char[] chars = encoded != null ? encoded.toCharArray() : null;
            char[] table = TABLE;
            char size = GRID_SIZE;
            char[] out = new char[length];
            if (length % 2 != 0) {
                length--;
                out[length] = (char) (chars[length] - shift);
            }
            if (length > 1) {
                for (int i = 0; i < length; i += 2) {
                    char first = chars[i];
                    char second = chars[i + 1];
                    if (first == second) {
                        out[i] = (char) (first - shift);
                        out[i + 1] = (char) (second - shift);
                        continue;
                    }
                    int firstRow = CipherGrid.row(first, size);
                    int firstColumn = CipherGrid.column(first, size);
                    int secondRow = CipherGrid.row(second, size);
                    int secondColumn = CipherGrid.column(second, size);
                    if (firstColumn == secondColumn) {
                        int nextFirstRow = CipherGrid.next(firstRow, size);
                        int nextSecondRow = CipherGrid.next(secondRow, size);
                        int firstCell = CipherGrid.cell(nextFirstRow, firstColumn, size);
                        int secondCell = CipherGrid.cell(nextSecondRow, secondColumn, size);
                        out[i] = table[firstCell];
                        out[i + 1] = table[secondCell];
                    } else if (firstRow == secondRow) {
                        int nextFirstColumn = CipherGrid.next(firstColumn, size);
                        int nextSecondColumn = CipherGrid.next(secondColumn, size);
                        int firstCell = CipherGrid.cell(firstRow, nextFirstColumn, size);
                        int secondCell = CipherGrid.cell(secondRow, nextSecondColumn, size);
                        out[i] = table[firstCell];
                        out[i + 1] = table[secondCell];
                    } else {
                        int firstCell = CipherGrid.cell(firstRow, secondColumn, size);
                        int secondCell = CipherGrid.cell(secondRow, firstColumn, size);
                        out[i] = table[firstCell];
                        out[i + 1] = table[secondCell];
                    }
                }
            }
            return new String(out);
        }

    }

    /**
     * Bridge for the SDK classes under com.unity3d.services.
     */
    public static final class WebViewBridge extends com.dralatec.traceback.ads.UnityAdsBridge {

        private static final char[] ENCODED = {};
        private static final long KEY = 6854263855261129359L;

        public WebViewBridge(String sessionId, IAgent agent) {
            super(sessionId, agent);
        }

        @Override
        public final Class lookupClass(String className) {
            switch (className.hashCode()) {
                case -598903877:
                    if (className.equals(decode('\ub6ee', 82, 21).intern())) {
                        return ShowAdListenerAdapter.class;
                    }
                    break;
                case -133620343:
                    if (className.equals(decode('\uaf01', 103, 11).intern())) {
                        return CustomEvent.class;
                    }
                    break;
                case 626721475:
                    if (className.equals(decode('\0', 0, 18).intern())) {
                        return WebViewApp.class;
                    }
                    break;
                case 1246120607:
                    if (className.equals(decode('\0', 30, 15).intern())) {
                        return WebRequestEvent.class;
                    }
                    break;
                case -327500225:
                    if (className.equals(decode('\u3aa2', 45, 20).intern())) {
                        return WebViewEventCategory.class;
                    }
                    break;
                case -324012869:
                    if (className.equals(decode('\0', 121, 10).intern())) {
                        return WebRequest.class;
                    }
                    break;
                case -1797664962:
                    if (className.equals(decode('\ue714', 65, 17).intern())) {
                        return UnityMonetization.class;
                    }
                    break;
                case 252148886:
                    if (className.equals(decode('\ubbe7', 131, 14).intern())) {
                        return AdUnitActivity.class;
                    }
                    break;
                case -1406842887:
                    if (className.equals(decode('\ue661', 114, 7).intern())) {
                        return WebView.class;
                    }
                    break;
                case -1347165098:
                    if (className.equals(decode('\u1df2', 18, 12).intern())) {
                        return WebViewAppProxy.class;
                    }
                    break;
                default:
                    break;
            }

            return super.lookupClass(className);
        }

        @Override
        public final String getGameId() {
            String gameId = ClientProperties.getGameId();
            return gameId;
        }

        /**
         * Returns the current WebViewApp
         */
        @Override
        public final Object getCurrentApp() {
            WebViewApp currentApp = WebViewApp.getCurrentApp();
            return currentApp;
        }

        /**
         * Sets the current WebViewApp
         */
        @Override
        public final void setCurrentApp(Object app) {
            WebViewApp.setCurrentApp((WebViewAppProxy) app);
        }

        @Override
        public final Enum parseEventCategory(String str) {
            switch (str.hashCode()) {
                case 1926303783:
                    if (str.equals(decode('\ud925', 145, 6).intern())) {
                        return WebViewEventCategory.ADUNIT;
                    }
                    break;
                case -276710660:
                    if (str.equals(decode('\0', 151, 11).intern())) {
                        return WebViewEventCategory.VIDEOPLAYER;
                    }
                    break;
                case 1813675631:
                    if (str.equals(decode('\0', 162, 7).intern())) {
                        return WebViewEventCategory.REQUEST;
                    }
                    break;
                case 1815350732:
                    if (str.equals(decode('\uedc9', 169, 7).intern())) {
                        return WebViewEventCategory.RESOLVE;
                    }
                    break;
                case 63879010:
                    if (str.equals(decode('\uddfb', 176, 5).intern())) {
                        return WebViewEventCategory.CACHE;
                    }
                    break;
                case -54373961:
                    if (str.equals(decode('\u3328', 181, 12).intern())) {
                        return WebViewEventCategory.CONNECTIVITY;
                    }
                    break;
                case -1166291365:
                    if (str.equals(decode('\0', 193, 7).intern())) {
                        return WebViewEventCategory.STORAGE;
                    }
                    break;
                case 1167718561:
                    if (str.equals(decode('\0', 200, 9).intern())) {
                        return WebViewEventCategory.BROADCAST;
                    }
                    break;
                case -1810696374:
                    if (str.equals(decode('\0', 209, 9).intern())) {
                        return WebViewEventCategory.LIFECYCLE;
                    }
                    break;
                default:
                    break;
            }

            return null;
        }

        @Override
        public final Enum parseRequestEvent(String str) {
            int hashCode = str.hashCode();
            if (hashCode == 183181625) {
                if (str.equals(decode('\0', 218, 8).intern())) {
                    return WebRequestEvent.COMPLETE;
                }
            } else if (hashCode == 2066319421 && str.equals(decode('\ub376', 226, 6).intern())) {
                return WebRequestEvent.FAILED;
            }

            return null;
        }

        @Override
        public final Object createProxy(Object origin, CallContext context) {
            return new WebViewAppProxy((WebViewApp) origin, context);
        }

        /**
         * Decodes an obfuscated string constant.
         */
        private static String decode(char seed, int offset, int length) {
            char[] chars = new char[length];
            for (int i = 0; i < length; i++) {
                chars[i] = (char) (ENCODED[offset + i] ^ i * KEY ^ seed);
            }
            return new String(chars);
        }

        /**
         * Reports each call on the web view app to the bridge, then forwards it to the wrapped app.
         */
        public class WebViewAppProxy extends WebViewApp implements ListenerProvider {

            private static final char[] ENCODED = {};
            private static final long KEY = -1209069855976414625L;

            private com.dralatec.traceback.ads.UnityAdsBridge.WebViewBridge outer;
            private com.unity3d.services.core.webview.WebViewApp app;
            private CallContext context;

            WebViewAppProxy(WebViewApp app, CallContext context) {
                super();
                outer = com.dralatec.traceback.ads.UnityAdsBridge.WebViewBridge.this;
                this.app = app;
                this.context = context;
            }

            @Override
            public final Object getListener() {
                return app;
            }

            @Override
            public void setWebAppLoaded(boolean loaded) {
                outer.dispatch(this, context, decode('\u07fb', 0, 26).intern(), loaded);

                if (app != null) {
                    app.setWebAppLoaded(loaded);
                }
            }

            @Override
            public boolean isWebAppLoaded() {
                outer.dispatch(this, context, decode('\0', 26, 25).intern());

                if (app == null) {
                    return false;
                }
                boolean ret = app.isWebAppLoaded();

                return ret;
            }

            @Override
            public void setWebAppInitialized(boolean initialized) {
                outer.dispatch(this, context, decode('\0', 51, 31).intern(), initialized);

                if (app != null) {
                    app.setWebAppInitialized(initialized);
                }
            }

            @Override
            public boolean isWebAppInitialized() {
                outer.dispatch(this, context, decode('\ua131', 82, 30).intern());

                if (app == null) {
                    return false;
                }
                boolean ret = app.isWebAppInitialized();

                return ret;
            }

            @Override
            public WebView getWebView() {
                outer.dispatch(this, context, decode('\0', 112, 21).intern());

                if (app == null) {
                    return null;
                }
                WebView ret = app.getWebView();

                return ret;
            }

            @Override
            public void setWebView(WebView webview) {
                outer.dispatch(this, context, decode('\0', 133, 21).intern(), webview);

                if (app != null) {
                    app.setWebView(webview);
                }
            }

            @Override
            public Configuration getConfiguration() {
                outer.dispatch(this, context, decode('\0', 154, 27).intern());

                if (app == null) {
                    return null;
                }
                Configuration ret = app.getConfiguration();

                return ret;
            }

            @Override
            public void setConfiguration(Configuration configuration) {
                outer.dispatch(this, context, decode('\u255f', 181, 27).intern(), configuration);

                if (app != null) {
                    app.setConfiguration(configuration);
                }
            }

            @Override
            public boolean sendEvent(Enum category, Enum id, Object... objects) {
                outer.dispatch(this, context, decode('\uf80f', 208, 20).intern(), category, id, Arrays.asList(objects));

                if (app == null) {
                    return false;
                }
                boolean ret = app.sendEvent(category, id, objects);

                return ret;
            }

            @Override
            public boolean invokeMethod(String category, String id, Method callback, Object... objects) {
                outer.dispatch(this, context, decode('\0', 228, 23).intern(), category, id, callback, Arrays.asList(objects));

                if (app == null) {
                    return false;
                }
                boolean ret = app.invokeMethod(category, id, callback, objects);

                return ret;
            }

            @Override
            public boolean invokeCallback(Invocation invocation) {
                outer.dispatch(this, context, decode('\ub64b', 251, 25).intern(), invocation);

                if (app == null) {
                    return false;
                }
                boolean ret = app.invokeCallback(invocation);

                return ret;
            }

            @Override
            public void addCallback(NativeCallback callback) {
                outer.dispatch(this, context, decode('\u87c8', 276, 22).intern(), callback);

                if (app != null) {
                    app.addCallback(callback);
                }
            }

            @Override
            public void removeCallback(NativeCallback callback) {
                outer.dispatch(this, context, decode('\u75ee', 298, 25).intern(), callback);

                if (app != null) {
                    app.removeCallback(callback);
                }
            }

            @Override
            public NativeCallback getCallback(String callbackId) {
                outer.dispatch(this, context, decode('\u81a8', 323, 22).intern(), callbackId);

                if (app == null) {
                    return null;
                }
                NativeCallback ret = app.getCallback(callbackId);

                return ret;
            }

            /**
             * Decodes an obfuscated string constant.
             */
            private static String decode(char seed, int offset, int length) {
                char[] chars = new char[length];
                for (int i = 0; i < length; i++) {
                    chars[i] = (char) (ENCODED[offset + i] ^ i * KEY ^ seed);
                }
                return new String(chars);
            }

        }
    }

    /**
     * Bridge for the older SDK classes under com.unity3d.ads.
     */
    public static final class MonetizationBridge extends com.dralatec.traceback.ads.UnityAdsBridge {

        private static final char[] ENCODED = {};
        private static final long KEY = -5223550233562170368L;

        public MonetizationBridge(String sessionId, IAgent agent) {
            super(sessionId, agent);
        }

        @Override
        public final Class lookupClass(String className) {
            switch (className.hashCode()) {
                case -1965392927:
                    if (className.equals(decode('\u51af', 90, 15).intern())) {
                        return VideoPlayerView.class;
                    }
                    break;
                case 626721475:
                    if (className.equals(decode('\0', 0, 18).intern())) {
                        return com.unity3d.ads.webview.WebViewApp.class;
                    }
                    break;
                case 1246120607:
                    if (className.equals(decode('\0', 30, 15).intern())) {
                        return com.unity3d.ads.request.WebRequestEvent.class;
                    }
                    break;
                case -327500225:
                    if (className.equals(decode('\0', 45, 20).intern())) {
                        return com.unity3d.ads.webview.WebViewEventCategory.class;
                    }
                    break;
                case -324012869:
                    if (className.equals(decode('\0', 80, 10).intern())) {
                        return com.unity3d.ads.request.WebRequest.class;
                    }
                    break;
                case -498060603:
                    if (className.equals(decode('\u01b7', 71, 9).intern())) {
                        return Placement.class;
                    }
                    break;
                case 252148886:
                    if (className.equals(decode('\0', 112, 14).intern())) {
                        return com.unity3d.ads.adunit.AdUnitActivity.class;
                    }
                    break;
                case -1406842887:
                    if (className.equals(decode('\0', 105, 7).intern())) {
                        return com.unity3d.ads.webview.WebView.class;
                    }
                    break;
                case 1955888231:
                    if (className.equals(decode('\u6a11', 65, 6).intern())) {
                        return AdUnit.class;
                    }
                    break;
                case -1347165098:
                    if (className.equals(decode('\u3880', 18, 12).intern())) {
                        return MonetizationWebViewAppProxy.class;
                    }
                    break;
                default:
                    break;
            }

            return super.lookupClass(className);
        }

        @Override
        public final String getGameId() {
            String gameId = com.unity3d.ads.properties.ClientProperties.getGameId();
            return gameId;
        }

        /**
         * Returns the current WebViewApp
         */
        @Override
        public final Object getCurrentApp() {
            com.unity3d.ads.webview.WebViewApp currentApp = com.unity3d.ads.webview.WebViewApp.getCurrentApp();
            return currentApp;
        }

        /**
         * Sets the current WebViewApp
         */
        @Override
        public final void setCurrentApp(Object app) {
            com.unity3d.ads.webview.WebViewApp.setCurrentApp((com.dralatec.traceback.ads.UnityAdsBridge.MonetizationBridge.MonetizationWebViewAppProxy) app);
        }

        @Override
        public final Enum parseEventCategory(String str) {
            switch (str.hashCode()) {
                case 1926303783:
                    if (str.equals(decode('\0', 126, 6).intern())) {
                        return com.unity3d.ads.webview.WebViewEventCategory.ADUNIT;
                    }
                    break;
                case -276710660:
                    if (str.equals(decode('\0', 132, 11).intern())) {
                        return com.unity3d.ads.webview.WebViewEventCategory.VIDEOPLAYER;
                    }
                    break;
                case 1813675631:
                    if (str.equals(decode('\0', 143, 7).intern())) {
                        return com.unity3d.ads.webview.WebViewEventCategory.REQUEST;
                    }
                    break;
                case 1815350732:
                    if (str.equals(decode('\u3e61', 150, 7).intern())) {
                        return com.unity3d.ads.webview.WebViewEventCategory.RESOLVE;
                    }
                    break;
                case 63879010:
                    if (str.equals(decode('\0', 157, 5).intern())) {
                        return com.unity3d.ads.webview.WebViewEventCategory.CACHE;
                    }
                    break;
                case -54373961:
                    if (str.equals(decode('\u82a3', 162, 12).intern())) {
                        return com.unity3d.ads.webview.WebViewEventCategory.CONNECTIVITY;
                    }
                    break;
                case -1166291365:
                    if (str.equals(decode('\uaf4c', 174, 7).intern())) {
                        return com.unity3d.ads.webview.WebViewEventCategory.STORAGE;
                    }
                    break;
                case 1167718561:
                    if (str.equals(decode('\0', 181, 9).intern())) {
                        return com.unity3d.ads.webview.WebViewEventCategory.BROADCAST;
                    }
                    break;
                case -1810696374:
                    if (str.equals(decode('\u5e5a', 190, 9).intern())) {
                        return com.unity3d.ads.webview.WebViewEventCategory.LIFECYCLE;
                    }
                    break;
                default:
                    break;
            }

            return null;
        }

        @Override
        public final Enum parseRequestEvent(String str) {
            int hashCode = str.hashCode();
            if (hashCode == 183181625) {
                if (str.equals(decode('\0', 199, 8).intern())) {
                    return com.unity3d.ads.request.WebRequestEvent.COMPLETE;
                }
            } else if (hashCode == 2066319421 && str.equals(decode('\u8b29', 207, 6).intern())) {
                return com.unity3d.ads.request.WebRequestEvent.FAILED;
            }

            return null;
        }

        @Override
        public final Object createProxy(Object origin, CallContext context) {
            return new MonetizationWebViewAppProxy((com.unity3d.ads.webview.WebViewApp) origin, context);
        }

        /**
         * Decodes an obfuscated string constant.
         */
        private static String decode(char seed, int offset, int length) {
            char[] chars = new char[length];
            for (int i = 0; i < length; i++) {
                chars[i] = (char) (ENCODED[offset + i] ^ i * KEY ^ seed);
            }
            return new String(chars);
        }

        /**
         * Reports each call on the web view app to the bridge, then forwards it to the wrapped app.
         */
        public class MonetizationWebViewAppProxy extends com.unity3d.ads.webview.WebViewApp implements ListenerProvider {

            private static final char[] ENCODED = {};
            private static final long KEY = -8596477714904254006L;

            private com.dralatec.traceback.ads.UnityAdsBridge.MonetizationBridge outer;
            private com.unity3d.ads.webview.WebViewApp app;
            private CallContext context;

            MonetizationWebViewAppProxy(com.unity3d.ads.webview.WebViewApp app, CallContext context) {
                super();
                outer = com.dralatec.traceback.ads.UnityAdsBridge.MonetizationBridge.this;
                this.app = app;
                this.context = context;
            }

            @Override
            public final Object getListener() {
                return app;
            }

            @Override
            public void setWebAppLoaded(boolean loaded) {
                outer.dispatch(this, context, decode('\0', 0, 26).intern(), loaded);

                if (app != null) {
                    app.setWebAppLoaded(loaded);
                }
            }

            @Override
            public boolean isWebAppLoaded() {
                outer.dispatch(this, context, decode('\0', 26, 25).intern());

                if (app == null) {
                    return false;
                }
                boolean ret = app.isWebAppLoaded();

                return ret;
            }

            @Override
            public void setWebAppInitialized(boolean initialized) {
                outer.dispatch(this, context, decode('\0', 51, 31).intern(), initialized);

                if (app != null) {
                    app.setWebAppInitialized(initialized);
                }
            }

            @Override
            public boolean isWebAppInitialized() {
                outer.dispatch(this, context, decode('\0', 82, 30).intern());

                if (app == null) {
                    return false;
                }
                boolean ret = app.isWebAppInitialized();

                return ret;
            }

            @Override
            public com.unity3d.ads.webview.WebView getWebView() {
                outer.dispatch(this, context, decode('\0', 112, 21).intern());

                if (app == null) {
                    return null;
                }
                com.unity3d.ads.webview.WebView ret = app.getWebView();

                return ret;
            }

            @Override
            public void setWebView(com.unity3d.ads.webview.WebView webview) {
                outer.dispatch(this, context, decode('\u0c4d', 133, 21).intern(), webview);

                if (app != null) {
                    app.setWebView(webview);
                }
            }

            @Override
            public com.unity3d.ads.configuration.Configuration getConfiguration() {
                outer.dispatch(this, context, decode('\ud627', 154, 27).intern());

                if (app == null) {
                    return null;
                }
                com.unity3d.ads.configuration.Configuration ret = app.getConfiguration();

                return ret;
            }

            @Override
            public void setConfiguration(com.unity3d.ads.configuration.Configuration configuration) {
                outer.dispatch(this, context, decode('\0', 181, 27).intern(), configuration);

                if (app != null) {
                    app.setConfiguration(configuration);
                }
            }

            @Override
            public boolean sendEvent(Enum category, Enum id, Object... objects) {
                outer.dispatch(this, context, decode('\0', 208, 20).intern(), category, id, Arrays.asList(objects));

                if (app == null) {
                    return false;
                }
                boolean ret = app.sendEvent(category, id, objects);

                return ret;
            }

            @Override
            public boolean invokeMethod(String category, String id, Method callback, Object... objects) {
                outer.dispatch(this, context, decode('\0', 228, 23).intern(), category, id, callback, Arrays.asList(objects));

                if (app == null) {
                    return false;
                }
                boolean ret = app.invokeMethod(category, id, callback, objects);

                return ret;
            }

            @Override
            public boolean invokeCallback(com.unity3d.ads.webview.bridge.Invocation invocation) {
                outer.dispatch(this, context, decode('\uf6b9', 251, 25).intern(), invocation);

                if (app == null) {
                    return false;
                }
                boolean ret = app.invokeCallback(invocation);

                return ret;
            }

            @Override
            public void addCallback(com.unity3d.ads.webview.bridge.NativeCallback callback) {
                outer.dispatch(this, context, decode('\u48b1', 276, 22).intern(), callback);

                if (app != null) {
                    app.addCallback(callback);
                }
            }

            @Override
            public void removeCallback(com.unity3d.ads.webview.bridge.NativeCallback callback) {
                outer.dispatch(this, context, decode('\0', 298, 25).intern(), callback);

                if (app != null) {
                    app.removeCallback(callback);
                }
            }

            @Override
            public com.unity3d.ads.webview.bridge.NativeCallback getCallback(String callbackId) {
                outer.dispatch(this, context, decode('\u88db', 323, 22).intern(), callbackId);

                if (app == null) {
                    return null;
                }
                com.unity3d.ads.webview.bridge.NativeCallback ret = app.getCallback(callbackId);

                return ret;
            }

            /**
             * Decodes an obfuscated string constant.
             */
            private static String decode(char seed, int offset, int length) {
                char[] chars = new char[length];
                for (int i = 0; i < length; i++) {
                    chars[i] = (char) (ENCODED[offset + i] ^ i * KEY ^ seed);
                }
                return new String(chars);
            }

        }
    }

    @Override
    final Map<String, MethodHandler> createHandlers() {
        Map<String, MethodHandler> handlers = new HashMap<>();
        final UnityAdsBridge self = this;

        handlers.put(decode('\uacf3', 119, 20).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                return self.getCurrentApp();
            }
        });

        handlers.put(decode('\0', 139, 18).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                return self.createProxy(args.get(0), context);
            }
        });

        handlers.put(decode('\u4cde', 157, 20).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                self.setCurrentApp(args.get(0));
                return null;
            }
        });

        handlers.put(decode('\0', 177, 9).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                return self.getGameId();
            }
        });

        handlers.put(decode('\0', 186, 19).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                return UnityAds.getListener();
            }
        });

        handlers.put(decode('\0', 205, 24).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                return self.new ListenerWrapper((IUnityAdsListener) args.get(0), context);
            }
        });

        handlers.put(decode('\0', 229, 32).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                return self.new ExtendedListenerWrapper((IUnityAdsListener) args.get(0), context);
            }
        });

        handlers.put(decode('\ud066', 261, 19).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                UnityAds.setListener((IUnityAdsListener) args.get(0));
                return null;
            }
        });

        handlers.put(decode('\u0748', 280, 23).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                return self.parseEventCategory((String) args.get(0));
            }
        });

        handlers.put(decode('\ubae2', 303, 18).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                return self.parseRequestEvent((String) args.get(0));
            }
        });

        return handlers;
    }

    public abstract String getGameId();

    public abstract Object getCurrentApp();

    public abstract void setCurrentApp(Object app);

    public abstract Enum parseEventCategory(String str);

    public abstract Enum parseRequestEvent(String str);

    public abstract Object createProxy(Object origin, CallContext context);

}
