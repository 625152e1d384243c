/*
 * Adapts the AerServ SDK classes to the ScriptBridge base. lookupClass turns a class name into an
 * SDK or forwarder Class, and createHandlers returns a map from method names to MethodHandlers
 * that call small static accessors on SDK objects. The inner forwarder classes wrap SDK listeners
 * so a callback goes to the bridge's dispatch and then to the wrapped listener. Names are decoded
 * from slices of a shared char table that the static initializer fills once. Two static counters,
 * sequence and cursor, stay within 0 to 127; most methods rewrite them, and some branches follow
 * their parity.
 */
package com.dralatec.traceback.ads;

import com.aerserv.sdk.AerServBanner;
import com.aerserv.sdk.AerServConfig;
import com.aerserv.sdk.AerServEvent;
import com.aerserv.sdk.AerServEventListener;
import com.aerserv.sdk.AerServInterstitial;
import com.aerserv.sdk.AerServSettings;
import com.aerserv.sdk.AerServTransactionInformation;
import com.aerserv.sdk.AerServVirtualCurrency;
import com.aerserv.sdk.controller.AdManager;
import com.aerserv.sdk.controller.listener.AerServEventListenerLocator;
import com.aerserv.sdk.controller.listener.ExecutePlacementListener;
import com.aerserv.sdk.controller.listener.PlayPauseListener;
import com.aerserv.sdk.controller.listener.ProviderListener;
import com.aerserv.sdk.model.Placement;
import com.aerserv.sdk.model.ad.AdType;
import com.aerserv.sdk.model.ad.ProviderAd;
import com.aerserv.sdk.model.ad.VASTProviderAd;
import com.aerserv.sdk.model.vast.Ad;
import com.aerserv.sdk.model.vast.CompanionAd;
import com.aerserv.sdk.model.vast.InLine;
import com.aerserv.sdk.model.vast.MediaFile;
import com.aerserv.sdk.model.vast.VAST;
import com.aerserv.sdk.model.vast.Vpaid;
import com.aerserv.sdk.model.vast.Wrapper;
import com.aerserv.sdk.utils.UrlBuilder;
import com.aerserv.sdk.view.ASInterstitialActivity;
import com.aerserv.sdk.view.ASWebviewInterstitialActivity;
import com.aerserv.sdk.view.component.ASMraidWebView;
import com.aerserv.sdk.view.vastplayer.CompanionAdListener;
import com.aerserv.sdk.view.vastplayer.VastPlayerListener;
import com.aerserv.sdk.view.vastplayer.VpaidPlayerListener;
import com.dralatec.traceback.IAgent;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * Instances differ only by the source and agent kept by ScriptBridge. The char table, the key and
 * both counters below are static, shared by every instance and thread.
 */
public final class AerServBridge extends ScriptBridge {
    /**
     * Holds the 1562 chars set by the static initializer; decodeString(char, int, int) reads
     * slices of it by offset and size. The highest slice used, offset 1543 with size 19 in
     * toAdType, ends exactly at 1562.
     */
    private static char[] table;
    /**
     * Mixed into every decoded char together with the seed and the char's position in its slice.
     */
    private static long key;
    /**
     * Starts at 1. Like cursor, it is only ever set to another counter plus a constant, modulo
     * 128, so both stay in 0 to 127. Because 128 is even, the parity of the unreduced sum equals
     * the parity of the stored result.
     */
    private static int sequence = 1;
    /**
     * Starts at 0; most static methods read and write it alongside sequence.
     */
    private static int cursor;

    static {
        try {
            char[] chars = new char[1562];
            // ByteBuffer is big-endian by default, so asCharBuffer joins each two bytes into one
            // char. 1562 chars therefore need at least 3124 bytes; with fewer, get throws
            // BufferUnderflowException.
            ByteBuffer.wrap("".getBytes(""))
                .asCharBuffer()
                .get(chars, 0, 1562);
            table = chars;
            key = 5856504534465778441L;
        } catch (Throwable t) {
            // Any failure in this block is rethrown unwrapped. Thrown from a static initializer,
            // it surfaces as ExceptionInInitializerError, and every later use of the class fails
            // with NoClassDefFoundError.
            throw sneakyThrow(t);
        }

    }

    /**
     * Hands source and agent to ScriptBridge unchanged; nothing from the SDK is read until
     * computeSource or a handler runs.
     */
    public AerServBridge(final String source, final IAgent agent) {
        super(source, agent);
    }

    @Override
    public final String computeSource() {
        // sequence becomes (cursor + 39) % 128, e.g. cursor 100 gives 11. The parity of the sum
        // picks which branch checks the cache.
        int i = cursor + 39;
        sequence = i % 128;
        if (i % 2 == 0) {
            boolean known = hasSource();
            int length = ((Object[]) null).length;
            if (known) {
                return getSource();
            }
        } else if (hasSource()) {
            return getSource();
        }
        // The parity of sequence + 1 picks the decoded name: offset 0 with size 6 when even,
        // offset 1 with size 57 when odd. For example, sequence 4 gives 5, which is odd, so the
        // 57-char name is used. cursor keeps the reduced value.
        int j = sequence + 1;
        cursor = j % 128;
        setSource(j % 2 == 0
            ? getAgent().getFirstString(UrlBuilder.class, decodeString('\ue148', 0, 6).intern())
            : getAgent().getFirstString(UrlBuilder.class, decodeString('\ue148', 1, 57).intern()));
        return getSource();
    }

    @Override
    final Class lookupClass(String className) {
        sequence = (cursor + 111) % 128;
        // Starts at 22, which maps to Ad.class; only the case for hash 2115 keeps this value on a
        // match.
        int index = 22;
        // A confirmed match breaks out of this labelled block with its index. A failed equals
        // check or an unlisted hash falls out of the switch to index = -1 instead.
        matched:
        {
            switch (className.hashCode()) {
                case -2145002398:
                    // A candidate name is decoded from the shared table only when its hash
                    // matches; intern returns the canonical copy of the decoded string.
                    if (className.equals(decodeString('\0', 71, 29).intern())) {
                        index = 2;
                        break matched;
                    }
                    break;
                case -2139192457:
                    if (className.equals(decodeString('\0', 514, 19).intern())) {
                        index = 30;
                        break matched;
                    }
                    break;
                case -2101083431:
                    if (className.equals(decodeString('\0', 420, 6).intern())) {
                        index = 23;
                        break matched;
                    }
                    break;
                case -2096352748:
                    if (className.equals(decodeString('\0', 353, 10).intern())) {
                        index = 15;
                        break matched;
                    }
                    break;
                case -1967064123:
                    if (className.equals(decodeString('\0', 163, 29).intern())) {
                        index = 5;
                        break matched;
                    }
                    break;
                case -1712420349:
                    if (className.equals(decodeString('\0', 495, 19).intern())) {
                        index = 29;
                        break matched;
                    }
                    break;
                case -1643303964:
                    if (className.equals(decodeString('\ueff9', 267, 24).intern())) {
                        // A few matches also rewrite one counter before leaving; this does not
                        // change the index chosen.
                        cursor = (sequence + 121) % 128;
                        index = 10;
                        break matched;
                    }
                    break;
                case -1282298320:
                    if (className.equals(decodeString('\0', 150, 13).intern())) {
                        index = 4;
                        break matched;
                    }
                    break;
                case -1240747450:
                    if (className.equals(decodeString('\u5e41', 310, 13).intern())) {
                        index = 12;
                        break matched;
                    }
                    break;
                case -1034806157:
                    if (className.equals(decodeString('\ue6ca', 426, 7).intern())) {
                        index = 24;
                        break matched;
                    }
                    break;
                case -833135126:
                    if (className.equals(decodeString('\0', 258, 9).intern())) {
                        index = 9;
                        break matched;
                    }
                    break;
                case -789838358:
                    if (className.equals(decodeString('\0', 460, 20).intern())) {
                        index = 26;
                        break matched;
                    }
                    break;
                case -672202323:
                    if (className.equals(decodeString('\0', 6, 22).intern())) {
                        index = 0;
                        break matched;
                    }
                    break;
                case -637584857:
                    if (className.equals(decodeString('\ua12b', 243, 15).intern())) {
                        index = 8;
                        break matched;
                    }
                    break;
                case -539360191:
                    if (className.equals(decodeString('\0', 533, 18).intern())) {
                        index = 31;
                        break matched;
                    }
                    break;
                case -498060603:
                    if (className.equals(decodeString('\u1786', 363, 9).intern())) {
                        index = 16;
                        break matched;
                    }
                    break;
                case -453618922:
                    if (className.equals(decodeString('\ucf99', 406, 12).intern())) {
                        index = 21;
                        break matched;
                    }
                    break;
                case -421425361:
                    if (className.equals(decodeString('\u5a92', 632, 20).intern())) {
                        index = 36;
                        break matched;
                    }
                    break;
                case -334374924:
                    if (className.equals(decodeString('\u87e6', 339, 14).intern())) {
                        index = 14;
                        break matched;
                    }
                    break;
                case -150968480:
                    if (className.equals(decodeString('\u1ca6', 486, 9).intern())) {
                        sequence = (cursor + 39) % 128;
                        index = 28;
                        break matched;
                    }
                    break;
                case -95337680:
                    if (className.equals(decodeString('\u6905', 291, 19).intern())) {
                        index = 11;
                        break matched;
                    }
                    break;
                case 2115:
                    if (className.equals(decodeString('\u66f3', 418, 2).intern())) {
                        break matched;
                    }
                    break;
                // The same table slice, offset 386 with size 4, is matched in toAdType, where it
                // yields AdType.VAST instead of VAST.class.
                case 2627148:
                    if (className.equals(decodeString('\u2315', 386, 4).intern())) {
                        index = 18;
                        break matched;
                    }
                    break;
                case 82855970:
                    if (className.equals(decodeString('\0', 390, 5).intern())) {
                        index = 19;
                        break matched;
                    }
                    break;
                case 179997675:
                    if (className.equals(decodeString('\0', 28, 43).intern())) {
                        sequence = (cursor + 73) % 128;
                        index = 1;
                        break matched;
                    }
                    break;
                case 470489714:
                    if (className.equals(decodeString('\uc9f3', 214, 29).intern())) {
                        cursor = (sequence + 41) % 128;
                        index = 7;
                        break matched;
                    }
                    break;
                case 766767204:
                    if (className.equals(decodeString('\u2d4d', 100, 50).intern())) {
                        index = 3;
                        break matched;
                    }
                    break;
                case 876383576:
                    if (className.equals(decodeString('\0', 568, 22).intern())) {
                        sequence = (cursor + 77) % 128;
                        index = 33;
                        break matched;
                    }
                    break;
                case 1014149590:
                    if (className.equals(decodeString('\ued6d', 551, 17).intern())) {
                        index = 32;
                        break matched;
                    }
                    break;
                case 1022340536:
                    if (className.equals(decodeString('\0', 192, 22).intern())) {
                        index = 6;
                        break matched;
                    }
                    break;
                case 1145503791:
                    if (className.equals(decodeString('\0', 395, 11).intern())) {
                        index = 20;
                        break matched;
                    }
                    break;
                case 1282791776:
                    if (className.equals(decodeString('\0', 372, 14).intern())) {
                        index = 17;
                        break matched;
                    }
                    break;
                case 1516787273:
                    // Here the index depends on the parity of sequence + 25: odd gives 2
                    // (ASWebviewInterstitialActivity), even gives 35 (VpaidPlayerForwarder). For
                    // example, sequence 0 gives 25, which is odd, so the index is 2.
                    if (className.equals(decodeString('\0', 611, 21).intern())) {
                        int j = sequence + 25;
                        cursor = j % 128;
                        index = j % 2 != 0 ? 2 : 35;
                        break matched;
                    }
                    break;
                case 1588319052:
                    if (className.equals(decodeString('\0', 433, 27).intern())) {
                        sequence = (cursor + 13) % 128;
                        index = 25;
                        break matched;
                    }
                    break;
                case 1710690600:
                    if (className.equals(decodeString('\0', 652, 19).intern())) {
                        index = 37;
                        break matched;
                    }
                    break;
                case 1838608869:
                    if (className.equals(decodeString('\udf47', 323, 16).intern())) {
                        int j = cursor + 77;
                        sequence = j % 128;
                        index = j % 2 == 0 ? 123 : 13;
                        break matched;
                    }
                    break;
                case 1943559381:
                    if (className.equals(decodeString('\ua75d', 590, 21).intern())) {
                        index = 34;
                        break matched;
                    }
                    break;
                case 1955869213:
                    if (className.equals(decodeString('\uc576', 480, 6).intern())) {
                        index = 27;
                        break matched;
                    }
                    break;
                default:
                    break;
            }
            // Reached only when no case confirmed a match; the second switch turns -1 into null.
            index = -1;
        }
        // Some index pairs share a class (0 and 1, 2 and 3, 4 and 5), so two different names can
        // resolve to the same Class.
        switch (index) {
            case 0:
            case 1:
                return ASInterstitialActivity.class;
            case 2:
            case 3:
                return ASWebviewInterstitialActivity.class;
            case 4:
            case 5:
                return AerServBanner.class;
            case 6:
                return AerServVirtualCurrency.class;
            case 7:
                return AerServTransactionInformation.class;
            case 8:
                return AerServSettings.class;
            case 9:
                return AdManager.class;
            case 10:
                return ExecutePlacementListener.class;
            case 11:
                return AerServInterstitial.class;
            case 12:
                return AerServConfig.class;
            case 13:
                return ProviderListener.class;
            case 14:
                return ASMraidWebView.class;
            case 15:
                return ProviderAd.class;
            case 16:
                return Placement.class;
            case 17:
                return VASTProviderAd.class;
            case 18:
                return VAST.class;
            case 19:
                return Vpaid.class;
            case 20:
                return CompanionAd.class;
            case 21:
                return AerServEvent.class;
            case 22:
                return Ad.class;
            case 23:
                return InLine.class;
            case 24:
                return Wrapper.class;
            case 25:
                return AerServEventListenerLocator.class;
            case 26:
                return AerServEventListener.class;
            case 27:
                return AdType.class;
            case 28:
                return MediaFile.class;
            case 29:
                return CompanionAdListener.class;
            case 30:
                return VpaidPlayerListener.class;
            case 31:
                return VastPlayerListener.class;
            case 32:
                return PlayPauseListener.class;
            // Indices 33 to 37 resolve to this bridge's own inner forwarder classes rather than to
            // SDK types.
            case 33:
                return AerServEventForwarder.class;
            case 34: {
                int j = cursor + 45;
                sequence = j % 128;
                if (j % 2 == 0) {
                    int length = ((Object[]) null).length;
                }
                return CompanionAdForwarder.class;
            }
            case 35:
                return VpaidPlayerForwarder.class;
            case 36:
                return VastPlayerForwarder.class;
            case 37:
                return PlayPauseForwarder.class;
            // An unknown name gives null rather than an exception, so a caller must check the
            // result before using it.
            default:
                return null;
        }
    }

    @Override
    final Map<String, MethodHandler> createHandlers() {
        Map<String, MethodHandler> map = new HashMap<>();
        // Captured by the forwarder-creating handlers so each new forwarder is bound to this
        // bridge, whose dispatch it calls.
        final AerServBridge adapter = this;
        map.put(decodeString('\0', 671, 24).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext callContext) {
                // Expects the AerServVirtualCurrency as the only argument; the primitive boolean
                // result is autoboxed to Boolean for the Object return.
                return AerServBridge.isCurrencyEnabled((AerServVirtualCurrency) args.get(0));
            }
        });
        // Same pattern for the currency name. The next three handlers read the amount, buyer name
        // and buyer price from the same kind of AerServVirtualCurrency argument.
        map.put(decodeString('\uc80c', 695, 22).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext callContext) {
                return AerServBridge.getCurrencyName((AerServVirtualCurrency) args.get(0));
            }
        });
        map.put(decodeString('\uedda', 717, 24).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext callContext) {
                return AerServBridge.getCurrencyAmount((AerServVirtualCurrency) args.get(0));
            }
        });
        map.put(decodeString('\0', 741, 27).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext callContext) {
                return AerServBridge.getCurrencyBuyerName((AerServVirtualCurrency) args.get(0));
            }
        });
        map.put(decodeString('\0', 768, 28).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext callContext) {
                return AerServBridge.getCurrencyBuyerPrice((AerServVirtualCurrency) args.get(0));
            }
        });
        map.put(decodeString('\u218d', 796, 15).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext callContext) {
                return AerServBridge.getAdSourceName((AerServTransactionInformation) args.get(0));
            }
        });
        // Needs no arguments: the site id is read from AerServSettings statically, so args is
        // ignored.
        map.put(decodeString('\0', 811, 9).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext callContext) {
                return AerServBridge.getSiteId();
            }
        });
        // Takes an AerServConfig, not a placement, and returns its plc string.
        map.put(decodeString('\u3eb4', 820, 16).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext callContext) {
                return AerServBridge.getPlc((AerServConfig) args.get(0));
            }
        });
        // Together with the getAds, InLine and Wrapper handlers below, this walks the VAST model.
        // A VASTProviderAd gives its VAST, a VAST gives its set of ads, and InLine or Wrapper ads
        // give their impression URIs.
        map.put(decodeString('\u3935', 836, 7).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> objects, CallContext callContext) {
                return AerServBridge.getVast((VASTProviderAd) objects.get(0));
            }
        });
        // Takes a Placement and returns its tracking-event map as a raw Map.
        map.put(decodeString('\0', 843, 17).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> objects, CallContext callContext) {
                return AerServBridge.getTrackingEvents((Placement) objects.get(0));
            }
        });
        map.put(decodeString('\uca7d', 860, 10).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> objects, CallContext callContext) {
                return AerServBridge.getAds((VAST) objects.get(0));
            }
        });
        map.put(decodeString('\u7a67', 870, 23).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> objects, CallContext callContext) {
                return AerServBridge.getInLineImpressionUris((InLine) objects.get(0));
            }
        });
        map.put(decodeString('\0', 893, 24).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> objects, CallContext callContext) {
                return AerServBridge.getWrapperImpressionUris((Wrapper) objects.get(0));
            }
        });
        // The only two-argument handler here: it takes a name and an AerServEventForwarder and
        // registers the forwarder with AerServEventListenerLocator. It returns null because there
        // is no result.
        map.put(decodeString('\u0731', 917, 28).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> objects, CallContext callContext) {
                AerServBridge.registerEventListener((String) objects.get(0),
                    (AerServEventForwarder) objects.get(1));
                return null;
            }
        });
        // This handler and the next four each wrap an SDK listener in a new forwarder that carries
        // the CallContext of this call, so that forwarder's later callbacks reach dispatch with
        // the same context.
        map.put(decodeString('\u5cd6', 945, 28).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> objects, CallContext callContext) {
                return AerServBridge.createEventForwarder(adapter,
                    (AerServEventListener) objects.get(0),
                    callContext);
            }
        });
        map.put(decodeString('\ua390', 973, 26).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> objects, CallContext callContext) {
                return AerServBridge.createVastPlayerForwarder(adapter,
                    (VastPlayerListener) objects.get(0),
                    callContext);
            }
        });
        map.put(decodeString('\0', 999, 27).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> objects, CallContext callContext) {
                return AerServBridge.createVpaidPlayerForwarder(adapter,
                    (VpaidPlayerListener) objects.get(0),
                    callContext);
            }
        });
        map.put(decodeString('\u9ce1', 1026, 27).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> objects, CallContext callContext) {
                return AerServBridge.createCompanionAdForwarder(adapter,
                    (CompanionAdListener) objects.get(0),
                    callContext);
            }
        });
        map.put(decodeString('\0', 1053, 25).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> objects, CallContext callContext) {
                return AerServBridge.createPlayPauseForwarder(adapter,
                    (PlayPauseListener) objects.get(0),
                    callContext);
            }
        });
        // This handler and the next turn a name into an SDK enum constant, or into null for an
        // unknown name.
        map.put(decodeString('\u604d', 1078, 19).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> objects, CallContext callContext) {
                return AerServBridge.toAerServEvent((String) objects.get(0));
            }
        });
        map.put(decodeString('\0', 1097, 20).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> objects, CallContext callContext) {
                return AerServBridge.toAdType((String) objects.get(0));
            }
        });
        // Reads a Placement's ad markup string.
        map.put(decodeString('\0', 1117, 11).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> objects, CallContext callContext) {
                return AerServBridge.getAdMarkup((Placement) objects.get(0));
            }
        });
        // Returns the ProviderAd's AdType constant itself, the reverse direction of the toAdType
        // handler.
        map.put(decodeString('\0', 1128, 9).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> objects, CallContext callContext) {
                return AerServBridge.getAdType((ProviderAd) objects.get(0));
            }
        });
        int i = sequence + 25;
        cursor = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return map;
    }

    /**
     * Reads one value from the given SDK object; a null argument throws NullPointerException at
     * that call. Most accessors below follow the same shape, with the counters updated around the
     * read.
     */
    private static boolean isCurrencyEnabled(AerServVirtualCurrency currency) {
        // With cursor 10, sequence becomes 75 and then cursor becomes (75 + 19) % 128 = 94.
        sequence = (cursor + 65) % 128;
        boolean enabled = currency.isEnabled();
        cursor = (sequence + 19) % 128;
        return enabled;
    }

    private static String getCurrencyName(AerServVirtualCurrency currency) {
        int i = cursor + 19;
        sequence = i % 128;
        String name = currency.getName();
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        int j = sequence + 59;
        cursor = j % 128;
        if (j % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return name;
    }

    private static BigDecimal getCurrencyAmount(AerServVirtualCurrency currency) {
        sequence = (cursor + 101) % 128;
        BigDecimal amount = currency.getAmount();
        int j = sequence + 27;
        cursor = j % 128;
        if (j % 2 != 0) {
            int zero = 82 / 0;
        }
        return amount;
    }

    private static String getCurrencyBuyerName(AerServVirtualCurrency currency) {
        int i = cursor + 105;
        sequence = i % 128;
        String buyerName = currency.getBuyerName();
        if (i % 2 == 0) {
            ((AerServBridge) null).superHashCode();
        }
        int j = cursor + 27;
        sequence = j % 128;
        if (j % 2 == 0) {
            int zero = 57 / 0;
        }
        return buyerName;
    }

    private static BigDecimal getCurrencyBuyerPrice(AerServVirtualCurrency currency) {
        int i = cursor + 43;
        sequence = i % 128;
        BigDecimal buyerPrice = currency.getBuyerPrice();
        if (i % 2 == 0) {
            int zero = 86 / 0;
        }
        int j = cursor + 69;
        sequence = j % 128;
        if (j % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return buyerPrice;
    }

    private static String getAdSourceName(AerServTransactionInformation information) {
        // Here cursor is derived from sequence first, then sequence from the new cursor. For
        // example, sequence 30 gives cursor 1 and then sequence 92.
        cursor = (sequence + 99) % 128;
        String adSourceName = information.getAdSourceName();
        sequence = (cursor + 91) % 128;
        return adSourceName;
    }

    private static String getSiteId() {
        // Reads the site id statically from AerServSettings rather than from any ad object.
        cursor = (sequence + 93) % 128;
        String siteId = AerServSettings.getSiteId();
        sequence = (cursor + 91) % 128;
        return siteId;
    }

    private static String getPlc(AerServConfig config) {
        int i = cursor + 73;
        sequence = i % 128;
        String plc = config.getPlc();
        if (i % 2 == 0) {
            int zero = 14 / 0;
        }
        return plc;
    }

    private static VAST getVast(VASTProviderAd ad) {
        // For example, cursor 0 gives sequence 81 and then cursor 92.
        sequence = (cursor + 81) % 128;
        VAST vast = ad.getVast();
        cursor = (sequence + 11) % 128;
        return vast;
    }

    /**
     * Returns a raw Map, so its key and value types are unchecked for callers.
     */
    private static Map getTrackingEvents(Placement placement) {
        int i = sequence + 19;
        cursor = i % 128;
        Map trackingEvents = placement.getTrackingEvents();
        if (i % 2 != 0) {
            int zero = 99 / 0;
        }
        int j = sequence + 81;
        cursor = j % 128;
        if (j % 2 != 0) {
            ((AerServBridge) null).superHashCode();
        }
        return trackingEvents;
    }

    private static TreeSet getAds(VAST vast) {
        TreeSet ads = vast.getAds();
        new ArrayList<>(ads);
        TreeSet currentAds = vast.getAds();
        int i = cursor + 123;
        sequence = i % 128;
        if (i % 2 == 0) {
            ((AerServBridge) null).superHashCode();
        }
        return currentAds;
    }

    /**
     * InLine and Wrapper are separate VAST ad types with no shared call used here, so each has its
     * own accessor and handler.
     */
    private static List getInLineImpressionUris(InLine line) {
        int i = sequence + 109;
        cursor = i % 128;
        List impressionUris = line.getImpressionUris();
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int j = sequence + 3;
        cursor = j % 128;
        if (j % 2 != 0) {
            int zero = 74 / 0;
        }
        return impressionUris;
    }

    private static List getWrapperImpressionUris(Wrapper wrapper) {
        int i = cursor + 5;
        sequence = i % 128;
        List impressionUris = wrapper.getImpressionUris();
        if (i % 2 == 0) {
            int zero = 94 / 0;
        }
        cursor = (sequence + 51) % 128;
        return impressionUris;
    }

    /**
     * The name decides under which key the locator stores the forwarder; AerServEventForwarder
     * shows what the forwarder does with callbacks.
     */
    private static void registerEventListener(String name, AerServEventForwarder forwarder) {
        int i = cursor + 125;
        sequence = i % 128;
        AerServEventListenerLocator.register(name, forwarder);
        if (i % 2 == 0) {
            int zero = 96 / 0;
        }
        sequence = (cursor + 5) % 128;
    }

    private static AerServEventForwarder createEventForwarder(AerServBridge adapter, AerServEventListener listener, CallContext context) {
        // adapter.new binds the new inner instance to the given bridge, which becomes its owner
        // field and receives its dispatch calls.
        AerServEventForwarder forwarder = adapter.new AerServEventForwarder(listener, context);
        int i = cursor + 53;
        sequence = i % 128;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return forwarder;
    }

    private static VastPlayerForwarder createVastPlayerForwarder(AerServBridge adapter, VastPlayerListener listener, CallContext context) {
        VastPlayerForwarder forwarder = adapter.new VastPlayerForwarder(listener, context);
        int i = sequence + 95;
        cursor = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return forwarder;
    }

    private static VpaidPlayerForwarder createVpaidPlayerForwarder(AerServBridge adapter, VpaidPlayerListener listener, CallContext context) {
        VpaidPlayerForwarder forwarder = adapter.new VpaidPlayerForwarder(listener, context);
        int i = sequence + 19;
        cursor = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return forwarder;
    }

    private static CompanionAdForwarder createCompanionAdForwarder(AerServBridge adapter, CompanionAdListener listener, CallContext context) {
        CompanionAdForwarder forwarder = adapter.new CompanionAdForwarder(listener, context);
        int i = sequence + 37;
        cursor = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return forwarder;
    }

    private static PlayPauseForwarder createPlayPauseForwarder(AerServBridge adapter, PlayPauseListener listener, CallContext context) {
        // Same as the other forwarder factories: the listener and context are stored and the
        // forwarder is bound to adapter.
        PlayPauseForwarder forwarder = adapter.new PlayPauseForwarder(listener, context);
        // For example, sequence 50 gives cursor (50 + 87) % 128 = 9.
        cursor = (sequence + 87) % 128;
        return forwarder;
    }

    private static Enum toAerServEvent(String name) {
        // Same hash-then-equals lookup as lookupClass, but each case assigns its index directly,
        // and -1 on a failed equals. The start value 12 (AD_FAILED) survives only for a confirmed
        // match in the 1506385881 case.
        int index = 12;
        switch (name.hashCode()) {
            // The names come from consecutive table slices between offsets 1137 and 1504, a
            // separate part of the table from the handler keys.
            case -1470942470:
                index = name.equals(decodeString('\0', 1450, 31).intern()) ? 24 : -1;
                break;
            case -955110644:
                if (name.equals(decodeString('\0', 1481, 23).intern())) {
                    cursor = (sequence + 7) % 128;
                    index = 25;
                } else {
                    index = -1;
                }
                break;
            case -845849998:
                index = name.equals(decodeString('\u5f99', 1422, 28).intern()) ? 23 : -1;
                break;
            case -676018323:
                index = name.equals(decodeString('\0', 1264, 12).intern()) ? 11 : -1;
                break;
            case -415285198:
                if (name.equals(decodeString('\0', 1365, 10).intern())) {
                    cursor = (sequence + 35) % 128;
                    index = 19;
                } else {
                    index = -1;
                }
                break;
            case -393887112:
                index = name.equals(decodeString('\u7fe2', 1403, 19).intern()) ? 22 : -1;
                break;
            case -235886777:
                if (name.equals(decodeString('\ucdc5', 1172, 15).intern())) {
                    cursor = (sequence + 85) % 128;
                    index = 4;
                } else {
                    index = -1;
                }
                break;
            case -135316847:
                index = name.equals(decodeString('\ud72d', 1210, 10).intern()) ? 6 : -1;
                break;
            case -9607259:
                index = name.equals(decodeString('\0', 1229, 13).intern()) ? 8 : -1;
                break;
            case -130832:
                index = name.equals(decodeString('\0', 1342, 11).intern()) ? 17 : -1;
                break;
            case 13499547:
                if (name.equals(decodeString('\0', 1304, 11).intern())) {
                    int j = cursor + 31;
                    sequence = j % 128;
                    index = j % 2 == 0 ? 111 : 15;
                } else {
                    index = -1;
                }
                break;
            case 64297602:
                index = name.equals(decodeString('\u9dec', 1353, 12).intern()) ? 18 : -1;
                break;
            case 159734622:
                // Index 0 is VIDEO_START; the VIDEO_* events take indices 0 to 4.
                index = name.equals(decodeString('\u8581', 1137, 11).intern()) ? 0 : -1;
                break;
            case 274259832:
                index = name.equals(decodeString('\uda90', 1375, 16).intern()) ? 20 : -1;
                break;
            case 419027100:
                if (name.equals(decodeString('\0', 1391, 12).intern())) {
                    int j = sequence + 121;
                    cursor = j % 128;
                    index = j % 2 != 0 ? 73 : 21;
                } else {
                    index = -1;
                }
                break;
            case 433067360:
                if (name.equals(decodeString('\ud0fb', 1293, 11).intern())) {
                    index = 14;
                    cursor = (sequence + 97) % 128;
                } else {
                    index = -1;
                }
                break;
            case 873238260:
                if (name.equals(decodeString('\0', 1315, 27).intern())) {
                    int j = sequence + 47;
                    cursor = j % 128;
                    index = j % 2 != 0 ? 56 : 16;
                } else {
                    index = -1;
                }
                break;
            case 1078581701:
                // INTERNAL_PRECACHE_READY takes index 5; the INTERNAL_* events use indices 5, 23,
                // 24 and 25.
                index = name.equals(decodeString('\0', 1187, 23).intern()) ? 5 : -1;
                break;
            case 1400436715:
                index = name.equals(decodeString('\0', 1242, 10).intern()) ? 9 : -1;
                break;
            case 1506385881:
                if (!name.equals(decodeString('\0', 1276, 9).intern())) {
                    index = -1;
                }
                break;
            case 1688656241:
                index = name.equals(decodeString('\u3e29', 1285, 8).intern()) ? 13 : -1;
                break;
            case 1690844065:
                index = name.equals(decodeString('\0', 1220, 9).intern()) ? 7 : -1;
                break;
            case 1934044327:
                // Three consecutive 8-char slices, at offsets 1148, 1156 and 1164, map in order to
                // VIDEO_25, VIDEO_50 and VIDEO_75.
                index = name.equals(decodeString('\uc4c0', 1148, 8).intern()) ? 1 : -1;
                break;
            case 1934044415:
                index = name.equals(decodeString('\0', 1156, 8).intern()) ? 2 : -1;
                break;
            case 1934044482:
                index = name.equals(decodeString('\u1887', 1164, 8).intern()) ? 3 : -1;
                break;
            case 2056550671:
                index = name.equals(decodeString('\0', 1252, 12).intern()) ? 10 : -1;
                break;
            default:
                index = -1;
                break;
        }
        // Indices 0 to 25 each name one AerServEvent constant; -1 and any other value give null.
        switch (index) {
            case 0:
                return AerServEvent.VIDEO_START;
            case 1:
                return AerServEvent.VIDEO_25;
            case 2:
                return AerServEvent.VIDEO_50;
            case 3:
                return AerServEvent.VIDEO_75;
            case 4:
                return AerServEvent.VIDEO_COMPLETED;
            case 5:
                return AerServEvent.INTERNAL_PRECACHE_READY;
            case 6:
                return AerServEvent.AD_ATTEMPT;
            case 7:
                return AerServEvent.AD_LOADED;
            case 8:
                return AerServEvent.AD_IMPRESSION;
            case 9:
                return AerServEvent.AD_CLICKED;
            case 10:
                return AerServEvent.AD_COMPLETED;
            case 11:
                return AerServEvent.AD_DISMISSED;
            case 12:
                return AerServEvent.AD_FAILED;
            case 13:
                return AerServEvent.VC_READY;
            case 14:
                return AerServEvent.VC_REWARDED;
            case 15:
                return AerServEvent.MRAID_READY;
            case 16:
                return AerServEvent.MRAID_CREATE_CALENDAR_EVENT;
            case 17:
                return AerServEvent.MRAID_CLOSE;
            case 18:
                return AerServEvent.MRAID_EXPAND;
            case 19:
                return AerServEvent.MRAID_OPEN;
            case 20:
                return AerServEvent.MRAID_PLAY_VIDEO;
            case 21:
                return AerServEvent.MRAID_RESIZE;
            case 22:
                return AerServEvent.MRAID_STORE_PICTURE;
            case 23:
                return AerServEvent.INTERNAL_AD_FAILED_TO_RENDER;
            case 24:
                return AerServEvent.INTERNAL_END_CARD_VIDEO_CLICKED;
            case 25:
                return AerServEvent.INTERNAL_SHOW_ATTEMPTED;
            default:
                return null;
        }
    }

    private static Enum toAdType(String name) {
        // Same scheme again, with index starting at 5 (VIDEO), which only a confirmed match in the
        // 81665115 case keeps. Its names sit in table slices from 1504 to 1562, plus the slice at
        // 386 it shares with lookupClass.
        int i = cursor + 89;
        sequence = i % 128;
        int index = 5;
        int hashCode = name.hashCode();
        if (i % 2 == 0) {
            ((AerServBridge) null).superHashCode();
        }
        matched:
        {
            switch (hashCode) {
                case 1456182921:
                    if (name.equals(decodeString('\u613e', 1543, 19).intern())) {
                        index = 6;
                        break matched;
                    }
                    break;
                case 81665115:
                    if (name.equals(decodeString('\u1d5b', 1538, 5).intern())) {
                        sequence = (cursor + 119) % 128;
                        break matched;
                    }
                    break;
                case 73618775:
                    if (name.equals(decodeString('\ue934', 1519, 5).intern())) {
                        index = 3;
                        break matched;
                    }
                    break;
                case 2627148:
                    if (name.equals(decodeString('\u2315', 386, 4).intern())) {
                        index = 1;
                        break matched;
                    }
                    break;
                case 2228139:
                    if (name.equals(decodeString('\0', 1504, 4).intern())) {
                        sequence = (cursor + 85) % 128;
                        index = 0;
                        break matched;
                    }
                    break;
                case -786382386:
                    if (name.equals(decodeString('\0', 1508, 11).intern())) {
                        sequence = (cursor + 115) % 128;
                        index = 2;
                        break matched;
                    }
                    break;
                case -1756551599:
                    if (name.equals(decodeString('\u3fb8', 1524, 14).intern())) {
                        index = 4;
                        break matched;
                    }
                    break;
                default:
                    break;
            }
            // Reached only without a confirmed match; the second switch then returns null.
            index = -1;
        }
        switch (index) {
            case 0:
                return AdType.HTML;
            case 1: {
                AdType type = AdType.VAST;
                sequence = (cursor + 37) % 128;
                return type;
            }
            case 2:
                return AdType.THIRD_PARTY;
            case 3:
                return AdType.MRAID;
            case 4:
                return AdType.EXPANDED_MRAID;
            case 5:
                return AdType.VIDEO;
            case 6:
                return AdType.VIDEO_WITH_END_CARD;
            default:
                return null;
        }
    }

    /**
     * For example, cursor 100 gives sequence 9 and then cursor 14.
     */
    private static String getAdMarkup(Placement placement) {
        sequence = (cursor + 37) % 128;
        String adMarkup = placement.getAdMarkup();
        cursor = (sequence + 5) % 128;
        return adMarkup;
    }

    private static Object getAdType(ProviderAd ad) {
        int i = cursor + 69;
        sequence = i % 128;
        AdType adType = ad.getAdType();
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        int j = sequence + 45;
        cursor = j % 128;
        if (j % 2 != 0) {
            ((AerServBridge) null).superHashCode();
        }
        return adType;
    }

    /**
     * Wraps a CompanionAdListener for the owning bridge. Its callbacks report to dispatch under a
     * name decoded from this class's own table, then call the wrapped listener when one was given,
     * so a null listener only skips the second step.
     */
    class CompanionAdForwarder implements CompanionAdListener, ListenerProvider {
        /**
         * Mixed into decoded chars together with the char's position; position 0 leaves it out,
         * since 0 * salt is 0.
         */
        private static long salt = -8635129740470067233L;
        /**
         * tick and tock are this class's own counters, shared by all its instances and independent
         * of the bridge's counters.
         */
        private static int tick = 1;
        private static int tock;
        private static char[] table = {};
        /**
         * Set to the enclosing bridge when the forwarder is created; dispatch calls go to it.
         */
        private AerServBridge owner = AerServBridge.this;
        /**
         * May be null, in which case a callback only dispatches.
         */
        private CompanionAdListener listener;
        /**
         * The CallContext from the handler that created this forwarder; it is passed with every
         * dispatch.
         */
        private CallContext context;

        CompanionAdForwarder(CompanionAdListener listener, CallContext context) {
            this.listener = listener;
            this.context = context;
        }

        @Override
        public void onComplete() {
            tock = (tick + 97) % 128;
            // dispatch runs before the wrapped listener, so the bridge sees the event even if that
            // listener then throws.
            owner.dispatch(this, context, decodeString('\0', 0, 30).intern());
            // Copied to a local once so the null check and the call see the same reference.
            CompanionAdListener companionAdListener = listener;
            if (companionAdListener != null) {
                tick = (tock + 61) % 128;
                companionAdListener.onComplete();
            }
        }

        @Override
        public void onTouched() {
            tick = (tock + 107) % 128;
            // This name's slice starts at 30, right after onComplete's 30-char slice at 0, so the
            // two names never overlap in the table.
            owner.dispatch(this, context, decodeString('\0', 30, 29).intern());
            CompanionAdListener companionAdListener = listener;
            if (companionAdListener != null) {
                companionAdListener.onTouched();
            }
            int j = tock + 21;
            tick = j % 128;
            if (j % 2 == 0) {
                ((CompanionAdForwarder) null).superHashCode();
            }
        }

        @Override
        public final Object getListener() {
            int i = tock + 69;
            tick = i % 128;
            CompanionAdListener companionAdListener = listener;
            if (i % 2 == 0) {
                ((CompanionAdForwarder) null).superHashCode();
            }
            int j = tick + 45;
            tock = j % 128;
            if (j % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return companionAdListener;
        }

        /**
         * Produces len chars from table[offset] onward, each XORed with the seed and with i * salt
         * cut to its low 16 bits; at i = 0 the result is table[offset] ^ seed. offset + len must
         * not exceed the table length.
         */
        private static String decodeString(char seed, int offset, int len) {
            char[] chars = new char[len];
            int i = 0;
            while (i < len) {
                chars[i] = (char) (seed ^ table[(i + offset)]
                    ^ i * salt);
                i++;
                // tick is rewritten on each pass from tock; the decoded chars depend on neither
                // counter.
                tick = (tock + 85) % 128;
            }

            String s = new String(chars);
            tock = (tick + 81) % 128;
            return s;
        }

        /**
         * Object's hashCode for this forwarder, skipping any override.
         */
        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Same dispatch-then-forward pattern for the onPause and onPlay callbacks of a
     * PlayPauseListener. The names come from a decoder that takes its seed from the encoded string
     * itself.
     */
    class PlayPauseForwarder implements PlayPauseListener, ListenerProvider {
        /**
         * XORed into every decoded char after the position-times-seed term.
         */
        private static long salt = -8926120342967913385L;
        private static int tock;
        private static int tick = 1;
        private CallContext context;
        private AerServBridge owner = AerServBridge.this;
        private PlayPauseListener listener;

        PlayPauseForwarder(PlayPauseListener listener, CallContext context) {
            this.listener = listener;
            this.context = context;
        }

        @Override
        public void onPause() {
            // dispatch comes first, then the wrapped listener, as in the other forwarders.
            owner.dispatch(this, context, decodeString("").intern());
            PlayPauseListener playPauseListener = listener;
            if (playPauseListener != null) {
                // This counter update happens only when a listener is present.
                int i = tick + 89;
                tock = i % 128;
                playPauseListener.onPause();
                if (i % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
                tick = (tock + 89) % 128;
            }
            int j = tock + 19;
            tick = j % 128;
            if (j % 2 == 0) {
                int zero = 28 / 0;
            }
        }

        @Override
        public void onPlay() {
            tick = (tock + 93) % 128;
            owner.dispatch(this, context, decodeString("").intern());
            PlayPauseListener playPauseListener = listener;
            if (playPauseListener != null) {
                int j = tock + 39;
                tick = j % 128;
                playPauseListener.onPlay();
                if (j % 2 == 0) {
                    int zero = 85 / 0;
                }
            }
        }

        @Override
        public final Object getListener() {
            // Both writes set tick from the same saved tock, so only the second stays. For
            // example, tock 10 leaves tick (10 + 123) % 128 = 5.
            int start = tock;
            tick = (start + 97) % 128;
            PlayPauseListener playPauseListener = listener;
            tick = (start + 123) % 128;
            return playPauseListener;
        }

        // First char is the seed, the rest is xored with it and the salt.
        private static String decodeString(String s) {
            char[] chars = null;
            if (s != null) {
                tick = (tock + 83) % 128;
                chars = s.toCharArray();
                tick = (tock + 117) % 128;
            }

            // The input needs at least one char, the seed; n input chars give n - 1 output chars.
            char seed = chars[0];
            char[] deZeroed = new char[chars.length - 1];
            int i = 1;
            while (i < chars.length) {
                // The position i starts at 1 and is multiplied by the seed before the XORs, e.g.
                // seed 3 at i = 2 gives 6. The char cast cuts salt to its low 16 bits.
                deZeroed[i - 1] =
                    (char) (chars[i] ^ i * seed
                        ^ salt);
                i++;
            }

            return new String(deZeroed);
        }
    }

    /**
     * Wraps a VpaidPlayerListener: its six callbacks dispatch under a decoded name, passing the
     * callback's own arguments after the name, and then call the wrapped listener if one exists.
     */
    class VpaidPlayerForwarder implements VpaidPlayerListener, ListenerProvider {
        /**
         * counter and tick are this class's own counters, kept in 0 to 127 like the bridge's.
         */
        private static int counter;
        private static int tick = 1;

        /**
         * Passed to CharMixer.mix in the order D, C, B, A.
         */
        private static char keyD = '\ueba0';
        private static char keyC = '\u550e';
        private static char keyB = '\u0c51';
        private static char keyA = '\u6169';
        private AerServBridge owner = AerServBridge.this;
        /**
         * The wrapped listener; when it is null, callbacks only dispatch.
         */
        private VpaidPlayerListener listener;
        private CallContext context;

        VpaidPlayerForwarder(VpaidPlayerListener listener, CallContext context) {
            this.listener = listener;
            this.context = context;
        }

        /**
         * Reports the stop to dispatch and then to the listener; the counters play no part in what
         * is forwarded.
         */
        @Override
        public void onStop() {
            tick = (counter + 35) % 128;
            owner.dispatch(this, context, decodeString("").intern());
            // A missing listener only skips the forward; the dispatch above has already happened.
            if (listener != null) {
                listener.onStop();
            }
            int k = counter + 45;
            tick = k % 128;
            if (k % 2 == 0) {
                ((VpaidPlayerForwarder) null).superHashCode();
            }
        }

        @Override
        public void onComplete() {
            tick = (counter + 5) % 128;
            owner.dispatch(this, context, decodeString("").intern());
            if (listener != null) {
                listener.onComplete();
            }
            tick = (counter + 91) % 128;
        }

        @Override
        public void onFailure() {
            owner.dispatch(this, context, decodeString("").intern());
            VpaidPlayerListener vpaidPlayerListener = listener;
            if (vpaidPlayerListener != null) {
                int i = counter + 67;
                tick = i % 128;
                vpaidPlayerListener.onFailure();
                if (i % 2 == 0) {
                    ((VpaidPlayerForwarder) null).superHashCode();
                }
            }
            int l = counter + 75;
            tick = l % 128;
            if (l % 2 == 0) {
                int length = ((Object[]) null).length;
            }
        }

        @Override
        public void onAerServEvent(AerServEvent aerServEvent) {
            tick = (counter + 27) % 128;
            // The event is handed to dispatch and then to the listener as the same object.
            owner.dispatch(this,
                context,
                decodeString("").intern(),
                aerServEvent
            );
            if (listener != null) {
                listener.onAerServEvent(aerServEvent);
            }
            tick = (counter + 49) % 128;
        }

        @Override
        public void onTime(int i, int i1, Integer integer) {
            counter = (tick + 97) % 128;
            // Both ints and the Integer are passed on as they are. The ints are boxed for
            // dispatch, and the Integer, being a reference, may carry null.
            owner.dispatch(this,
                context,
                decodeString("").intern(),
                i,
                i1,
                integer
            );

            VpaidPlayerListener vpaidPlayerListener = listener;
            if (vpaidPlayerListener != null) {
                int l = counter + 71;
                tick = l % 128;
                vpaidPlayerListener.onTime(
                    i,
                    i1,
                    integer
                );
                if (l % 2 == 0) {
                    ((VpaidPlayerForwarder) null).superHashCode();
                }
            }
        }

        @Override
        public void onPlayPauseListenerCreated(PlayPauseListener playPauseListener) {
            counter = (tick + 119) % 128;
            // The newly created PlayPauseListener goes to dispatch as its argument before the
            // wrapped listener receives it.
            owner.dispatch(this,
                context,
                decodeString("").intern(),
                playPauseListener
            );
            VpaidPlayerListener vpaidPlayerListener = listener;
            if (vpaidPlayerListener != null) {
                counter = (tick + 35) % 128;
                vpaidPlayerListener.onPlayPauseListenerCreated(playPauseListener);
                tick = (counter + 83) % 128;
            }
        }

        @Override
        public final Object getListener() {
            // Saves tick first, so both counter writes use the same start and only (start + 73) %
            // 128 stays. For example, start 60 leaves counter 5.
            int start = tick;
            counter = (start + 45) % 128;
            VpaidPlayerListener vpaidPlayerListener = listener;
            counter = (start + 73) % 128;
            return vpaidPlayerListener;
        }

        // Unmixes char pairs; the first result char holds the length.
        private static String decodeString(String s) {
            char[] chars = null;
            if (s != null) {
                counter = (tick + 91) % 128;
                chars = s.toCharArray();
                tick = (counter + 29) % 128;
            }

            // The input length must be even, since each step reads chars[i] and chars[i + 1]. The
            // count held in deMixed[0] must be at most the length minus one, or the String
            // constructor throws.
            char[] deMixed = new char[chars.length];
            char[] calculated = new char[2];
            int i = 0;
            while (i < chars.length) {
                // counter is rewritten on every pass; the output does not depend on it.
                counter = (tick + 61) % 128;
                calculated[0] = chars[i];
                calculated[1] =
                    chars[i + 1];
                CharMixer.mix(calculated,
                    keyD,
                    keyC,
                    keyB,
                    keyA
                );
                deMixed[i] = calculated[0];
                deMixed[(i +
                    1)] = calculated[1];
                i += 2;
            }

            char length = deMixed[0];
            return new String(deMixed, 1, length);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Wraps a VastPlayerListener. Its callbacks report to dispatch under a name from this class's
     * own decodeString, then call the wrapped listener if one exists. The calls here pass null for
     * s and keyB, so names come from the keyC path while flagB holds.
     */
    class VastPlayerForwarder implements VastPlayerListener, ListenerProvider {
        /**
         * owner, context and listener play the same roles as in CompanionAdForwarder.
         */
        private AerServBridge owner = AerServBridge.this;
        private CallContext context;
        private VastPlayerListener listener;
        /**
         * decodeString tests flagB first, then flagA, and falls back to keyB only when both are
         * false.
         */
        private static boolean flagA = true;
        private static boolean flagB = true;
        private static char[] table = {};
        /**
         * Subtracted from each table value in decodeString, e.g. a table value of 300 becomes char
         * 68.
         */
        private static int offset = 232;
        private static int counter = 1;
        private static int tick;

        VastPlayerForwarder(VastPlayerListener listener, CallContext context) {
            this.listener = listener;
            this.context = context;
        }

        @Override
        public void onPrepared() {
            owner.dispatch(this,
                context,
                decodeString(null,
                    127,
                    null,
                    ""
                ).intern()
            );
            VastPlayerListener vastPlayerListener = listener;
            if (vastPlayerListener != null) {
                counter = (tick + 29) % 128;
                vastPlayerListener.onPrepared();
                counter = (tick + 95) % 128;
            }
        }

        @Override
        public void onSuccess(boolean b) {
            // The boolean is boxed and passed after the name.
            owner.dispatch(this,
                context,
                decodeString(null,
                    127,
                    null,
                    ""
                ).intern(),
                b
            );
            VastPlayerListener vastPlayerListener = listener;
            if (vastPlayerListener != null) {
                int k = counter + 59;
                tick = k % 128;
                vastPlayerListener.onSuccess(b);
                if (k % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
            }
            int k4 = counter + 63;
            tick = k4 % 128;
            if (k4 % 2 != 0) {
                int length = ((Object[]) null).length;
            }
        }

        @Override
        public void onTouch() {
            // The parity of counter + 101 picks keyA for the name: 127 when even, 61 when odd. For
            // example, counter 1 gives 102, so 127 is used. Both branches then forward to the
            // listener alike.
            int i = counter + 101;
            tick = i % 128;
            if (i % 2 == 0) {
                owner.dispatch(this,
                    context,
                    decodeString(null,
                        127,
                        null,
                        ""
                    ).intern()
                );
                if (listener != null) {
                    listener.onTouch();
                }
            } else {
                owner.dispatch(this,
                    context,
                    decodeString(null,
                        61,
                        null,
                        ""
                    ).intern()
                );
                if (listener != null) {
                    listener.onTouch();
                }
            }

            int j = counter + 109;
            tick = j % 128;
            if (j % 2 != 0) {
                ((VastPlayerForwarder) null).superHashCode();
            }
        }

        @Override
        public void onFailure(String s) {
            int l = counter + 89;
            tick = l % 128;
            if (l % 2 != 0) {
                String name = decodeString(null,
                    69,
                    null,
                    ""
                ).intern();
                Object[] args = new Object[1];
                args[1] = s;
                owner.dispatch(this, context, name, args);
                if (listener != null) {
                    listener.onFailure(s);
                }
            } else {
                // When counter + 89 is even, the failure text s goes to dispatch as the only extra
                // argument, under the name decoded with keyA 127.
                owner.dispatch(this,
                    context,
                    decodeString(null,
                        127,
                        null,
                        ""
                    ).intern(),
                    s
                );
                if (listener != null) {
                    listener.onFailure(s);
                }
            }

            tick = (counter + 107) % 128;
        }

        @Override
        public void onTime(int i, int i1) {
            // Both time values go to dispatch boxed, then to the listener as ints.
            counter = (tick + 37) % 128;
            owner.dispatch(this,
                context,
                decodeString(null,
                    127,
                    null,
                    ""
                ).intern(),
                i,
                i1
            );
            VastPlayerListener vastPlayerListener = listener;
            if (vastPlayerListener != null) {
                tick = (counter + 83) % 128;
                vastPlayerListener.onTime(
                    i,
                    i1
                );
            }
        }

        @Override
        public void onPlayPauseListenerCreated(PlayPauseListener playPauseListener) {
            int k = tick + 27;
            counter = k % 128;
            if (k % 2 != 0) {
                // When tick + 27 is odd, the new PlayPauseListener goes to dispatch as its
                // argument, under the name decoded with keyA 127.
                owner.dispatch(this,
                    context,
                    decodeString(null,
                        127,
                        null,
                        ""
                    ).intern(),
                    playPauseListener
                );
                if (listener != null) {
                    listener.onPlayPauseListenerCreated(playPauseListener);
                }
            } else {
                String name = decodeString(null, 92, null, "").intern();
                Object[] args = new Object[0];
                args[1] = playPauseListener;
                owner.dispatch(this, context, name, args);
                if (listener != null) {
                    listener.onPlayPauseListenerCreated(playPauseListener);
                }
            }

            tick = (counter + 89) % 128;
        }

        @Override
        public void onMediaFileFound(MediaFile mediaFile) {
            // The MediaFile is passed to dispatch and then to the listener unchanged.
            tick = (counter + 75) % 128;
            owner.dispatch(this,
                context,
                decodeString(null,
                    127,
                    null,
                    ""
                ).intern(),
                mediaFile
            );
            // Without a listener, only the dispatch happens.
            if (listener == null) {
                return;
            }
            int k = counter + 69;
            tick = k % 128;
            listener.onMediaFileFound(mediaFile);
            if (k % 2 != 0) {
                int length = ((Object[]) null).length;
            }
        }

        @Override
        public final Object getListener() {
            int i = tick + 91;
            int l = i % 128;
            counter = l;
            VastPlayerListener vastPlayerListener = listener;
            if (i % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            l += 53;
            tick = l % 128;
            if (l % 2 != 0) {
                ((VastPlayerForwarder) null).superHashCode();
            }
            return vastPlayerListener;
        }

        // Maps each input code, read back to front, through the table.
        private static String decodeString(String s,
                                           int keyA,
                                           int[] keyB,
                                           String keyC) {
            // keyC is encoded with the charset named in getBytes; an unknown name throws
            // UnsupportedEncodingException, which is rethrown unwrapped through sneakyThrow.
            byte[] bytes = null;
            int k = tick + 17;
            counter = k % 128;
            try {
                if (k % 2 == 0) {
                    int zero = 62 / 0;
                    if (keyC != null) {
                        bytes = keyC.getBytes("");
                    }
                } else if (keyC != null) {
                    bytes = keyC.getBytes("");
                }
            } catch (UnsupportedEncodingException e) {
                throw sneakyThrow(e);
            }

            char[] chars = s != null ? s.toCharArray() : null;
            char[] accum = table;
            int off = offset;
            // With flagB set, the output has one char per byte of keyC, taken last byte first.
            // Java bytes are signed, -128 to 127, and keyA is added before indexing, e.g. keyA 127
            // with byte 5 reads accum[132].
            if (flagB) {
                int limit = bytes.length;
                char[] processed = new char[limit];
                for (int i = 0; i < limit; i++) {
                    processed[i] = (char) (accum[bytes[limit - 1 - i] + keyA] - off);
                }
                return new String(processed);
            }

            if (flagA) {
                int limit = chars.length;
                char[] processed = new char[limit];
                int i = 0;
                while (i < limit) {
                    int l = counter + 53;
                    tick = l % 128;
                    if (l % 2 != 0) {
                        processed[i] = (char) (accum[chars[limit * 0 - i] / keyA] - off);
                        i += 18;
                        continue;
                    }
                    processed[i] = (char) (accum[chars[limit - 1 - i] - keyA] - off);
                    i++;
                }
                return new String(processed);
            }

            // Taken only when both flags are false: int codes come from keyB, last first, with
            // keyA subtracted before indexing.
            int limit = keyB.length;
            char[] processed = new char[limit];
            for (int i = 0; i < limit; i++) {
                tick = (counter + 107) % 128;
                processed[i] = (char) (accum[keyB[limit - 1 - i] - keyA] - off);
            }

            return new String(processed);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Wraps an AerServEventListener: onAerServEvent passes the event and its argument list to
     * dispatch and then to the wrapped listener. registerEventListener hands instances of this
     * class to AerServEventListenerLocator, and lookupClass resolves it at index 33.
     */
    class AerServEventForwarder implements AerServEventListener, ListenerProvider {

        private static int tock;
        private static int tick = 1;
        /**
         * This class's own four keys, passed to CharMixer.mix in the order C, D, B, A.
         */
        private static char keyA = '\u49a3';
        private static char keyD = '\u4780';
        private static char keyC = '\u4e38';
        private static char keyB = '\u872c';
        /**
         * owner, listener and context play the same roles as in the other forwarders.
         */
        private AerServBridge owner = AerServBridge.this;
        private AerServEventListener listener;
        private CallContext context;

        AerServEventForwarder(AerServEventListener listener, CallContext context) {
            this.listener = listener;
            this.context = context;
        }

        @Override
        public void onAerServEvent(AerServEvent aerServEvent, List<Object> args) {
            tick = (tock + 105) % 128;
            // The same args list object goes to dispatch and then to the listener, so any change
            // dispatch makes to it is visible to the listener.
            owner.dispatch(this,
                context,
                decodeString("").intern(),
                aerServEvent,
                args
            );
            AerServEventListener aerServEventListener = listener;
            if (aerServEventListener != null) {
                int j = tock + 5;
                tick = j % 128;
                aerServEventListener.onAerServEvent(aerServEvent, args);
                if (j % 2 == 0) {
                    int length = ((Object[]) null).length;
                }
            }

            int k = tock + 97;
            tick = k % 128;
            if (k % 2 == 0) {
                int zero = 24 / 0;
            }
        }

        @Override
        public final Object getListener() {
            // Implements ListenerProvider; returns the wrapped listener, which may be null.
            int i = tick + 25;
            tock = i % 128;
            AerServEventListener aerServEventListener = listener;
            if (i % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return aerServEventListener;
        }

        // Unmixes char pairs; the first result char holds the length.
        private static String decodeString(String s) {
            char[] chars = null;
            tock = (tick + 11) % 128;
            if (s != null) {
                chars = s.toCharArray();
                tick = (tock + 117) % 128;
            }
            // Same pair layout and length rules as VpaidPlayerForwarder.decodeString, but with
            // this class's keys.
            char[] deMixed = new char[(chars).length];

            char[] calculated = new char[2];
            for (int i = 0; i < ((chars).length);
                 i += 2) {
                calculated[0] = ((chars)[i]);
                calculated[1] = ((chars)[i + 1]);
                CharMixer.mix(calculated,
                    keyC,
                    keyD,
                    keyB,
                    keyA);
                (deMixed)[i] = calculated[0];
                (deMixed)[(i + 1)] = calculated[1];
            }

            return new String(deMixed,
                1,
                (deMixed)[0]);
        }
    }

    // Decodes a slice of the shared table.
    private static String decodeString(char seed, int offset, int size) {
        // Reads sequence once and sets cursor twice from it, so only (start + 117) % 128 stays.
        // For example, start 20 leaves cursor 9.
        int start = sequence;
        cursor = (start + 33) % 128;

        char[] decoded = new char[size];
        int i = 0;
        cursor = (start + 117) % 128;

        while (i < size) {
            // cursor does not change inside the loop, so j and its parity are the same on every
            // pass, and all chars of one call take the same branch.
            int j = cursor + 71;
            sequence = j % 128;
            if (j % 2 != 0) {
                // Each char is table[offset + i] XORed with i * key and the seed, cut to 16 bits.
                // At i = 0 the key term is 0, so the first char is table[offset] ^ seed.
                decoded[i] = (char) (table[offset + i] ^ i * key ^ seed);
                i++;
                continue;
            }
            decoded[i] = (char) ((table[offset * i] + (i & key)) / seed);
            i += 18;
        }
        return new String(decoded);
    }

    /**
     * The unchecked cast to T lets a checked Throwable leave a method without a throws clause. The
     * RuntimeException return type is never produced; it only lets callers write throw
     * sneakyThrow(t).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable s) throws T {
        throw (T) s;
    }

    /**
     * Returns the inherited hashCode for this instance, bypassing any override in this class.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
