package com.dralatec.traceback.ads;

import android.content.Context;

import com.ironsource.mediationsdk.AbstractAdapter;
import com.ironsource.mediationsdk.IronSourceObject;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoApi;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoManagerListener;
import com.ironsource.mediationsdk.utils.IronSourceUtils;
import com.ironsource.mediationsdk.utils.RewardedVideoHelper;
import com.ironsource.sdk.controller.ControllerActivity;
import com.ironsource.sdk.controller.InterstitialActivity;
import com.ironsource.sdk.controller.IronSourceWebView;
import com.ironsource.sdk.controller.OpenUrlActivity;
import com.ironsource.sdk.controller.VideoEventsListener;
import com.dralatec.traceback.IAgent;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Exposes IronSource SDK classes, calls and listener proxies to the agent by lookup name.
 */
public final class IronSourceBridge extends ScriptBridge {

    private static char[] charTable;
    private static long decodeKey = 4282645271354792432L;

    // Tables and keys used by the listener proxies to decode their event names
    private static char managerGridKey = '\u0006';
    private static char[] managerGrid = {};
    private static char rewardedGridKey = '\u0006';
    private static char[] rewardedGrid = {};
    private static char[] offerwallTable = {};
    private static long offerwallKey = 673670732024342297L;
    private static long interstitialKey = -5627934153334628495L;
    private static int[] videoEventsKey = {};

    static {
        try {
            char[] table = new char[778];
            ByteBuffer.wrap(""
                    .getBytes("")).asCharBuffer().get(table, 0, 778);
            charTable = table;
        } catch (UnsupportedEncodingException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public IronSourceBridge(final String content, final IAgent engagement) {
        super(content, engagement);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final Class lookupClass(final String className) {
        final Class tempClass;
        if (className.equals(decodeString('\0', 0, 15).intern())) {
            tempClass = AbstractAdapter.class;
        } else if (className.equals(decodeString('\0', 15, 16).intern())) {
            tempClass = IronSourceObject.class;
        } else if (className.equals(decodeString('\0', 31, 9).intern())) {
            tempClass = Placement.class;
        } else if (className.equals(decodeString('\0', 40, 16).intern())) {
            tempClass = RewardedVideoApi.class;
        } else if (className.equals(decodeString('\0', 56, 19).intern())) {
            tempClass = RewardedVideoHelper.class;
        } else if (className.equals(decodeString('\0', 75, 18).intern())) {
            tempClass = ControllerActivity.class;
        } else if (className.equals(decodeString('\0', 93, 48).intern())) {
            tempClass = ControllerActivity.class;
        } else if (className.equals(decodeString('\0', 141, 20).intern())) {
            tempClass = InterstitialActivity.class;
        } else if (className.equals(decodeString('\0', 161, 50).intern())) {
            tempClass = InterstitialActivity.class;
        } else if (className.equals(decodeString('\0', 211, 17).intern())) {
            tempClass = IronSourceWebView.class;
        } else if (className.equals(decodeString('\0', 228, 15).intern())) {
            tempClass = OpenUrlActivity.class;
        } else if (className.equals(decodeString('\0', 243, 45).intern())) {
            tempClass = OpenUrlActivity.class;
        } else if (className.equals(decodeString('\udd4d', 288, 19).intern())) {
            tempClass = VideoEventsListener.class;
        } else if (className.equals(decodeString('\0', 307, 20).intern())) {
            tempClass = InterstitialListener.class;
        } else if (className.equals(decodeString('\u650b', 327, 17).intern())) {
            tempClass = OfferwallListener.class;
        } else if (className.equals(decodeString('\uf13e', 344, 21).intern())) {
            tempClass = RewardedVideoListener.class;
        } else if (className.equals(decodeString('\ue92c', 365, 28).intern())) {
            tempClass = RewardedVideoManagerListener.class;
        } else if (className.equals(decodeString('\0', 393, 22).intern())) {
            tempClass = InterstitialProxy.class;
        } else if (className.equals(decodeString('\0', 415, 19).intern())) {
            tempClass = OfferwallProxy.class;
        } else if (className.equals(decodeString('\u9626', 434, 23).intern())) {
            tempClass = RewardedVideoProxy.class;
        } else if (className.equals(decodeString('\0', 457, 21).intern())) {
            tempClass = VideoEventsProxy.class;
        } else if (className.equals(decodeString('\uba0f', 478, 30).intern())) {
            tempClass = RewardedVideoManagerProxy.class;
        } else {
            tempClass = null;
        }

        return tempClass;
    }

    /**
     * Returns the IronSource SDK version.
     */
    @Override
    public final String computeSource() {
        return IronSourceUtils.getSDKVersion();
    }

    /**
     * Initialize built-in collection.
     */
    @Override
    final Map<String, MethodHandler> createHandlers() {
        final Map<String, MethodHandler> builder = new HashMap<>();
        final IronSourceBridge bridge = this;
        /**
         * On this method need to invoke {@code getInstance}
         */
        builder.put(decodeString('\u559f', 508, 19).intern(), new MethodHandler() {
            @Override public Object invoke(final List<Object> argument,
                                           final CallContext session) {
                return IronSourceObject.getInstance();
            }
        });
        /**
         * On this method need to invoke {@code getIronSourceAppKey}
         */
        builder.put(decodeString('\uac19', 527, 8).intern(), new MethodHandler() {
            @Override public Object invoke(final List<Object> argument,
                                           final CallContext session) {
                return IronSourceObject.getInstance().getIronSourceAppKey();
            }
        });
        /**
         * On this method need to invoke {@code getExistingAdapter}, null when the lookup fails
         */
        builder.put(decodeString('\u83e9', 535, 10).intern(), new MethodHandler() {
            @Override public Object invoke(final List<Object> argument,
                                           final CallContext session) {
                String adapterName = (String) argument.get(0);
                AbstractAdapter adapter;
                try {
                    adapter = IronSourceObject.getInstance().getExistingAdapter(adapterName);
                } catch (Throwable e) {
                    return null;
                }
                return adapter;
            }
        });
        /**
         * On this method need to invoke {@code getPlacementName}
         */
        builder.put(decodeString('\0', 545, 16).intern(), new MethodHandler() {
            @Override public Object invoke(final List<Object> argument,
                                           final CallContext session) {
                final Placement key = (Placement) argument.get(0);
                return (key != null) ? key.getPlacementName() : null;
            }
        });
        /**
         * On this method need to invoke {@code getPlacementName}
         */
        builder.put(decodeString('\ud9ff', 561, 35).intern(), new MethodHandler() {
            @Override public Object invoke(final List<Object> argument,
                                           final CallContext session) {
                final RewardedVideoHelper demand = (RewardedVideoHelper) argument.get(0);
                return (demand != null) ? demand.getPlacementName() : null;
            }
        });
        /**
         * On this method invoke {@code setVideoEventsListener}
         */
        builder.put(decodeString('\uf534', 596, 22).intern(), new MethodHandler() {
            @Override public Object invoke(final List<Object> argument,
                                           final CallContext session) {
                final IronSourceWebView demand = (IronSourceWebView) argument.get(0);
                demand.setVideoEventsListener((VideoEventsListener) argument.get(1));
                return null;
            }
        });
        /**
         * On this method invoke {@code getAdvertiserId}
         */
        builder.put(decodeString('\u75db', 618, 15).intern(), new MethodHandler() {
            @Override public Object invoke(final List<Object> argument,
                                           final CallContext session) {
                return IronSourceObject.getInstance().getAdvertiserId((android.content.Context) argument.get(0));
            }
        });
        builder.put(decodeString('\0', 633, 28).intern(), new MethodHandler() {
            @Override public Object invoke(final List<Object> argument,
                                           final CallContext session) {
                return bridge.new InterstitialProxy(
                        (InterstitialListener) argument.get(0),
                        session
                );
            }
        });
        builder.put(decodeString('\u441b', 661, 25).intern(), new MethodHandler() {
            @Override public Object invoke(final List<Object> argument,
                                           final CallContext session) {
                return bridge.new OfferwallProxy(
                        (OfferwallListener) argument.get(0),
                        session
                );
            }
        });
        builder.put(decodeString('\u5322', 686, 29).intern(), new MethodHandler() {
            @Override public Object invoke(final List<Object> argument,
                                           final CallContext session) {
                return bridge.new RewardedVideoProxy(
                        (RewardedVideoListener) argument.get(0),
                        session
                );
            }
        });
        builder.put(decodeString('\u66fd', 715, 27).intern(), new MethodHandler() {
            @Override public Object invoke(final List<Object> argument,
                                           final CallContext session) {
                return bridge.new VideoEventsProxy(
                        (VideoEventsListener) argument.get(0),
                        session
                );
            }
        });
        builder.put(decodeString('\ue25b', 742, 36).intern(), new MethodHandler() {
            @Override public Object invoke(final List<Object> argument,
                                           final CallContext session) {
                return bridge.new RewardedVideoManagerProxy(
                        (RewardedVideoManagerListener) argument.get(0),
                        session
                );
            }
        });
        return builder;
    }

    private static String decodeString(final char base, final int offset, final int length) {
        final char[] buf = new char[length];
        for (int index = 0; index < length; index++) {
            buf[index] = (char) (int) (charTable[offset + index] ^ index * decodeKey ^ base);
        }
        return new String(buf);
    }

    /**
     * Decodes a name whose characters are stored in pairs over a key grid.
     */
    private static String decodePairs(final byte shift, final String encoded, int length,
                                      final char[] grid, final char gridKey) {
        final char[] source = encoded != null ? encoded.toCharArray() : null;
        final char[] out = new char[length];
        if (length % 2 != 0) {
            length--;
            out[length] = (char) (source[length] - shift);
        }
        if (length > 1) {
            for (int index = 0; index < length; index += 2) {
                char first = source[index];
                int next = index + 1;
                char second = source[next];
                if (first == second) {
                    out[index] = (char) (first - shift);
                    out[next] = (char) (second - shift);
                } else {
                    int firstRow = CharGrid.rowOf(first, gridKey);
                    int firstColumn = CharGrid.columnOf(first, gridKey);
                    int secondRow = CharGrid.rowOf(second, gridKey);
                    int secondColumn = CharGrid.columnOf(second, gridKey);
                    if (firstColumn == secondColumn) {
                        int firstShifted = CharGrid.shift(firstRow, gridKey);
                        int secondShifted = CharGrid.shift(secondRow, gridKey);
                        int firstCell = CharGrid.cellIndex(firstShifted, firstColumn, gridKey);
                        int secondCell = CharGrid.cellIndex(secondShifted, secondColumn, gridKey);
                        out[index] = grid[firstCell];
                        out[next] = grid[secondCell];
                    } else if (firstRow == secondRow) {
                        int firstShifted = CharGrid.shift(firstColumn, gridKey);
                        int secondShifted = CharGrid.shift(secondColumn, gridKey);
                        int firstCell = CharGrid.cellIndex(firstRow, firstShifted, gridKey);
                        int secondCell = CharGrid.cellIndex(secondRow, secondShifted, gridKey);
                        out[index] = grid[firstCell];
                        out[next] = grid[secondCell];
                    } else {
                        int firstCell = CharGrid.cellIndex(firstRow, secondColumn, gridKey);
                        int secondCell = CharGrid.cellIndex(secondRow, firstColumn, gridKey);
                        out[index] = grid[firstCell];
                        out[next] = grid[secondCell];
                    }
                }
            }
        }
        return new String(out);
    }

    private static String decodeOfferwallEvent(final char base, final int offset, final int length) {
        final char[] buf = new char[length];
        for (int index = 0; index < length; index++) {
            buf[index] = (char) (int) (offerwallTable[offset + index] ^ index * offerwallKey ^ base);
        }
        return new String(buf);
    }

    /**
     * The first character of the encoded name is the key for the remaining ones.
     */
    private static String decodeInterstitialEvent(final String encoded) {
        final char[] source = encoded != null ? encoded.toCharArray() : null;
        final char seed = source[0];
        final char[] buf = new char[source.length - 1];
        for (int index = 1; index < source.length; index++) {
            buf[index - 1] = (char) (int) (source[index] ^ index * seed ^ interstitialKey);
        }
        return new String(buf);
    }

    private static String decodeVideoEvent(final int[] encoded, final int length) {
        final char[] block = new char[4];
        final char[] buf = new char[encoded.length << 1];
        final int[] key = videoEventsKey.clone();
        for (int index = 0; index < encoded.length; index += 2) {
            block[0] = (char) (encoded[index] >> 16);
            block[1] = (char) encoded[index];
            block[2] = (char) (encoded[index + 1] >> 16);
            block[3] = (char) encoded[index + 1];
            BlockCipher.process(block, key, false);
            int position = index << 1;
            buf[position] = block[0];
            buf[position + 1] = block[1];
            buf[position + 2] = block[2];
            buf[position + 3] = block[3];
        }
        return new String(buf, 0, length);
    }

    /**
     * Proxy for an {@link InterstitialListener} that reports each callback to the owning bridge
     * before forwarding it to the wrapped listener.
     */
    /* package */class InterstitialProxy implements InterstitialListener, ListenerProvider {
        private IronSourceBridge owner = IronSourceBridge.this;

        private InterstitialListener delegate;
        private CallContext session;

        InterstitialProxy(InterstitialListener listener, CallContext session) {
            delegate = listener;
            this.session = session;
        }

        /**
         * This callback invoked on an interstitial is ready to be shown
         */
        @Override
        public void onInterstitialAdReady() {
            owner.dispatch(this, session, decodeInterstitialEvent("").intern());
            InterstitialListener repeat;
            if ((repeat = delegate) == null) {
                return;
            }
            repeat.onInterstitialAdReady();
        }

        /**
         * This callback invoked on an interstitial is failed to load
         */
        @Override
        public void onInterstitialAdLoadFailed(IronSourceError error) {
            owner.dispatch(this, session, decodeInterstitialEvent("").intern(), error);
            InterstitialListener repeat;
            if ((repeat = delegate) == null) {
                return;
            }
            repeat.onInterstitialAdLoadFailed(error);
        }

        /**
         * This callback invoked on an interstitial is opened
         */
        @Override
        public void onInterstitialAdOpened() {
            owner.dispatch(this, session, decodeInterstitialEvent("").intern());
            InterstitialListener repeat;
            if ((repeat = delegate) == null) {
                return;
            }
            repeat.onInterstitialAdOpened();
        }

        /**
         * This callback invoked on an interstitial is closed
         */
        @Override
        public void onInterstitialAdClosed() {
            owner.dispatch(this, session, decodeInterstitialEvent("").intern());
            InterstitialListener repeat;
            if ((repeat = delegate) == null) {
                return;
            }
            repeat.onInterstitialAdClosed();
        }

        /**
         * This callback invoked on an interstitial is succeeded to show
         */
        @Override
        public void onInterstitialAdShowSucceeded() {
            owner.dispatch(this, session, decodeInterstitialEvent("").intern());
            InterstitialListener repeat;
            if ((repeat = delegate) == null) {
                return;
            }
            repeat.onInterstitialAdShowSucceeded();
        }

        /**
         * This callback invoked on an interstitial is failed to show
         */
        @Override
        public void onInterstitialAdShowFailed(IronSourceError error) {
            owner.dispatch(this, session, decodeInterstitialEvent("").intern(), error);
            InterstitialListener repeat;
            if ((repeat = delegate) == null) {
                return;
            }
            repeat.onInterstitialAdShowFailed(error);
        }

        /**
         * This callback invoked on an interstitial is clicked
         */
        @Override
        public void onInterstitialAdClicked() {
            owner.dispatch(this, session, decodeInterstitialEvent("").intern());
            InterstitialListener repeat;
            if ((repeat = delegate) == null) {
                return;
            }
            repeat.onInterstitialAdClicked();
        }

        /**
         * Returns the wrapped listener.
         */
        @Override
        public final Object getListener() {
            return delegate;
        }
    }

    /**
     * Proxy for an {@link OfferwallListener} that reports each callback to the owning bridge
     * before forwarding it to the wrapped listener.
     */
    /* package */class OfferwallProxy implements OfferwallListener, ListenerProvider {
        private IronSourceBridge owner = IronSourceBridge.this;

        private OfferwallListener delegate;
        private CallContext session;

        OfferwallProxy(OfferwallListener listener, CallContext session) {
            delegate = listener;
            this.session = session;
        }

        /**
         * This callback invoked on an offerwall is available
         */
        @Override
        public void onOfferwallAvailable(boolean available) {
            owner.dispatch(this, session, decodeOfferwallEvent('\u4418', 0, 38).intern(), available);
            OfferwallListener repeat;
            if ((repeat = delegate) == null) {
                return;
            }
            repeat.onOfferwallAvailable(available);
        }

        /**
         * This callback invoked on an offerwall is opened
         */
        @Override
        public void onOfferwallOpened() {
            owner.dispatch(this, session, decodeOfferwallEvent('\0', 38, 35).intern());
            OfferwallListener repeat;
            if ((repeat = delegate) == null) {
                return;
            }
            repeat.onOfferwallOpened();
        }

        /**
         * This callback invoked on an offerwall is failed to show
         */
        @Override
        public void onOfferwallShowFailed(IronSourceError error) {
            owner.dispatch(this, session, decodeOfferwallEvent('\u2049', 73, 39).intern(), error);
            OfferwallListener repeat;
            if ((repeat = delegate) == null) {
                return;
            }
            repeat.onOfferwallShowFailed(error);
        }

        /**
         * This callback invoked on an offerwall is credited
         */
        @Override
        public boolean onOfferwallAdCredited(int credits, int totalCredits, boolean totalCreditsFlag) {
            owner.dispatch(this, session, decodeOfferwallEvent('\u94dd', 112, 39).intern(), credits, totalCredits, totalCreditsFlag);
            OfferwallListener repeat;
            if ((repeat = delegate) == null) {
                return false;
            }
            return repeat.onOfferwallAdCredited(credits, totalCredits, totalCreditsFlag);
        }

        /**
         * This callback invoked on an credits from offerwall are failed to show
         */
        @Override
        public void onGetOfferwallCreditsFailed(IronSourceError error) {
            owner.dispatch(this, session, decodeOfferwallEvent('\0', 151, 45).intern(), error);
            OfferwallListener repeat;
            if ((repeat = delegate) == null) {
                return;
            }
            repeat.onGetOfferwallCreditsFailed(error);
        }

        /**
         * This callback invoked on an offerwall is closed
         */
        @Override
        public void onOfferwallClosed() {
            owner.dispatch(this, session, decodeOfferwallEvent('\u4813', 196, 35).intern());
            OfferwallListener repeat;
            if ((repeat = delegate) == null) {
                return;
            }
            repeat.onOfferwallClosed();
        }

        /**
         * Returns the wrapped listener.
         */
        @Override
        public final Object getListener() {
            return delegate;
        }
    }

    /**
     * Proxy for a {@link RewardedVideoListener} that reports each callback to the owning bridge
     * before forwarding it to the wrapped listener.
     */
    /* package */class RewardedVideoProxy implements RewardedVideoListener, ListenerProvider {
        private IronSourceBridge owner = IronSourceBridge.this;

        private RewardedVideoListener delegate;
        private CallContext session;

        RewardedVideoProxy(RewardedVideoListener listener, CallContext session) {
            delegate = listener;
            this.session = session;
        }

        /**
         * This callback invoked on rewarded video availability is changed
         */
        @Override
        public void onRewardedVideoAvailabilityChanged(boolean available) {
            owner.dispatch(this, session, decodePairs((byte) 9, "", 56, rewardedGrid, rewardedGridKey).intern(), available);
            RewardedVideoListener repeat;
            if ((repeat = delegate) == null) {
                return;
            }
            repeat.onRewardedVideoAvailabilityChanged(available);
        }

        /**
         * This callback invoked on rewarded video is opened
         */
        @Override
        public void onRewardedVideoAdOpened() {
            owner.dispatch(this, session, decodePairs((byte) 17, "", 45, rewardedGrid, rewardedGridKey).intern());
            RewardedVideoListener repeat;
            if ((repeat = delegate) == null) {
                return;
            }
            repeat.onRewardedVideoAdOpened();
        }

        /**
         * This callback invoked on rewarded video is closed
         */
        @Override
        public void onRewardedVideoAdClosed() {
            owner.dispatch(this, session, decodePairs((byte) 74, "", 45, rewardedGrid, rewardedGridKey).intern());
            RewardedVideoListener repeat;
            if ((repeat = delegate) == null) {
                return;
            }
            repeat.onRewardedVideoAdClosed();
        }

        /**
         * This callback invoked on rewarded video is started
         */
        @Override
        public void onRewardedVideoAdStarted() {
            owner.dispatch(this, session, decodePairs((byte) 8, "", 46, rewardedGrid, rewardedGridKey).intern());
            RewardedVideoListener repeat;
            if ((repeat = delegate) == null) {
                return;
            }
            repeat.onRewardedVideoAdStarted();
        }

        /**
         * This callback invoked on rewarded video is ended
         */
        @Override
        public void onRewardedVideoAdEnded() {
            owner.dispatch(this, session, decodePairs((byte) 108, "", 44, rewardedGrid, rewardedGridKey).intern());
            RewardedVideoListener repeat;
            if ((repeat = delegate) == null) {
                return;
            }
            repeat.onRewardedVideoAdEnded();
        }

        /**
         * This callback invoked on rewarded video is rewarded by placement
         */
        @Override
        public void onRewardedVideoAdRewarded(Placement placement) {
            owner.dispatch(this, session, decodePairs((byte) 54, "", 47, rewardedGrid, rewardedGridKey).intern(), placement);
            RewardedVideoListener repeat;
            if ((repeat = delegate) == null) {
                return;
            }
            repeat.onRewardedVideoAdRewarded(placement);
        }

        /**
         * This callback invoked on rewarded video is shown failed
         */
        @Override
        public void onRewardedVideoAdShowFailed(IronSourceError error) {
            owner.dispatch(this, session, decodePairs((byte) 102, "", 49, rewardedGrid, rewardedGridKey).intern(), error);
            RewardedVideoListener repeat;
            if ((repeat = delegate) == null) {
                return;
            }
            repeat.onRewardedVideoAdShowFailed(error);
        }

        /**
         * Returns the wrapped listener.
         */
        @Override
        public final Object getListener() {
            return delegate;
        }
    }

    /**
     * Proxy for a {@link VideoEventsListener} that reports each callback to the owning bridge
     * before forwarding it to the wrapped listener.
     */
    /* package */class VideoEventsProxy implements VideoEventsListener, ListenerProvider {
        private IronSourceBridge owner = IronSourceBridge.this;

        private VideoEventsListener delegate;
        private CallContext session;

        VideoEventsProxy(VideoEventsListener listener, CallContext session) {
            delegate = listener;
            this.session = session;
        }

        /**
         * This callback invoked on video is started.
         */
        @Override
        public void onVideoStarted() {
            owner.dispatch(this, session, decodeVideoEvent(new int[]{}, 34).intern());
            VideoEventsListener repeat;
            if ((repeat = delegate) == null) {
                return;
            }
            repeat.onVideoStarted();
        }

        /**
         * This callback invoked on video is paused.
         */
        @Override
        public void onVideoPaused() {
            owner.dispatch(this, session, decodeVideoEvent(new int[]{}, 33).intern());
            VideoEventsListener repeat;
            if ((repeat = delegate) == null) {
                return;
            }
            repeat.onVideoPaused();
        }

        /**
         * This callback invoked on video is resumed.
         */
        @Override
        public void onVideoResumed() {
            owner.dispatch(this, session, decodeVideoEvent(new int[]{}, 34).intern());
            VideoEventsListener repeat;
            if ((repeat = delegate) == null) {
                return;
            }
            repeat.onVideoResumed();
        }

        /**
         * This callback invoked on video is ended.
         */
        @Override
        public void onVideoEnded() {
            owner.dispatch(this, session, decodeVideoEvent(new int[]{}, 32).intern());
            VideoEventsListener repeat;
            if ((repeat = delegate) == null) {
                return;
            }
            repeat.onVideoEnded();
        }

        /**
         * This callback invoked on video is stopped.
         */
        @Override
        public void onVideoStopped() {
            owner.dispatch(this, session, decodeVideoEvent(new int[]{}, 34).intern());
            VideoEventsListener repeat;
            if ((repeat = delegate) == null) {
                return;
            }
            repeat.onVideoStopped();
        }

        /**
         * Returns the wrapped listener.
         */
        @Override
        public final Object getListener() {
            return delegate;
        }
    }

    /**
     * Proxy for a {@link RewardedVideoManagerListener} that reports each callback to the owning
     * bridge before forwarding it to the wrapped listener.
     */
    /* package */class RewardedVideoManagerProxy implements RewardedVideoManagerListener, ListenerProvider {
        private IronSourceBridge owner = IronSourceBridge.this;

        private RewardedVideoManagerListener delegate;
        private CallContext session;

        RewardedVideoManagerProxy(RewardedVideoManagerListener listener, CallContext session) {
            delegate = listener;
            this.session = session;
        }

        /**
         * This callback invoked on rewarded video availability is changed
         */
        @Override
        public void onRewardedVideoAvailabilityChanged(boolean available, AbstractAdapter adapter) {
            owner.dispatch(this, session, decodePairs((byte) 106, "", 63, managerGrid, managerGridKey).intern(), available, adapter);
            RewardedVideoManagerListener repeat;
            if ((repeat = delegate) == null) {
                return;
            }
            repeat.onRewardedVideoAvailabilityChanged(available, adapter);
        }

        /**
         * This callback invoked on rewarded video is opened
         */
        @Override
        public void onRewardedVideoAdOpened(AbstractAdapter adapter) {
            owner.dispatch(this, session, decodePairs((byte) 19, "", 52, managerGrid, managerGridKey).intern(), adapter);
            RewardedVideoManagerListener repeat;
            if ((repeat = delegate) == null) {
                return;
            }
            repeat.onRewardedVideoAdOpened(adapter);
        }

        /**
         * This callback invoked on rewarded video is closed
         */
        @Override
        public void onRewardedVideoAdClosed(AbstractAdapter adapter) {
            owner.dispatch(this, session, decodePairs((byte) 18, "", 52, managerGrid, managerGridKey).intern(), adapter);
            RewardedVideoManagerListener repeat;
            if ((repeat = delegate) == null) {
                return;
            }
            repeat.onRewardedVideoAdClosed(adapter);
        }

        /**
         * This callback invoked on rewarded video is started
         */
        @Override
        public void onRewardedVideoAdStarted(AbstractAdapter adapter) {
            owner.dispatch(this, session, decodePairs((byte) 34, "", 53, managerGrid, managerGridKey).intern(), adapter);
            RewardedVideoManagerListener repeat;
            if ((repeat = delegate) == null) {
                return;
            }
            repeat.onRewardedVideoAdStarted(adapter);
        }

        /**
         * This callback invoked on rewarded video is ended
         */
        @Override
        public void onRewardedVideoAdEnded(AbstractAdapter adapter) {
            owner.dispatch(this, session, decodePairs((byte) 64, "", 51, managerGrid, managerGridKey).intern(), adapter);
            RewardedVideoManagerListener repeat;
            if ((repeat = delegate) == null) {
                return;
            }
            repeat.onRewardedVideoAdEnded(adapter);
        }

        /**
         * This callback invoked on rewarded video is rewarded by placement
         */
        @Override
        public void onRewardedVideoAdRewarded(Placement placement, AbstractAdapter adapter) {
            owner.dispatch(this, session, decodePairs((byte) 113, "", 54, managerGrid, managerGridKey).intern(), placement, adapter);
            RewardedVideoManagerListener repeat;
            if ((repeat = delegate) == null) {
                return;
            }
            repeat.onRewardedVideoAdRewarded(placement, adapter);
        }

        /**
         * This callback invoked on rewarded video is show failed
         */
        @Override
        public void onRewardedVideoAdShowFailed(IronSourceError error, AbstractAdapter adapter) {
            owner.dispatch(this, session, decodePairs((byte) 118, "", 56, managerGrid, managerGridKey).intern(), error, adapter);
            RewardedVideoManagerListener repeat;
            if ((repeat = delegate) == null) {
                return;
            }
            repeat.onRewardedVideoAdShowFailed(error, adapter);
        }

        /**
         * Returns the wrapped listener.
         */
        @Override
        public final Object getListener() {
            return delegate;
        }
    }

}
