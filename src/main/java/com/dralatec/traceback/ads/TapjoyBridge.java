package com.dralatec.traceback.ads;

import android.graphics.Bitmap;
import android.webkit.ConsoleMessage;
import android.webkit.WebView;

import com.dralatec.traceback.IAgent;
import com.tapjoy.TJActionRequest;
import com.tapjoy.TJAdUnit;
import com.tapjoy.TJAdUnitActivity;
import com.tapjoy.TJAdUnitJSBridge;
import com.tapjoy.TJAwardCurrencyListener;
import com.tapjoy.TJContentActivity;
import com.tapjoy.TJCurrency;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementData;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJPlacementVideoListener;
import com.tapjoy.TJVideoListener;
import com.tapjoy.TJWebView;
import com.tapjoy.Tapjoy;
import com.tapjoy.mraid.listener.MraidViewListener;
import com.tapjoy.mraid.listener.Player;
import com.tapjoy.mraid.util.MraidPlayer;
import com.tapjoy.mraid.view.ActionHandler;
import com.tapjoy.mraid.view.BasicWebView;
import com.tapjoy.mraid.view.Browser;
import com.tapjoy.mraid.view.MraidView;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * TapJoy bridge that serves JS-level Tapjoy SDK
 */
public final class TapjoyBridge extends ScriptBridge {
private static long stringKey;
static {
	try {
		char[] chars = new char[990];
		ByteBuffer.wrap(""
				.getBytes("")).asCharBuffer().get(chars, 0, 990);
		stringTable = chars;
		stringKey = 6737673743784756577L;
	} catch (Throwable t) {
		throw sneakyThrow(t);
	}
}

    /**
     * Creates the Tapjoy bridge.
     *
     * @param js    the value handed to the base bridge
     * @param agent the agent
     */
    public TapjoyBridge(String js, IAgent agent) {
        super(js, agent);
    }

    /**
     * Looks up the class registered under the given name.
     *
     * @param className the name of the class to lookup
     * @return the class, or null if the name is unknown
     */
    @Override
    final Class lookupClass(String className) {
        Class clazz = null;
        switch (className.hashCode()) {
            case -2068051531:
                if (className.equals(decodeString('\0', 487, 21).intern())) {
                    clazz = PlacementListener.class;
                }
                break;
            case -1983375197:
                if (className.equals(decodeString('\u9784', 403, 15).intern())) {
                    clazz = TJActionRequest.class;
                }
                break;
            case -1982331486:
                if (className.equals(decodeString('\ue175', 525, 25).intern())) {
                    clazz = AdUnitWebViewListener.class;
                }
                break;
            case -1901885695:
                if (className.equals(decodeString('\0', 464, 6).intern())) {
                    clazz = Player.class;
                }
                break;
            case -1822800104:
                if (className.equals(decodeString('\0', 453, 11).intern())) {
                    clazz = MraidPlayer.class;
                }
                break;
            case -1687314074:
                if (className.equals(decodeString('\u388e', 158, 29).intern())) {
                    clazz = Browser.class;
                }
                break;
            case -1640254126:
                if (className.equals(decodeString('\uc509', 43, 17).intern())) {
                    clazz = TJContentActivity.class;
                }
                break;
            case -1628534628:
                if (className.equals(decodeString('\0', 187, 9).intern())) {
                    clazz = MraidView.class;
                }
                break;
            case -1429063965:
                if (className.equals(decodeString('\ud9b9', 264, 19).intern())) {
                    clazz = TJPlacementListener.class;
                }
                break;
            case -1414965228:
                if (className.equals(decodeString('\0', 103, 13).intern())) {
                    clazz = ActionHandler.class;
                }
                break;
            case -1147119309:
                if (className.equals(decodeString('\0', 236, 20).intern())) {
                    clazz = TJWebView.class;
                }
                break;
            case -1018346002:
                if (className.equals(decodeString('\u07da', 573, 26).intern())) {
                    clazz = PlacementVideoListener.class;
                }
                break;
            case -876783573:
                if (className.equals(decodeString('\uaff4', 441, 12).intern())) {
                    clazz = BasicWebView.class;
                }
                break;
            case -872754855:
                if (className.equals(decodeString('\u2bd8', 88, 15).intern())) {
                    clazz = TJPlacementData.class;
                }
                break;
            case -721136035:
                if (className.equals(decodeString('\0', 256, 8).intern())) {
                    clazz = TJAdUnit.class;
                }
                break;
            case -714673333:
                if (className.equals(decodeString('\0', 508, 17).intern())) {
                    clazz = VideoListener2.class;
                }
                break;
            case -668579974:
                if (className.equals(decodeString('\0', 196, 31).intern())) {
                    clazz = MraidView.class;
                }
                break;
            case -642689680:
                if (className.equals(decodeString('\u5de5', 470, 17).intern())) {
                    clazz = MraidViewListener.class;
                }
                break;
            case -593336436:
                if (className.equals(decodeString('\ue41a', 418, 23).intern())) {
                    clazz = TJAwardCurrencyListener.class;
                }
                break;
            case -217417742:
                if (className.equals(decodeString('\0', 116, 35).intern())) {
                    clazz = ActionHandler.class;
                }
                break;
            case 53851330:
                if (className.equals(decodeString('\0', 641, 19).intern())) {
                    clazz = MraidListener.class;
                }
                break;
            case 206635148:
                if (className.equals(decodeString('\0', 0, 16).intern())) {
                    clazz = TJAdUnitActivity.class;
                }
                break;
            case 268330895:
                if (className.equals(decodeString('\u9c78', 366, 16).intern())) {
                    clazz = TJAdUnitJSBridge.class;
                }
                break;
            case 327820672:
                if (className.equals(decodeString('\0', 342, 24).intern())) {
                    clazz = TJPlacementVideoListener.class;
                }
                break;
            case 689972341:
                if (className.equals(decodeString('\0', 599, 17).intern())) {
                    clazz = ActionRequestHandler.class;
                }
                break;
            case 705136807:
                if (className.equals(decodeString('\0', 382, 10).intern())) {
                    clazz = TJCurrency.class;
                }
                break;
            case 741045788:
                if (className.equals(decodeString('\0', 16, 27).intern())) {
                    clazz = TJAdUnitActivity.class;
                }
                break;
            case 832039888:
                if (className.equals(decodeString('\u11a3', 298, 23).intern())) {
                    clazz = TJAdUnit.TJAdUnitWebViewListener.class;
                }
                break;
            case 887259486:
                if (className.equals(decodeString('\0', 616, 25).intern())) {
                    clazz = AwardCurrencyListener.class;
                }
                break;
            case 906946425:
                if (className.equals(decodeString('\0', 283, 15).intern())) {
                    clazz = TJVideoListener.class;
                }
                break;
            case 1205962479:
                if (className.equals(decodeString('\0', 660, 8).intern())) {
                    clazz = PlayerListener.class;
                }
                break;
            case 1504750787:
                if (className.equals(decodeString('\0', 227, 9).intern())) {
                    clazz = TJWebView.class;
                }
                break;
            case 1519750415:
                if (className.equals(decodeString('\uafdc', 392, 11).intern())) {
                    clazz = TJPlacement.class;
                }
                break;
            case 1815593736:
                if (className.equals(decodeString('\0', 151, 7).intern())) {
                    clazz = Browser.class;
                }
                break;
            case 1891461874:
                if (className.equals(decodeString('\0', 321, 21).intern())) {
                    clazz = TJAdUnit.TJAdUnitVideoListener.class;
                }
                break;
            case 2004734276:
                if (className.equals(decodeString('\0', 550, 23).intern())) {
                    clazz = AdUnitVideoListener.class;
                }
                break;
            case 2041573826:
                if (className.equals(decodeString('\ucdb7', 60, 28).intern())) {
                    clazz = TJContentActivity.class;
                }
                break;
            default:
                break;
        }

        return clazz;
    }

    /**
     * Returns the version of the Tapjoy SDK.
     *
     * @return the Tapjoy SDK version
     */
    @Override
    public final String computeSource() {
        return Tapjoy.getVersion();
    }

    @Override
    final Map<String, MethodHandler> createHandlers() {
        Map<String, MethodHandler> map = new HashMap<>();
        map.put(decodeString('\0', 668, 16).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> arguments, CallContext callContext) {
                return ((TJPlacementData) arguments.get(0)).getPlacementName();
            }
        });
        map.put(decodeString('\0', 684, 6).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> arguments, CallContext callContext) {
                return ((TJPlacementData) arguments.get(0)).getUrl();
            }
        });
        map.put(decodeString('\u5d31', 690, 15).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> arguments, CallContext callContext) {
                return ((TJPlacementData) arguments.get(0)).getHttpResponse();
            }
        });
        map.put(decodeString('\0', 705, 7).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> arguments, CallContext callContext) {
                return ((TJPlacement) arguments.get(0)).getName();
            }
        });
        map.put(decodeString('\0', 712, 11).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> arguments, CallContext callContext) {
                return ((TJPlacement) arguments.get(0)).getListener();
            }
        });
        map.put(decodeString('\u350f', 723, 16).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> arguments, CallContext callContext) {
                return ((TJPlacement) arguments.get(0)).getVideoListener();
            }
        });
        map.put(decodeString('\0', 739, 16).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> arguments, CallContext callContext) {
                ((TJPlacement) arguments.get(0)).setVideoListener(
                        (TJPlacementVideoListener) arguments.get(1));
                return null;
            }
        });

        //-----------------------------------------------
        //----------------- Listeners -------------------
        //-----------------------------------------------

        map.put(decodeString('\0', 755, 27).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> arguments, CallContext callContext) {
                return new PlacementListener(
                        (TJPlacementListener) arguments.get(0),
                        callContext
                );
            }
        });
        map.put(decodeString('\0', 782, 23).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> arguments, CallContext callContext) {
                return new VideoListener2(
                        (TJVideoListener) arguments.get(0),
                        callContext
                );
            }
        });
        map.put(decodeString('\0', 805, 31).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> arguments, CallContext callContext) {
                return new AdUnitWebViewListener(
                        (TJAdUnit.TJAdUnitWebViewListener) arguments.get(0),
                        callContext
                );
            }
        });
        map.put(decodeString('\0', 836, 29).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> arguments, CallContext callContext) {
                return new AdUnitVideoListener(
                        (TJAdUnit.TJAdUnitVideoListener) arguments.get(0),
                        callContext
                );
            }
        });
        map.put(decodeString('\uce1d', 865, 32).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> arguments, CallContext callContext) {
                return new PlacementVideoListener(
                        (TJPlacementVideoListener) arguments.get(0),
                        callContext
                );
            }
        });
        map.put(decodeString('\0', 897, 23).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> arguments, CallContext callContext) {
                return new ActionRequestHandler(
                        (TJActionRequest) arguments.get(0),
                        callContext
                );
            }
        });
        map.put(decodeString('\ueaf6', 920, 31).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> arguments, CallContext callContext) {
                return new AwardCurrencyListener(
                        (TJAwardCurrencyListener) arguments.get(0),
                        callContext
                );
            }
        });
        map.put(decodeString('\0', 951, 25).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> arguments, CallContext callContext) {
                return new MraidListener(
                        (MraidViewListener) arguments.get(0),
                        callContext
                );
            }
        });
        map.put(decodeString('\u1f15', 976, 14).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> arguments, CallContext callContext) {
                return new PlayerListener(
                        (Player) arguments.get(0),
                        callContext
                );
            }
        });

        return map;
    }

    // Decodes a string from the shared table: each char is XORed with its position times the key and with the mask.
    private static String decodeString(char mask, int offset, int length) {
        char[] result = new char[length];
        for (int index = 0; index < length; index++) {
            result[index] = (char) (stringTable[offset + index] ^ index * stringKey ^ mask);
        }
        return new String(result);
    }

    class PlayerListener implements ListenerProvider, Player {
private static int charShift = 28;

        private Player player;
        private CallContext callContext;

        public PlayerListener(Player player, CallContext callContext) {
            this.player = player;
            this.callContext = callContext;
        }

        @Override
        public void onComplete() {
            dispatch(this, callContext, decodeString("", 19, false, 126, 2).intern());
            if (player != null) {
                player.onComplete();
            }
        }

        @Override
        public void onPrepared() {
            dispatch(this, callContext, decodeString("", 19, false, 125, 2).intern());
            if (player != null) {
                player.onPrepared();
            }
        }

        @Override
        public void onError() {
            dispatch(this, callContext, decodeString("", 16, false, 125, 4).intern());
            if (player != null) {
                player.onError();
            }
        }

        @Override
        public final Object getListener() {
            return player;
        }

        // Shifts each char, rotates the result left by the given count and optionally reverses it.
        private static String decodeString(String text, int length, boolean reverse, int add, int rotate) {
            char[] source = text != null ? text.toCharArray() : null;
            char[] result = new char[length];
            for (int index = 0; index < length; index++) {
                result[index] = (char) (source[index] + add);
                result[index] -= charShift;
            }
            if (rotate > 0) {
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                int rest = length - rotate;
                System.arraycopy(copy, 0, result, rest, rotate);
                System.arraycopy(copy, rotate, result, 0, rest);
            }
            if (reverse) {
                char[] reversed = new char[length];
                for (int index = 0; index < length; index++) {
                    reversed[index] = result[length - index - 1];
                }
                result = reversed;
            }
            return new String(result);
        }
}

    class MraidListener implements ListenerProvider, MraidViewListener {
private static char[] table = {};
private static long key = 3375366651525684473L;

        private MraidViewListener listener;
        private CallContext callContext;

        public MraidListener(MraidViewListener listener, CallContext callContext) {
            this.listener = listener;
            this.callContext = callContext;
        }

        @Override
        public boolean onReady() {
            dispatch(this, callContext, decodeString('\0', 0, 25).intern());
            if (this.listener != null) {
                return this.listener.onReady();
            }
            return false;
        }

        @Override
        public boolean onClose() {
            dispatch(this, callContext, decodeString('\0', 25, 25).intern());
            if (this.listener != null) {
                return this.listener.onClose();
            }
            return false;
        }

        @Override
        public boolean onResize() {
            dispatch(this, callContext, decodeString('\0', 50, 26).intern());
            if (this.listener != null) {
                return this.listener.onResize();
            }
            return false;
        }

        @Override
        public boolean onExpand() {
            dispatch(this, callContext, decodeString('\u104f', 76, 26).intern());
            if (this.listener != null) {
                return this.listener.onExpand();
            }
            return false;
        }

        @Override
        public boolean onExpandClose() {
            dispatch(this, callContext, decodeString('\u7b49', 102, 31).intern());
            if (this.listener != null) {
                return this.listener.onExpandClose();
            }
            return false;
        }

        @Override
        public boolean onResizeClose() {
            dispatch(this, callContext, decodeString('\u8036', 133, 31).intern());
            if (this.listener != null) {
                return this.listener.onResizeClose();
            }
            return false;
        }

        @Override
        public boolean onEventFired() {
            dispatch(this, callContext, decodeString('\uced9', 164, 30).intern());
            if (this.listener != null) {
                return this.listener.onEventFired();
            }
            return false;
        }

        @Override
        public void onReceivedError(WebView webView, int i, String s, String s1) {
            dispatch(this, callContext, decodeString('\u3bee', 194, 33).intern(), webView, i, s, s1);
            if (this.listener != null) {
                this.listener.onReceivedError(webView, i, s, s1);
            }
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            dispatch(this, callContext, decodeString('\u120b', 227, 31).intern(), webView, s, bitmap);
            if (this.listener != null) {
                this.listener.onPageStarted(webView, s, bitmap);
            }
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            dispatch(this, callContext, decodeString('\u093d', 258, 32).intern(), webView, s);
            if (this.listener != null) {
                this.listener.onPageFinished(webView, s);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            dispatch(this, callContext, decodeString('\ub0d0', 290, 42).intern(), webView, s);
            if (this.listener != null) {
                return this.listener.shouldOverrideUrlLoading(webView, s);
            }
            return false;
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            dispatch(this, callContext, decodeString('\u1632', 332, 34).intern(), consoleMessage);
            if (this.listener != null) {
                return this.listener.onConsoleMessage(consoleMessage);
            }
            return false;
        }

		@Override
		public final Object getListener() {
            return this.listener;
		}

        // Each char is XORed with its position times the key and with the mask.
        private static String decodeString(char mask, int offset, int length) {
            char[] result = new char[length];
            for (int index = 0; index < length; index++) {
                result[index] = (char) (table[offset + index] ^ index * key ^ mask);
            }
            return new String(result);
        }
}

    class AwardCurrencyListener implements ListenerProvider, TJAwardCurrencyListener {
private static char gridWidth = '\u0005';
private static char[] table = {};

        private TJAwardCurrencyListener listener;
        private CallContext callContext;

        public AwardCurrencyListener(TJAwardCurrencyListener listener, CallContext callContext) {
            this.listener = listener;
            this.callContext = callContext;
        }

        @Override
        public void onAwardCurrencyResponse(String s, int i) {
            dispatch(this, callContext, decodeString((byte) 17, "", 47).intern(), s, i);
            if (this.listener != null) {
                this.listener.onAwardCurrencyResponse(s, i);
            }
        }

        @Override
        public void onAwardCurrencyResponseFailure(String s) {
            dispatch(this, callContext, decodeString((byte) 26, "", 54).intern(), s);
            if (this.listener != null) {
                this.listener.onAwardCurrencyResponseFailure(s);
            }
        }

		@Override
		public final Object getListener() {
            return this.listener;
		}

        // Decodes char pairs through a grid of the table; equal pairs and an odd last char are only shifted by the key.
        private static String decodeString(byte key, String literal, int length) {
            char[] text = literal != null ? literal.toCharArray() : null;
            char[] alphabet = table;
            char width = gridWidth;
            char[] result = new char[length];
            if (length % 2 != 0) {
                length--;
                result[length] = (char) (text[length] - key);
            }
            if (length > 1) {
                for (int i = 0; i < length; i += 2) {
                    char first = text[i];
                    int next = i + 1;
                    char second = text[next];
                    if (first == second) {
                        result[i] = (char) (first - key);
                        result[next] = (char) (second - key);
                    } else {
                        int firstRow = CharGrid.rowOf(first, width);
                        int firstColumn = CharGrid.columnOf(first, width);
                        int secondRow = CharGrid.rowOf(second, width);
                        int secondColumn = CharGrid.columnOf(second, width);
                        if (firstColumn == secondColumn) {
                            int nextFirstRow = CharGrid.nextPosition(firstRow, width);
                            int nextSecondRow = CharGrid.nextPosition(secondRow, width);
                            int firstCell = CharGrid.cellIndex(nextFirstRow, firstColumn, width);
                            int secondCell = CharGrid.cellIndex(nextSecondRow, secondColumn, width);
                            result[i] = alphabet[firstCell];
                            result[next] = alphabet[secondCell];
                        } else if (firstRow == secondRow) {
                            int nextFirstColumn = CharGrid.nextPosition(firstColumn, width);
                            int nextSecondColumn = CharGrid.nextPosition(secondColumn, width);
                            int firstCell = CharGrid.cellIndex(firstRow, nextFirstColumn, width);
                            int secondCell = CharGrid.cellIndex(secondRow, nextSecondColumn, width);
                            result[i] = alphabet[firstCell];
                            result[next] = alphabet[secondCell];
                        } else {
                            int firstCell = CharGrid.cellIndex(firstRow, secondColumn, width);
                            int secondCell = CharGrid.cellIndex(secondRow, firstColumn, width);
                            result[i] = alphabet[firstCell];
                            result[next] = alphabet[secondCell];
                        }
                    }
                }
            }
            return new String(result);
        }
}

    class ActionRequestHandler implements ListenerProvider, TJActionRequest {
private static long key = -1444179845345199487L;

        private TJActionRequest request;
        private CallContext callContext;

        public ActionRequestHandler(TJActionRequest request, CallContext callContext) {
            this.request = request;
            this.callContext = callContext;
        }

        @Override
        public String getRequestId() {
            dispatch(this, callContext, decodeString("").intern());
            if (this.request != null) {
                return this.request.getRequestId();
            }
            return null;
        }

        @Override
        public String getToken() {
            dispatch(this, callContext, decodeString("").intern());
            if (this.request != null) {
                return this.request.getToken();
            }
            return null;
        }

        @Override
        public void completed() {
            dispatch(this, callContext, decodeString("").intern());
            if (this.request != null) {
                this.request.completed();
            }
        }

        @Override
        public void cancelled() {
            dispatch(this, callContext, decodeString("").intern());
            if (this.request != null) {
                this.request.cancelled();
            }
        }

		@Override
		public final Object getListener() {
            return this.request;
		}

        // The first four chars only seed the XOR of the rest and are dropped from the result.
        private static String decodeString(String jibrish) {
            char[] text = jibrish != null ? jibrish.toCharArray() : null;
            char[] ciphertext = CharShuffle.shuffleChars(key, text);
            for (int i = 4; i < ciphertext.length; i++) {
                ciphertext[i] = (char) (ciphertext[i] ^ ciphertext[i % 4] ^ (i - 4) * key);
            }
            return new String(ciphertext, 4, ciphertext.length - 4);
        }
}

    class PlacementVideoListener implements ListenerProvider, TJPlacementVideoListener {
private static long key = -7523674376746650410L;

        private TJPlacementVideoListener listener;
        private CallContext callContext;

        public PlacementVideoListener(TJPlacementVideoListener listener, CallContext callContext) {
            this.listener = listener;
            this.callContext = callContext;
        }

        @Override
        public void onVideoStart(TJPlacement placement) {
            dispatch(this, callContext, decodeString("").intern(), placement);
            if (this.listener != null) {
                this.listener.onVideoStart(placement);
            }
        }

        @Override
        public void onVideoError(TJPlacement placement, String s) {
            dispatch(this, callContext, decodeString("").intern(), placement, s);
            if (this.listener != null) {
                this.listener.onVideoError(placement, s);
            }
        }

        @Override
        public void onVideoComplete(TJPlacement placement) {
            dispatch(this, callContext, decodeString("").intern(), placement);
            if (this.listener != null) {
                this.listener.onVideoComplete(placement);
            }
        }

		@Override
		public final Object getListener() {
            return this.listener;
		}

        // The first char is the per-string key; it is not part of the result.
        private static String decodeString(String jibrish) {
            char[] ciphertext = jibrish != null ? jibrish.toCharArray() : null;
            char cipherkey = ciphertext[0];
            char[] result = new char[ciphertext.length - 1];
            for (int i = 1; i < ciphertext.length; i++) {
                result[i - 1] = (char) (ciphertext[i] ^ i * cipherkey ^ key);
            }
            return new String(result);
        }

}

    class AdUnitVideoListener implements ListenerProvider, TJAdUnit.TJAdUnitVideoListener {
private static int charShift = 30;

        private TJAdUnit.TJAdUnitVideoListener listener;
        private CallContext callContext;

        public AdUnitVideoListener(TJAdUnit.TJAdUnitVideoListener listener, CallContext callContext) {
            this.listener = listener;
            this.callContext = callContext;
        }

        @Override
        public void onVideoStart() {
            dispatch(this, callContext, decodeString("", 34, false, 129, 20).intern());
            if (this.listener != null) {
                this.listener.onVideoStart();
            }
        }

        @Override
        public void onVideoCompleted() {
            dispatch(this, callContext, decodeString("", 38, true, 129, 3).intern());
            if (this.listener != null) {
                this.listener.onVideoCompleted();
            }
        }

        @Override
        public void onVideoError(String s) {
            dispatch(this, callContext, decodeString("", 34, true, 129, 1).intern(), s);
            if (this.listener != null) {
                this.listener.onVideoError(s);
            }
        }

		@Override
		public final Object getListener() {
            return this.listener;
		}

        // Shifts each char, rotates the result left by the given count and optionally reverses it.
        private static String decodeString(String jibrish, int length, boolean reverse, int add, int rotate) {
            char[] ciphertext = jibrish != null ? jibrish.toCharArray() : null;
            char[] result = new char[length];
            for (int i = 0; i < length; i++) {
                result[i] = (char) (ciphertext[i] + add);
                result[i] -= charShift;
            }
            if (rotate > 0) {
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                int rest = length - rotate;
                System.arraycopy(copy, 0, result, rest, rotate);
                System.arraycopy(copy, rotate, result, 0, rest);
            }
            if (reverse) {
                char[] reversed = new char[length];
                for (int i = 0; i < length; i++) {
                    reversed[i] = result[length - i - 1];
                }
                result = reversed;
            }
            return new String(result);
        }

}

    class AdUnitWebViewListener implements ListenerProvider, TJAdUnit.TJAdUnitWebViewListener {
private static char[] table = {};
private static long key = 7793453482152169156L;

        private TJAdUnit.TJAdUnitWebViewListener listener;
        private CallContext callContext;

        public AdUnitWebViewListener(TJAdUnit.TJAdUnitWebViewListener listener, CallContext callContext) {
            this.listener = listener;
            this.callContext = callContext;
        }

        @Override
        public void onContentReady() {
            dispatch(this, callContext, decodeString('\0', 0, 38).intern());
            if (this.listener != null) {
                this.listener.onContentReady();
            }
        }

        @Override
        public void onClosed() {
            dispatch(this, callContext, decodeString('\0', 38, 32).intern());
            if (this.listener != null) {
                this.listener.onClosed();
            }
        }

		@Override
		public final Object getListener() {
            return this.listener;
		}

        // Each char is XORed with its position times the key and with the mask.
        private static String decodeString(char mask, int offset, int length) {
            char[] text = new char[length];
            for (int i = 0; i < length; i++) {
                text[i] = (char) (table[offset + i] ^ i * key ^ mask);
            }
            return new String(text);
        }
    }

    class VideoListener2 implements ListenerProvider, TJVideoListener {
private static char charMask;
private static long key = 2643237115081422354L;
private static int intMask;

        private TJVideoListener listener;
        private CallContext callContext;

        public VideoListener2(TJVideoListener listener, CallContext callContext) {
            this.listener = listener;
            this.callContext = callContext;
        }

        @Override
        public void onVideoStart() {
            dispatch(this, callContext, decodeString("", '\u478c', "", "", 0).intern());
            if (this.listener != null) {
                this.listener.onVideoStart();
            }
        }

        @Override
        public void onVideoError(int i) {
            dispatch(this, callContext, decodeString("", '\uc380', "", "", 0).intern(), i);
            if (this.listener != null) {
                this.listener.onVideoError(i);
            }
        }

        @Override
        public void onVideoComplete() {
            dispatch(this, callContext, decodeString("", '\u7f30', "", "", -653190437).intern());
            if (this.listener != null) {
                this.listener.onVideoComplete();
            }
        }

		@Override
		public final Object getListener() {
            return this.listener;
		}

        // Stream decoding: a four-char state, seeded from the mask and adjusted key, is advanced for every output char.
        private static String decodeString(String data, char seed, String keyText, String stateText, int adjust) {
            char[] state = stateText != null ? stateText.toCharArray() : null;
            char[] keyChars = keyText != null ? keyText.toCharArray() : null;
            char[] input = data != null ? data.toCharArray() : null;
            char[] workState = state.clone();
            char[] workKey = keyChars.clone();
            workState[0] = (char) (seed ^ workState[0]);
            workKey[2] += (char) adjust;
            int length = input.length;
            char[] result = new char[length];
            for (int i = 0; i < length; i++) {
                CipherState.advance(workState, workKey, i);
                result[i] = (char) (input[i] ^ workState[(i + 3) % 4] ^ key ^ intMask ^ charMask);
            }
            return new String(result);
        }
    }

    class PlacementListener implements ListenerProvider, TJPlacementListener {
private static char[] table = {};

        private TJPlacementListener baseListener;
        private CallContext callContext;

        PlacementListener(TJPlacementListener baseListener, CallContext callContext) {
            this.baseListener = baseListener;
            this.callContext = callContext;
        }

        @Override
        public void onRequestSuccess(TJPlacement tjPlacement) {
            dispatch(this, callContext, decodeString(false, new int[]{}, "").intern(), tjPlacement);
            if (this.baseListener != null) {
                this.baseListener.onRequestSuccess(tjPlacement);
            }
        }

        @Override
        public void onRequestFailure(TJPlacement tjPlacement, TJError tjError) {
            dispatch(this, callContext, decodeString(false, new int[]{}, "").intern(), tjPlacement, tjError);
            if (this.baseListener != null) {
                this.baseListener.onRequestFailure(tjPlacement, tjError);
            }
        }

        @Override
        public void onContentReady(TJPlacement tjPlacement) {
            dispatch(this, callContext, decodeString(true, new int[]{}, "").intern(), tjPlacement);
            if (this.baseListener != null) {
                this.baseListener.onContentReady(tjPlacement);
            }
        }

        @Override
        public void onContentShow(TJPlacement tjPlacement) {
            dispatch(this, callContext, decodeString(true, new int[]{}, "").intern(), tjPlacement);
            if (this.baseListener != null) {
                this.baseListener.onContentShow(tjPlacement);
            }
        }

        @Override
        public void onContentDismiss(TJPlacement tjPlacement) {
            dispatch(this, callContext, decodeString(false, new int[]{}, "").intern(), tjPlacement);
            if (this.baseListener != null) {
                this.baseListener.onContentDismiss(tjPlacement);
            }
        }

        @Override
        public void onPurchaseRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest, String s) {
            dispatch(this, callContext, decodeString(true, new int[]{}, "").intern(), tjPlacement, tjActionRequest, s);
            if (this.baseListener != null) {
                this.baseListener.onPurchaseRequest(tjPlacement, tjActionRequest, s);
            }
        }

        @Override
        public void onRewardRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest, String s, int i) {
            dispatch(this, callContext, decodeString(true, new int[]{}, "").intern(), tjPlacement, tjActionRequest, s, i);
            if (this.baseListener != null) {
                this.baseListener.onRewardRequest(tjPlacement, tjActionRequest, s, i);
            }
        }

		@Override
		public final Object getListener() {
            return this.baseListener;
		}

		// ret holds offset, length, value to subtract and rotation; the bytes of in flag which chars get an extra bit.
		static private String decodeString(boolean active, int [] ret, String in) {
			byte [] _in = null;
			if (in != null) {
				try {
					_in = in.getBytes("");
				} catch (UnsupportedEncodingException e) {
					throw sneakyThrow(e);
				}
			}
			final int offset = ret [0];
			final int length = ret [1];
			final int multiplier = ret [2];
			final int extra = ret [3];
			char [] out = new char [length];
			System.arraycopy (table, offset, out, 0, length);

			if (_in != null) {
				char [] decoded = new char [length];
				char bb = 0;
				for (int i = 0; i < length; i++) {
					if (_in [i] == 1) {
						decoded [i] = (char)((out [i] << 1) + 1 - bb);
					}
					else {
						decoded [i] = (char)((out [i] << 1) - bb);
					}
					bb = decoded [i];
				}
				out = decoded;
			}
			if (extra > 0) {
				char [] _out = new char [length];
				System.arraycopy (out, 0, _out, 0, length);
				int rest = length - extra;
				System.arraycopy (_out, 0, out, rest, extra);
				System.arraycopy (_out, extra, out, 0, rest);
			}
			if (active) {
				char [] __out = new char [length];
				for (int i = 0; i < length; i++) {
					__out [i] = out [length-i-1];
				}
				out = __out;
			}
			if (multiplier > 0) for (int i = 0; i < length; i++) out [i] -= ret [2];
			return new String(out);
		}
    }
private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
    throw (T)t;
}
    private static char[] stringTable;
}
