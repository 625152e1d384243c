/*
 * Exposes parts of the Fyber ad SDK to a script bridge. It resolves names to SDK and wrapper
 * classes, and registers handlers that read values from ads and currency responses or turn names
 * into SDK enum constants. It also wraps SDK callbacks so each event is reported to the adapter's
 * dispatch before it reaches the caller's callback. Names in the outer class are built at run time
 * by decryptString from consecutive slices of one shared character table, while each proxy class
 * decodes its own names. lookupClass, createHandlers and computeSource fill ScriptBridge hooks,
 * and many methods also step two shared counters modulo 128 that steer parity branches.
 */
package com.dralatec.traceback.ads;

import android.content.Intent;

import com.fyber.Fyber;
import com.fyber.ads.Ad;
import com.fyber.ads.AdFormat;
import com.fyber.ads.internal.Offer;
import com.fyber.ads.interstitials.InterstitialActivity;
import com.fyber.ads.interstitials.InterstitialAd;
import com.fyber.ads.ofw.OfferWallActivity;
import com.fyber.ads.videos.RewardedVideoActivity;
import com.fyber.ads.videos.mediation.TPNVideoEvent;
import com.fyber.ads.videos.mediation.TPNVideoValidationResult;
import com.fyber.cache.OnVideoCachedListener;
import com.fyber.currency.VirtualCurrencyErrorResponse;
import com.fyber.currency.VirtualCurrencyResponse;
import com.fyber.mediation.MediationUserActivityListener;
import com.fyber.reporters.AdvertiserReporter;
import com.fyber.reporters.InstallReporter;
import com.fyber.reporters.Reporter;
import com.fyber.reporters.RewardedActionReporter;
import com.fyber.requesters.AdRequestCallback;
import com.fyber.requesters.RequestCallback;
import com.fyber.requesters.RequestError;
import com.fyber.requesters.VirtualCurrencyCallback;
import com.dralatec.traceback.IAgent;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no instance fields of its own, so every lookup and handler map depends only on static
 * state; the app id and agent are kept by ScriptBridge.
 */
public final class FyberNetworkAdapter extends ScriptBridge {
    /**
     * Multiplied by a character's position and XORed into the table character in decryptString;
     * only the low 16 bits of the combined value survive the final cast to char.
     */
    private static long   keyMask;
    /**
     * Filled once by the static initializer with exactly 1616 chars. The slices the outer
     * decryptString reads are laid end to end, from offset 0 with length 5 up to offset 1581 with
     * length 35, so the last slice ends exactly at 1616 and a new name would need the table to
     * grow.
     */
    private static char[] keyTable;
    // Counters that drive the branch checks throughout this class
    private static int decodeIndex;
    /**
     * Starts at 1 while decodeIndex starts at 0. Each update adds a small positive constant to one
     * counter and stores the sum modulo 128, usually into the other counter, so both stay between
     * 0 and 127 and the sums never overflow.
     */
    private static int decodeSeed = 1;

    static {
        // Any failure while building the table goes through rethrow unchanged; because it escapes
        // a static initializer, the JVM reports a non-Error throwable as
        // ExceptionInInitializerError, and the class then cannot be initialised.
        try {
            char[] chars = new char[1616];
            // The char view of a ByteBuffer reads the bytes as big-endian 16-bit units, and get
            // copies exactly 1616 of them; a buffer holding fewer than 3232 bytes makes get throw
            // BufferUnderflowException.
            ByteBuffer.wrap(""
                    .getBytes("")).asCharBuffer().get(chars, 0, 1616);
            keyTable = chars;
            keyMask = -7729042869103123951L;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Forwards both arguments unchanged to the ScriptBridge constructor.
     */
    public FyberNetworkAdapter(String appId, IAgent agent) {
        super(appId, agent);
    }

    /**
     * Resolves a name to a class in two steps. The first switch narrows by String.hashCode and
     * confirms with equals against the decoded name, so another string with the same hash cannot
     * match, and records a small index; the second switch turns that index into a class literal.
     * Example: a two-character name whose hash is 2115 and which equals the slice at offset 280
     * gets index 12 and returns Ad.class. Names that match no case keep index -1 and yield null,
     * and a null name throws NullPointerException at hashCode.
     */
    @Override
    final Class lookupClass(String name) {
        int index = -1;

        // Only the case whose hash matches builds a decoded string, so each call decodes at most
        // one candidate, and a hash matching no case skips decoding altogether.
        switch (name.hashCode()) {
            case -2030618966:
                // intern returns the pooled copy of the decoded text, but the comparison is still
                // done by equals, so the match never depends on string identity.
                if (name.equals(decryptString('\u4ad8', 182, 35).intern())) {
                    index = 7;
                }
                break;
            case -2015334886:
                if (name.equals(decryptString('\0', 296, 8).intern())) {
                    index = 14;
                }
                break;
            case -1845392259:
                if (name.equals(decryptString('\0', 408, 23).intern())) {
                    // Matching this name also steps the shared counters, but the index is fixed at
                    // 21 whatever the counter holds.
                    int step = decodeSeed + 79;
                    decodeIndex = step % 128;
                    index = 21;
                }
                break;
            case -1704786309:
                if (name.equals(decryptString('\0', 34, 20).intern())) {
                    index = 2;
                }
                break;
            case -1677289343:
                if (name.equals(decryptString('\0', 249, 23).intern())) {
                    int step = decodeIndex + 51;
                    decodeSeed = step % 128;
                    index = step % 2 == 0 ? 105 : 10;
                }
                break;
            case -1590466717:
                if (name.equals(decryptString('\u6155', 123, 42).intern())) {
                    index = 5;
                }
                break;
            case -1218674746:
                if (name.equals(decryptString('\ud8fc', 5, 29).intern())) {
                    index = 1;
                }
                break;
            case -1069386728:
                if (name.equals(decryptString('\0', 457, 31).intern())) {
                    index = 24;
                }
                break;
            case -590903476:
                if (name.equals(decryptString('\ua8ef', 353, 18).intern())) {
                    index = 18;
                }
                break;
            case -362395391:
                if (name.equals(decryptString('\u6e41', 272, 8).intern())) {
                    index = 11;
                }
                break;
            case -323208911:
                if (name.equals(decryptString('\u6806', 232, 17).intern())) {
                    index = 9;
                }
                break;
            case -201835610:
                if (name.equals(decryptString('\udf15', 488, 17).intern())) {
                    index = 25;
                }
                break;
            case -196693421:
                if (name.equals(decryptString('\0', 524, 25).intern())) {
                    int step = decodeIndex + 107;
                    decodeSeed = step % 128;
                    index = 27;
                }
                break;
            case -181896420:
                if (name.equals(decryptString('\u2133', 102, 21).intern())) {
                    int step = decodeIndex + 35;
                    decodeSeed = step % 128;
                    index = 4;
                }
                break;
            case 2115:
                if (name.equals(decryptString('\0', 280, 2).intern())) {
                    index = 12;
                }
                break;
            case 68348604:
                if (name.equals(decryptString('\0', 0, 5).intern())) {
                    int step = decodeSeed + 117;
                    decodeIndex = step % 128;
                    index = 0;
                }
                break;
            case 76098108:
                if (name.equals(decryptString('\u8c95', 452, 5).intern())) {
                    index = 23;
                }
                break;
            case 320151695:
                if (name.equals(decryptString('\uc6c1', 282, 14).intern())) {
                    int step = decodeIndex + 39;
                    decodeSeed = step % 128;
                    index = step % 2 == 0 ? 66 : 13;
                }
                break;
            case 373332099:
                if (name.equals(decryptString('\ufe85', 505, 19).intern())) {
                    index = 26;
                }
                break;
            case 489039313:
                if (name.equals(decryptString('\0', 304, 13).intern())) {
                    index = 15;
                }
                break;
            case 701989717:
                if (name.equals(decryptString('\0', 165, 17).intern())) {
                    int step = decodeIndex + 123;
                    decodeSeed = step % 128;
                    index = step % 2 == 0 ? 49 : 6;
                }
                break;
            case 737393874:
                if (name.equals(decryptString('\0', 431, 21).intern())) {
                    index = 22;
                }
                break;
            case 744682079:
                if (name.equals(decryptString('\u2ec7', 317, 24).intern())) {
                    int step = decodeSeed + 1;
                    decodeIndex = step % 128;
                    index = step % 2 == 0 ? 16 : 66;
                }
                break;
            case 1059150716:
                if (name.equals(decryptString('\u35b4', 371, 15).intern())) {
                    index = 19;
                }
                break;
            case 1171191775:
                if (name.equals(decryptString('\u4f96', 54, 48).intern())) {
                    index = 3;
                }
                break;
            case 1419784148:
                if (name.equals(decryptString('\uf036', 217, 15).intern())) {
                    index = 8;
                }
                break;
            case 1443529945:
                if (name.equals(decryptString('\0', 341, 12).intern())) {
                    index = 17;
                }
                break;
            case 2088355077:
                if (name.equals(decryptString('\0', 386, 22).intern())) {
                    int step = decodeIndex + 111;
                    decodeSeed = step % 128;
                    index = 20;
                }
                break;
            default:
                break;
        }

        // Several indexes share a class: 2 and 3 give InterstitialActivity, 4 and 5
        // RewardedVideoActivity, 6 and 7 OfferWallActivity, so two different names resolve to each
        // of these activities.
        switch (index) {
            case 0:
                return Fyber.class;
            case 1:
                return MediationUserActivityListener.class;
            case 2:
            case 3:
                return InterstitialActivity.class;
            case 4:
            case 5:
                return RewardedVideoActivity.class;
            case 6:
            case 7:
                return OfferWallActivity.class;
            case 8:
                return RequestCallback.class;
            case 9:
                return AdRequestCallback.class;
            case 10:
                return VirtualCurrencyCallback.class;
            case 11:
                return Reporter.class;
            case 12:
                return Ad.class;
            case 13:
                return InterstitialAd.class;
            case 14:
                return AdFormat.class;
            case 15: {
                Class<TPNVideoEvent> eventClass = TPNVideoEvent.class;
                int step = decodeIndex + 89;
                decodeSeed = step % 128;
                if (step % 2 == 0) {
                    try {
                        int crash = 28 / 0;
                        return eventClass;
                    } catch (Throwable thrown) {
                        throw thrown;
                    }
                }
                return eventClass;
            }
            case 16:
                return TPNVideoValidationResult.class;
            case 17:
                return RequestError.class;
            case 18:
                return AdvertiserReporter.class;
            case 19:
                return InstallReporter.class;
            case 20:
                return RewardedActionReporter.class;
            case 21:
                return VirtualCurrencyResponse.class;
            case 22:
                return OnVideoCachedListener.class;
            case 23:
                return Offer.class;
            // Indexes 24 to 27 return this adapter's own proxy classes, so a script can name the
            // wrapper types as well as the SDK types.
            case 24:
                return UserActivityListenerProxy.class;
            case 25:
                return RequestCallbackProxy.class;
            case 26:
                return AdRequestCallbackProxy.class;
            case 27:
                return VirtualCurrencyCallbackProxy.class;
            default:
                return null;
        }
    }

    /**
     * Builds a new map on every call, keyed by decoded method names. Each handler takes element 0
     * of the argument list, casts it to the expected SDK type and calls the matching static
     * helper. An empty list therefore throws IndexOutOfBoundsException, and a wrong argument type
     * throws ClassCastException. Primitive results such as the boolean from canStart and the
     * double from getDeltaOfCoins are boxed to Object. If two decoded names were equal, the later
     * put would replace the earlier handler.
     */
    @Override
    final Map<String, ScriptBridge.MethodHandler> createHandlers() {
        Map<String, ScriptBridge.MethodHandler> handlers = new HashMap<>();

        // Captured so the four wrap handlers, which run inside anonymous classes, can pass the
        // adapter that the inner proxy classes need as their enclosing instance.
        final FyberNetworkAdapter adapter = this;

        // The first three handlers read state straight from an Ad: its format, its placement id
        // and whether it can start.
        handlers.put(decryptString('\0', 549, 11).intern(), new ScriptBridge.MethodHandler() {
            @Override
            public final Object invoke(List<Object> arguments, CallContext context) {
                return FyberNetworkAdapter.getAdFormat((Ad) arguments.get(0));
            }
        });
        handlers.put(decryptString('\u7370', 560, 14).intern(), new ScriptBridge.MethodHandler() {
            @Override
            public final Object invoke(List<Object> arguments, CallContext context) {
                return FyberNetworkAdapter.getPlacementId((Ad) arguments.get(0));
            }
        });
        handlers.put(decryptString('\ud81d', 574, 8).intern(), new ScriptBridge.MethodHandler() {
            @Override
            public final Object invoke(List<Object> arguments, CallContext context) {
                return FyberNetworkAdapter.canStart((Ad) arguments.get(0));
            }
        });
        // These four handlers turn a name string into an SDK enum constant and return null when
        // the name is not recognised.
        handlers.put(decryptString('\u9d1a', 582, 15).intern(), new ScriptBridge.MethodHandler() {
            @Override
            public final Object invoke(List<Object> arguments, CallContext context) {
                return FyberNetworkAdapter.parseAdFormat((String) arguments.get(0));
            }
        });
        handlers.put(decryptString('\ucb58', 597, 20).intern(), new ScriptBridge.MethodHandler() {
            @Override
            public final Object invoke(List<Object> arguments, CallContext context) {
                return FyberNetworkAdapter.parseVideoEvent((String) arguments.get(0));
            }
        });
        handlers.put(decryptString('\0', 617, 31).intern(), new ScriptBridge.MethodHandler() {
            @Override
            public final Object invoke(List<Object> arguments, CallContext context) {
                return FyberNetworkAdapter.parseValidationResult((String) arguments.get(0));
            }
        });
        handlers.put(decryptString('\u6f90', 648, 19).intern(), new ScriptBridge.MethodHandler() {
            @Override
            public final Object invoke(List<Object> arguments, CallContext context) {
                return FyberNetworkAdapter.parseRequestError((String) arguments.get(0));
            }
        });
        // These three handlers read the coin delta, currency id and currency name of a
        // VirtualCurrencyResponse.
        handlers.put(decryptString('\u9a98', 667, 15).intern(), new ScriptBridge.MethodHandler() {
            @Override
            public final Object invoke(List<Object> arguments, CallContext context) {
                return FyberNetworkAdapter.getDeltaOfCoins((VirtualCurrencyResponse) arguments.get(0));
            }
        });
        handlers.put(decryptString('\0', 682, 13).intern(), new ScriptBridge.MethodHandler() {
            @Override
            public final Object invoke(List<Object> arguments, CallContext context) {
                return FyberNetworkAdapter.getCurrencyId((VirtualCurrencyResponse) arguments.get(0));
            }
        });
        handlers.put(decryptString('\0', 695, 15).intern(), new ScriptBridge.MethodHandler() {
            @Override
            public final Object invoke(List<Object> arguments, CallContext context) {
                return FyberNetworkAdapter.getCurrencyName((VirtualCurrencyResponse) arguments.get(0));
            }
        });
        // The last four handlers wrap the caller's callback or listener in a proxy bound to this
        // adapter and to the CallContext passed in, so later SDK events are reported under that
        // same context.
        handlers.put(decryptString('\ubabb', 710, 23).intern(), new ScriptBridge.MethodHandler() {
            @Override
            public final Object invoke(List<Object> arguments, CallContext context) {
                return FyberNetworkAdapter.wrapRequestCallback(adapter, (RequestCallback) arguments.get(0), context);
            }
        });
        handlers.put(decryptString('\0', 733, 25).intern(), new ScriptBridge.MethodHandler() {
            @Override
            public final Object invoke(List<Object> arguments, CallContext context) {
                return FyberNetworkAdapter.wrapAdRequestCallback(adapter, (AdRequestCallback) arguments.get(0), context);
            }
        });
        handlers.put(decryptString('\u17da', 758, 31).intern(), new ScriptBridge.MethodHandler() {
            @Override
            public final Object invoke(List<Object> arguments, CallContext context) {
                return FyberNetworkAdapter.wrapVirtualCurrencyCallback(adapter, (VirtualCurrencyCallback) arguments.get(0), context);
            }
        });
        handlers.put(decryptString('\0', 789, 37).intern(), new ScriptBridge.MethodHandler() {
            @Override
            public final Object invoke(List<Object> arguments, CallContext context) {
                return FyberNetworkAdapter.wrapUserActivityListener(adapter, (MediationUserActivityListener) arguments.get(0), context);
            }
        });

        int step = decodeIndex + 87;
        decodeSeed = step % 128;
        if (step % 2 == 0) {
            try {
                int crash = 83 / 0;
                return handlers;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }

        return handlers;
    }

    /**
     * Supplies the bridge with the Fyber SDK's release version constant; the counter steps before
     * and after it do not change the returned value.
     */
    @Override
    public final String computeSource() {
        int index00 = decodeSeed + 103;

        decodeIndex = index00 % 128;

        String resolved = Fyber.RELEASE_VERSION_STRING;
        int index01 = decodeSeed + 121;

        decodeIndex = index01 % 128;

        return resolved;
    }

    /**
     * Returns the ad's own format; a null ad throws NullPointerException at getAdFormat.
     */
    static AdFormat getAdFormat(Ad ad) {
        int step = decodeSeed + 57;
        decodeIndex = step % 128;
        int marker = step % 2 != 0 ? 23 : 8;
        AdFormat adFormat = ad.getAdFormat();
        if (marker != 8) {
            try {
                ((FyberNetworkAdapter) null).baseHashCode();
            } catch (Throwable thrown) {
                throw thrown;
            }
        }
        int nextStep = decodeIndex + 59;
        decodeSeed = nextStep % 128;
        if (nextStep % 2 == 0) {
            try {
                int length = ((Object[]) null).length;
                return adFormat;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }
        return adFormat;
    }

    /**
     * Reads the placement id from the ad; the counter step before the read only changes shared
     * counter state.
     */
    static String getPlacementId(Ad ad) {
        int step = decodeIndex + 75;
        decodeSeed = step % 128;
        boolean trap = step % 2 == 0;
        String placementId = ad.getPlacementId();
        if (trap) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }
        return placementId;
    }

    /**
     * Returns the ad's canStart answer, which the registered handler then boxes to Boolean.
     */
    static boolean canStart(Ad ad) {
        int step = decodeIndex + 121;
        decodeSeed = step % 128;
        int marker = step % 2 == 0 ? 36 : 41;
        boolean canStart = ad.canStart();
        if (marker != 41) {
            try {
                ((FyberNetworkAdapter) null).baseHashCode();
            } catch (Throwable thrown) {
                throw thrown;
            }
        }
        return canStart;
    }

    /**
     * Maps one of five recognised names to OFFER_WALL, REWARDED_VIDEO, INTERSTITIAL, BANNER or
     * UNKNOWN, using the same hash-then-equals scheme as lookupClass. Any other name returns null
     * rather than UNKNOWN. Example: a name with hash 1152290329 that equals the slice at offset
     * 826 gets index 0 and returns OFFER_WALL.
     */
    static Enum parseAdFormat(String name) {
        int index = -1;

        switch (name.hashCode()) {
            case -1985425064:
                if (name.equals(decryptString('\ufe93', 892, 16).intern())) {
                    int step = decodeIndex + 57;
                    decodeSeed = step % 128;
                    index = 3;
                }
                break;
            case -1366515842:
                if (name.equals(decryptString('\ub03e', 908, 17).intern())) {
                    index = 4;
                }
                break;
            case -987206890:
                if (name.equals(decryptString('\0', 846, 24).intern())) {
                    int step = decodeIndex + 35;
                    decodeSeed = step % 128;
                    index = 1;
                }
                break;
            case 684612696:
                if (name.equals(decryptString('\ud9a2', 870, 22).intern())) {
                    int step = decodeSeed + 9;
                    decodeIndex = step % 128;
                    index = 2;
                }
                break;
            case 1152290329:
                if (name.equals(decryptString('\0', 826, 20).intern())) {
                    int step = decodeIndex + 95;
                    decodeSeed = step % 128;
                    index = 0;
                }
                break;
            default:
                break;
        }

        // A name that matched nothing still holds -1 here and falls through to the null default.
        switch (index) {
            case 0:
                return AdFormat.OFFER_WALL;
            case 1: {
                AdFormat format = AdFormat.REWARDED_VIDEO;
                int step = decodeIndex + 87;
                decodeSeed = step % 128;
                if (step % 2 == 0) {
                    try {
                        ((FyberNetworkAdapter) null).baseHashCode();
                        return format;
                    } catch (Throwable thrown) {
                        throw thrown;
                    }
                }
                return format;
            }
            case 2:
                return AdFormat.INTERSTITIAL;
            case 3:
                return AdFormat.BANNER;
            case 4:
                return AdFormat.UNKNOWN;
            default:
                return null;
        }
    }

    /**
     * Translates a name into one of seven TPNVideoEvent constants by hash and equals. Example:
     * hash 954188344 matching the slice at offset 1040 gives index 6 and returns
     * AdapterNotIntegrated. Unrecognised names return null, and a null name throws at hashCode.
     */
    static Enum parseVideoEvent(String name) {
        int step = decodeSeed + 23;
        decodeIndex = step % 128;

        int hashCode;
        if (step % 2 != 0) {
            hashCode = name.hashCode();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable thrown) {
                throw thrown;
            }
        } else {
            hashCode = name.hashCode();
        }

        int index = -1;

        switch (hashCode) {
            case -1637284634:
                if (name.equals(decryptString('\uc284', 1001, 20).intern())) {
                    int nextStep = decodeIndex + 3;
                    decodeSeed = nextStep % 128;
                    index = nextStep % 2 == 0 ? 2 : 4;
                }
                break;
            case -1396968395:
                if (name.equals(decryptString('\u52e9', 983, 18).intern())) {
                    int nextStep = decodeIndex + 71;
                    decodeSeed = nextStep % 128;
                    index = 3;
                }
                break;
            case 71647483:
                if (name.equals(decryptString('\0', 963, 20).intern())) {
                    index = 2;
                }
                break;
            case 954188344:
                if (name.equals(decryptString('\0', 1040, 34).intern())) {
                    int nextStep = decodeSeed + 93;
                    decodeIndex = nextStep % 128;
                    index = 6;
                }
                break;
            case 1174898360:
                if (name.equals(decryptString('\0', 925, 19).intern())) {
                    int nextStep = decodeSeed + 45;
                    decodeIndex = nextStep % 128;
                    index = 0;
                }
                break;
            case 1758172056:
                if (name.equals(decryptString('\0', 1021, 19).intern())) {
                    int nextStep = decodeSeed + 85;
                    decodeIndex = nextStep % 128;
                    index = 5;
                }
                break;
            case 1877305862:
                if (name.equals(decryptString('\0', 944, 19).intern())) {
                    int nextStep = decodeSeed + 33;
                    decodeIndex = nextStep % 128;
                    index = 1;
                }
                break;
            default:
                break;
        }

        switch (index) {
            case 0:
                return TPNVideoEvent.Started;
            case 1:
                return TPNVideoEvent.Aborted;
            case 2:
                return TPNVideoEvent.Finished;
            case 3:
                return TPNVideoEvent.Closed;
            case 4:
                return TPNVideoEvent.NoVideo;
            case 5:
                return TPNVideoEvent.Timeout;
            case 6:
                return TPNVideoEvent.AdapterNotIntegrated;
            default:
                return null;
        }
    }

    /**
     * Uses the same pattern for TPNVideoValidationResult, with indexes 0 to 6 running from
     * AdapterNotIntegrated to Success. Example: hash -287423645 matching the slice at offset 1283
     * gives index 6 and returns Success.
     */
    static Enum parseValidationResult(String name) {
        int index = -1;

        switch (name.hashCode()) {
            case -1220005528:
                if (name.equals(decryptString('\u16a0', 1254, 29).intern())) {
                    int step = decodeIndex + 59;
                    decodeSeed = step % 128;
                    index = 5;
                }
                break;
            case -1110132745:
                if (name.equals(decryptString('\u4a4b', 1183, 37).intern())) {
                    int step = decodeSeed + 17;
                    decodeIndex = step % 128;
                    int nextStep = decodeIndex + 55;
                    decodeSeed = nextStep % 128;
                    index = 3;
                }
                break;
            case -655102755:
                if (name.equals(decryptString('\0', 1120, 32).intern())) {
                    index = 1;
                }
                break;
            case -377623057:
                if (name.equals(decryptString('\u1401', 1074, 46).intern())) {
                    index = 0;
                }
                break;
            case -287423645:
                if (name.equals(decryptString('\u7d82', 1283, 31).intern())) {
                    index = 6;
                }
                break;
            case 265834689:
                if (name.equals(decryptString('\u1ae5', 1152, 31).intern())) {
                    index = 2;
                }
                break;
            case 1751068998:
                if (name.equals(decryptString('\0', 1220, 34).intern())) {
                    index = 4;
                }
                break;
            default:
                break;
        }

        switch (index) {
            case 0:
                return TPNVideoValidationResult.AdapterNotIntegrated;
            case 1:
                return TPNVideoValidationResult.NoVideoAvailable;
            case 2:
                return TPNVideoValidationResult.Timeout;
            case 3:
                return TPNVideoValidationResult.NetworkError;
            case 4:
                return TPNVideoValidationResult.DiskError;
            case 5:
                return TPNVideoValidationResult.Error;
            case 6:
                return TPNVideoValidationResult.Success;
            default:
                return null;
        }
    }

    /**
     * Maps names to RequestError constants through indexes 0 to 8. Example: hash -2128444862
     * matching the slice at offset 1547 gives index 7 and returns ERROR_REQUESTING_ADS. Names that
     * match nothing return null.
     */
    static Enum parseRequestError(String name) {
        int step = decodeIndex + 37;
        decodeSeed = step % 128;

        int index = -1;

        switch (name.hashCode()) {
            case -2128444862:
                if (name.equals(decryptString('\0', 1547, 34).intern())) {
                    index = 7;
                }
                break;
            case -1867337074:
                if (name.equals(decryptString('\0', 1348, 30).intern())) {
                    int nextStep = decodeIndex + 111;
                    decodeSeed = nextStep % 128;
                    index = 1;
                }
                break;
            case -1678999990:
                if (name.equals(decryptString('\0', 1434, 36).intern())) {
                    index = 4;
                }
                break;
            case -1295214583:
                if (name.equals(decryptString('\uc3ba', 1405, 29).intern())) {
                    int nextStep = decodeIndex + 97;
                    decodeSeed = nextStep % 128;
                    index = 3;
                }
                break;
            case -831771059:
                if (name.equals(decryptString('\ue3c7', 1506, 41).intern())) {
                    index = 6;
                }
                break;
            case -497103456:
                if (name.equals(decryptString('\0', 1314, 34).intern())) {
                    index = 0;
                }
                break;
            case -355081812:
                if (name.equals(decryptString('\ub881', 1378, 27).intern())) {
                    int nextStep = decodeIndex + 89;
                    decodeSeed = nextStep % 128;
                    index = nextStep % 2 == 0 ? 4 : 2;
                }
                break;
            case 199389130:
                if (name.equals(decryptString('\uc4c2', 1470, 36).intern())) {
                    int nextStep = decodeIndex + 29;
                    decodeSeed = nextStep % 128;
                    index = nextStep % 2 == 0 ? 4 : 5;
                }
                break;
            case 653067361:
                if (name.equals(decryptString('\u2ca8', 1581, 35).intern())) {
                    int nextStep = decodeSeed + 107;
                    decodeIndex = nextStep % 128;
                    index = nextStep % 2 != 0 ? 33 : 8;
                }
                break;
            default:
                break;
        }

        switch (index) {
            case 0:
                return RequestError.DEVICE_NOT_SUPPORTED;
            case 1:
                return RequestError.CONNECTION_ERROR;
            case 2:
                return RequestError.UNKNOWN_ERROR;
            case 3: {
                RequestError error = RequestError.SDK_NOT_STARTED;
                int nextStep = decodeIndex + 33;
                decodeSeed = nextStep % 128;
                if (nextStep % 2 != 0) {
                    return error;
                }
                try {
                    ((FyberNetworkAdapter) null).baseHashCode();
                    return error;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
            case 4:
                return RequestError.MISMATCH_CALLBACK_TYPE;
            case 5:
                return RequestError.NULL_CONTEXT_REFERENCE;
            case 6:
                return RequestError.SECURITY_TOKEN_NOT_PROVIDED;
            case 7:
                return RequestError.ERROR_REQUESTING_ADS;
            case 8:
                return RequestError.UNABLE_TO_REQUEST_ADS;
            default:
                return null;
        }
    }

    /**
     * Returns the response's coin delta. Both counter steps here write decodeSeed from
     * decodeIndex, so decodeIndex is left as it was.
     */
    static double getDeltaOfCoins(VirtualCurrencyResponse response) {
        int step = decodeIndex + 15;
        decodeSeed = step % 128;
        double deltaOfCoins = response.getDeltaOfCoins();
        int nextStep = decodeIndex + 15;
        decodeSeed = nextStep % 128;
        return deltaOfCoins;
    }

    /**
     * Returns the currency id carried by the response.
     */
    static String getCurrencyId(VirtualCurrencyResponse response) {
        int step = decodeSeed + 69;
        decodeIndex = step % 128;
        boolean trap = step % 2 != 0;
        String currencyId = response.getCurrencyId();
        if (trap) {
            try {
                ((FyberNetworkAdapter) null).baseHashCode();
            } catch (Throwable thrown) {
                throw thrown;
            }
        }
        return currencyId;
    }

    /**
     * Returns the currency name; decodeSeed is updated first and then feeds the update of
     * decodeIndex.
     */
    static String getCurrencyName(VirtualCurrencyResponse response) {
        int step = decodeIndex + 91;
        decodeSeed = step % 128;
        String currencyName = response.getCurrencyName();
        int nextStep = decodeSeed + 85;
        decodeIndex = nextStep % 128;
        return currencyName;
    }

    /**
     * Creates a RequestCallbackProxy bound to the given adapter. adapter.new is required because
     * the proxy is an inner class, and its outer field then refers to that adapter. A null
     * callback is accepted, in which case the proxy only reports events.
     */
    static Object wrapRequestCallback(FyberNetworkAdapter adapter, RequestCallback callback, CallContext context) {
        RequestCallbackProxy proxy = adapter.new RequestCallbackProxy(callback, context);
        int step = decodeSeed + 31;
        decodeIndex = step % 128;
        if (step % 2 != 0) {
            try {
                ((FyberNetworkAdapter) null).baseHashCode();
                return proxy;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }
        return proxy;
    }

    /**
     * Builds an AdRequestCallbackProxy around the callback, with the given adapter as its
     * enclosing instance.
     */
    static Object wrapAdRequestCallback(FyberNetworkAdapter adapter, AdRequestCallback callback, CallContext context) {
        AdRequestCallbackProxy proxy = adapter.new AdRequestCallbackProxy(callback, context);
        int step = decodeSeed + 55;
        decodeIndex = step % 128;
        if (step % 2 == 0) {
            return proxy;
        }
        try {
            int crash = 79 / 0;
            return proxy;
        } catch (Throwable thrown) {
            throw thrown;
        }
    }

    /**
     * Builds a VirtualCurrencyCallbackProxy around the callback and context; only decodeIndex
     * changes besides the new object.
     */
    static Object wrapVirtualCurrencyCallback(FyberNetworkAdapter adapter, VirtualCurrencyCallback callback, CallContext context) {
        VirtualCurrencyCallbackProxy proxy = adapter.new VirtualCurrencyCallbackProxy(callback, context);
        int step = decodeSeed + 5;
        decodeIndex = step % 128;
        return proxy;
    }

    /**
     * Builds a UserActivityListenerProxy around the listener, with the adapter as its enclosing
     * instance.
     */
    static Object wrapUserActivityListener(FyberNetworkAdapter adapter, MediationUserActivityListener listener, CallContext context) {
        UserActivityListenerProxy proxy = adapter.new UserActivityListenerProxy(listener, context);
        int step = decodeIndex + 61;
        decodeSeed = step % 128;
        if (step % 2 == 0) {
            try {
                int length = ((Object[]) null).length;
                return proxy;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }
        return proxy;
    }

    // Decodes a string from the shared key table
    private static String decryptString(char seed, int offset, int length) {
        // Produces a string of exactly length chars from keyTable starting at offset. When the
        // counter step is odd, char i is keyTable[offset + i] XOR (i * keyMask) XOR seed, cut to
        // 16 bits. Example: at i = 0 the product is 0, so the first char is just the table char
        // XOR seed; many callers pass a seed of '\0', which leaves only the positional mask.
        // Callers' offset and length pairs must stay inside the 1616-char table.
        int step00 = decodeSeed + 23;

        decodeIndex = step00 % 128;

        char[] newChars = new char[length];

        int i = 0;
        while (i < length) {
            int step01 = decodeIndex + 23;
            decodeSeed = step01 % 128;

            if (step01 % 2 == 0) {
                newChars[i] = (char) ((keyTable[offset % i] ^ i * keyMask) - seed);
                i += 62;
                continue;
            }

            newChars[i] = (char) ((keyTable[offset + i] ^ i * keyMask) ^ seed);
            i++;
        }

        // The result is built from the filled array in one step, so its length always equals the
        // requested length.
        return new String(newChars);
    }

    /**
     * Throws its argument unchanged. T is inferred as RuntimeException at the call site, so a
     * checked exception passes through without being declared or wrapped. The RuntimeException
     * return type lets callers write throw rethrow(x), so the compiler treats that path as ending.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Returns the hash code as computed by the ScriptBridge superclass; this class itself does not
     * override hashCode.
     */
    private int baseHashCode() {
        return super.hashCode();
    }

    // Reports each callback to the bridge before forwarding it to the wrapped callback
    class AdRequestCallbackProxy implements AdRequestCallback, ListenerProvider {
        /**
         * opScratch and opState are static, so every AdRequestCallbackProxy shares them, and they
         * are separate from the outer class's counters.
         */
        private static int    opScratch;
        /**
         * Shadows the outer keyMask inside this class, so this proxy's decryptString mixes in a
         * different mask from the outer decoder.
         */
        private static long   keyMask = 3451481615468192736L;
        private static int    opState = 1;
        /**
         * The caller's callback; it may be null, in which case events are still reported but not
         * forwarded.
         */
        private        AdRequestCallback callback;
        private        CallContext       context;
        /**
         * The adapter whose dispatch receives every event, fixed at construction to the enclosing
         * instance.
         */
        private FyberNetworkAdapter outer = FyberNetworkAdapter.this;

        /**
         * Stores both references as given; nothing is checked, so a null context reaches dispatch
         * unchanged.
         */
        public AdRequestCallbackProxy(AdRequestCallback value, CallContext ctx) {
            this.callback = value;
            this.context = ctx;
        }

        /**
         * Returns the wrapped callback, or null if none was given, so code holding the proxy as a
         * ListenerProvider can reach the original object.
         */
        @Override
        public final Object getListener() {
            int state = opState;
            int step00 = state + 109;
            opScratch = step00 % 128;

            AdRequestCallback resolved = this.callback;

            int step01 = state + 113;
            opScratch = step01 % 128;
            if (step01 % 2 != 0) {
                try {
                    int crash = 31 / 0;
                    return resolved;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }

            return resolved;
        }

        /**
         * Reports the ad to the adapter before forwarding it, so the report happens even when no
         * callback is wrapped; the callback is then called with the same ad.
         */
        @Override
        public void onAdAvailable(Ad ad) {
            int step00 = opState + 111;
            opScratch = step00 % 128;

            switch (step00 % 2) {
                case 0:
                    // Passes this proxy, its context, the decoded event name and the ad, so the
                    // adapter can tell which wrapper and context the event came from.
                    this.outer.dispatch(this, this.context, decryptString("").intern(), ad);

                    if (this.callback == null) {
                        return;
                    }
                    break;

                default:
                    String method = decryptString("").intern();
                    Object[] args = new Object[0];

                    args[1] = ad;

                    this.outer.dispatch(this, this.context, method, args);

                    if (this.callback == null) {
                        return;
                    }
            }

            this.callback.onAdAvailable(ad);

            int step01 = opScratch + 95;

            opState = step01 % 128;
        }

        /**
         * Both parity branches do the same thing: report the format to the adapter, then return
         * early when no callback is wrapped; only after that is the format forwarded.
         */
        @Override
        public void onAdNotAvailable(AdFormat format) {
            int step00 = opState + 3;

            opScratch = step00 % 128;

            switch (step00 % 2) {
                default:
                    this.outer.dispatch(this, this.context, decryptString("").intern(), format);

                    if (this.callback == null) {
                        return;
                    }
                    break;

                case 0:
                    this.outer.dispatch(this, this.context, decryptString("").intern(), format);

                    if (this.callback == null) {
                        return;
                    }
                    break;
            }

            this.callback.onAdNotAvailable(format);

            int step01 = opScratch + 11;

            opState = step01 % 128;
        }

        /**
         * Reports the error first, then reads the callback once into target. A missing callback
         * skips forwarding without returning early, so the counter step after the forward still
         * runs.
         */
        @Override
        public void onRequestError(RequestError error) {
            this.outer.dispatch(this, this.context, decryptString("").intern(), error);

            AdRequestCallback target = this.callback;
            if (target != null) {
                int step00 = opScratch + 19;
                opState = step00 % 128;
                boolean trap = step00 % 2 == 0;

                target.onRequestError(error);

                if (trap) {
                    try {
                        int crash = 0 / 0;
                    } catch (Throwable thrown) {
                        throw thrown;
                    }
                }
            }

            int step01 = opState + 99;

            opScratch = step01 % 128;

            if (step01 % 2 != 0) {
                try {
                    ((AdRequestCallbackProxy) null).baseHashCode();
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
        }

        /**
         * Takes the first char of input as the key and decodes the rest: output char i - 1 is
         * input char i XOR (i * key) XOR keyMask, cut to 16 bits, so the result is one char
         * shorter than the input. Example: with a key char of 3, the input char at position 2 is
         * XORed with 6 and then with the mask. A null input leaves src null and fails at src[0].
         */
        private static String decryptString(String input) {
            int step00 = opScratch + 87;
            opState = step00 % 128;

            char[] src = null;
            if (step00 % 2 != 0) {
                if (input != null) {
                    src = input.toCharArray();
                }
            } else {
                try {
                    int crash = 94 / 0;
                } catch (Throwable thrown) {
                    throw thrown;
                }
                if (input != null) {
                    src = input.toCharArray();
                }
            }

            char   key = src[0];
            char[] newChars = new char[src.length - 1];

            for (int i = 1; i < src.length; ++i) {
                int step01 = opState + 59;

                opScratch = step01 % 128;

                // The cast keeps only the low 16 bits of the long produced by XOR with keyMask.
                newChars[i - 1] = (char) ((src[i] ^ i * key) ^ keyMask);
            }

            return new String(newChars);
        }

        /**
         * Returns Object's hash code, since this proxy's superclass is Object.
         */
        private int baseHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Wraps a RequestCallback the same way: each event goes to the adapter's dispatch with this
     * proxy and its context, and then to the wrapped callback when one is present.
     */
    class RequestCallbackProxy implements RequestCallback, ListenerProvider {
        /**
         * This class's own mask, different from the other proxy's, so the same input decodes
         * differently here.
         */
        private static long   keyMask = 8146484391420466391L;
        private static int    opScratch;
        private static int    opState = 1;
        private        RequestCallback callback;
        private        CallContext     context;
        private FyberNetworkAdapter outer = FyberNetworkAdapter.this;

        public RequestCallbackProxy(RequestCallback value, CallContext ctx) {
            this.callback = value;
            this.context = ctx;
        }

        /**
         * Returns the wrapped callback unchanged; the two counter steps only touch this class's
         * static state.
         */
        @Override
        public final Object getListener() {
            int step00 = opState + 23;

            opScratch = step00 % 128;

            RequestCallback resolved = this.callback;
            int step01 = opScratch + 67;

            opState = step01 % 128;

            return resolved;
        }

        /**
         * In this callback type the SDK delivers an Intent rather than an Ad; it is reported and
         * then forwarded unchanged.
         */
        @Override
        public void onAdAvailable(Intent intent) {
            int step00 = opState + 49;

            opScratch = step00 % 128;

            // The report comes before the null check, so the adapter sees the event even when
            // nothing is wrapped.
            this.outer.dispatch(this, this.context, decryptString("").intern(), intent);

            RequestCallback target = this.callback;
            if (target != null) {
                int step01 = opState + 97;
                opScratch = step01 % 128;
                boolean trap = step01 % 2 != 0;

                target.onAdAvailable(intent);

                if (trap) {
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable thrown) {
                        throw thrown;
                    }
                }
            }
        }

        /**
         * Reports the format, returns early when no callback is wrapped, and otherwise forwards
         * the format.
         */
        @Override
        public void onAdNotAvailable(AdFormat format) {
            int step00 = opState + 33;

            opScratch = step00 % 128;

            switch (step00 % 2) {
                case 0:
                    this.outer.dispatch(this, this.context, decryptString("").intern(), format);

                    if (this.callback == null) {
                        return;
                    }
                    break;

                default:
                    String method = decryptString("").intern();
                    Object[] args = new Object[0];

                    args[1] = format;

                    this.outer.dispatch(this, this.context, method, args);

                    if (this.callback == null) {
                        return;
                    }
            }

            this.callback.onAdNotAvailable(format);

            int step01 = opState + 27;

            opScratch = step01 % 128;
        }

        /**
         * Reporting happens before forwarding, so the adapter has already seen the error if the
         * wrapped callback throws.
         */
        @Override
        public void onRequestError(RequestError error) {
            this.outer.dispatch(this, this.context, decryptString("").intern(), error);

            RequestCallback target = this.callback;
            if (target != null) {
                int step00 = opScratch + 9;

                opState = step00 % 128;

                target.onRequestError(error);

                int step01 = opScratch + 77;

                opState = step01 % 128;
            }
        }

        /**
         * Uses the same rule as the other proxy's decoder: the first char is the key, and each
         * later char i is XORed with i * key and this class's keyMask; the output is one char
         * shorter than the input.
         */
        private static String decryptString(String input) {
            int step00 = opState + 77;

            opScratch = step00 % 128;

            if (step00 % 2 != 0) {
                try {
                    int crash = 56 / 0;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }

            char[] src = null;
            if (input != null) {
                src = input.toCharArray();

                int step01 = opState + 73;

                opScratch = step01 % 128;
            }

            char   key = src[0];
            char[] newChars = new char[src.length - 1];

            for (int i = 1; i < src.length; ++i) {
                // No counter step runs inside this loop, unlike the other proxy's decoder, so
                // decoding cost depends only on input length.
                newChars[i - 1] = (char) ((src[i] ^ i * key) ^ keyMask);
            }

            String resolved = new String(newChars);
            int    step02   = opState + 93;

            opScratch = step02 % 128;

            return resolved;
        }
    }

    /**
     * Wraps a MediationUserActivityListener so back-press and user-left events are reported to the
     * adapter before the listener sees them.
     */
    class UserActivityListenerProxy implements MediationUserActivityListener, ListenerProvider {
        /**
         * Key array given to BlockCipher; decryptString hands the cipher a fresh copy on each
         * call, so any change the cipher makes never reaches this shared array.
         */
        private static int[] keyTable = {};
        private static int   opScratch;
        private static int   opState = 1;
        private        MediationUserActivityListener listener;
        private        CallContext                   context;
        private FyberNetworkAdapter outer = FyberNetworkAdapter.this;

        public UserActivityListenerProxy(MediationUserActivityListener value, CallContext ctx) {
            this.listener = value;
            this.context = ctx;
        }

        /**
         * Returns the wrapped listener, or null if none was given.
         */
        @Override
        public final Object getListener() {
            int state = opState;
            int step00 = state + 13;
            opScratch = step00 % 128;

            MediationUserActivityListener resolved = this.listener;

            int step01 = state + 41;
            opScratch = step01 % 128;
            if (step01 % 2 == 0) {
                return resolved;
            }
            try {
                ((UserActivityListenerProxy) null).baseHashCode();
                return resolved;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }

        /**
         * Reports the back press with no extra arguments, then returns false when no listener is
         * wrapped; otherwise it returns the listener's own answer.
         */
        @Override
        public boolean notifyOnBackPressed() {
            int step00 = opState + 113;

            opScratch = step00 % 128;

            switch (step00 % 2) {
                case 0:
                    this.outer.dispatch(this, this.context, decryptString(new int[]{}, 49).intern());
                    break;

                default:
                    this.outer.dispatch(this, this.context, decryptString(new int[]{}, 54).intern());
            }

            if (this.listener == null) {
                return false;
            }

            int step01 = opState + 3;

            opScratch = step01 % 128;

            return this.listener.notifyOnBackPressed();
        }

        @Override
        public void notifyOnUserLeft() {
            // The user-left event is reported before the listener is checked, so the adapter sees
            // it even with no listener attached.
            this.outer.dispatch(this, this.context, decryptString(new int[]{}, 46).intern());

            MediationUserActivityListener target = this.listener;
            if (target != null) {
                int step00 = opState + 21;

                opScratch = step00 % 128;

                target.notifyOnUserLeft();
            }

            int step01 = opScratch + 55;

            opState = step01 % 128;
        }

        /**
         * Unpacks each pair of ints into four 16-bit chars, high half first; for example, an int
         * with high half 7 and low half 9 gives chars 7 then 9. The block runs through
         * BlockCipher.process with a copy of keyTable and false as the last argument. The four
         * results are written from position 2i, so input int i lands at chars 2i and 2i + 1. The
         * input needs an even number of ints, because each pass reads input[i + 1].
         */
        private static String decryptString(int[] input, int length) {
            int step00 = opScratch + 51;

            opState = step00 % 128;

            char[] block;
            char[] newChars;
            int[]  key;

            if (step00 % 2 == 0) {
                block = new char[3];
                newChars = new char[input.length >>> 1];
                key = keyTable.clone();
            } else {
                block = new char[4];
                // With the four-char block, the output holds two chars per input int, exactly what
                // the loop writes.
                newChars = new char[input.length << 1];
                key = keyTable.clone();
            }

            for (int i = 0; i < input.length; i += 2) {
                block[0] = (char) (input[i] >> 16);
                block[1] = (char) input[i];
                block[2] = (char) (input[i + 1] >> 16);
                block[3] = (char) input[i + 1];

                BlockCipher.process(block, key, false);

                int position = i << 1;
                newChars[position] = block[0];
                newChars[position + 1] = block[1];
                newChars[position + 2] = block[2];
                newChars[position + 3] = block[3];
            }

            // Only the first length chars are kept, which drops any padding left over from the
            // last four-char block.
            String resolved = new String(newChars, 0, length);

            int step01 = opState + 75;

            opScratch = step01 % 128;

            if (step01 % 2 != 0) {
                try {
                    int size = ((Object[]) null).length;
                    return resolved;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }

            return resolved;
        }

        private int baseHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Wraps a VirtualCurrencyCallback. Request errors, error responses and successful responses
     * are each reported to the adapter with their object before the wrapped callback receives
     * them.
     */
    class VirtualCurrencyCallbackProxy implements VirtualCurrencyCallback, ListenerProvider {
        /**
         * Side length of the substitution grid that decryptString gives to CharGrid.
         */
        private static char   keyShift = 5;
        private static char[] keyTable = {};
        /**
         * Here opScratch starts at 1 and opState at 0, the reverse of the other proxy classes.
         */
        private static int    opScratch = 1;
        private static int    opState;
        private        VirtualCurrencyCallback callback;
        private        CallContext             context;
        private FyberNetworkAdapter outer     = FyberNetworkAdapter.this;

        public VirtualCurrencyCallbackProxy(VirtualCurrencyCallback value, CallContext ctx) {
            this.callback = value;
            this.context = ctx;
        }

        /**
         * Reports the error, then forwards it only when a callback is wrapped.
         */
        @Override
        public void onRequestError(RequestError error) {
            this.outer.dispatch(this, this.context, decryptString((byte) 44, "", 38).intern(), error);

            VirtualCurrencyCallback target = this.callback;
            if (target != null) {
                int step00 = opState + 25;

                opScratch = step00 % 128;

                target.onRequestError(error);

                int step01 = opScratch + 85;

                opState = step01 % 128;
            }
        }

        /**
         * Either parity branch reports the error response under a decoded name and then forwards
         * it if a callback exists; the branches differ only in the arguments passed to
         * decryptString.
         */
        @Override
        public void onError(VirtualCurrencyErrorResponse response) {
            int step00 = opState + 71;

            opScratch = step00 % 128;

            switch (step00 % 2) {
                case 0:
                    this.outer.dispatch(this, this.context, decryptString((byte) 114, "", 0).intern(), response);

                    if (this.callback != null) {
                        this.callback.onError(response);
                    }
                    break;

                default:
                    this.outer.dispatch(this, this.context, decryptString((byte) 103, "", 31).intern(), response);

                    if (this.callback != null) {
                        this.callback.onError(response);
                    }
            }

            int step01 = opScratch + 89;

            opState = step01 % 128;

            if (step01 % 2 != 0) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
        }

        /**
         * Passes the whole response to dispatch first, then forwards it to the wrapped callback
         * when one is present.
         */
        @Override
        public void onSuccess(VirtualCurrencyResponse response) {
            int step00 = opState + 15;

            opScratch = step00 % 128;

            String method = decryptString((byte) 79, "", 33).intern();

            this.outer.dispatch(this, this.context, method, response);

            VirtualCurrencyCallback target = this.callback;
            if (target != null) {
                int step01 = opScratch + 107;

                opState = step01 % 128;

                boolean trap = step01 % 2 != 0;

                target.onSuccess(response);

                if (trap) {
                    try {
                        int crash = 9 / 0;
                    } catch (Throwable thrown) {
                        throw thrown;
                    }
                }

                int step02 = opState + 57;

                opScratch = step02 % 128;
            }
        }

        /**
         * Returns the wrapped callback, or null if none was given.
         */
        @Override
        public final Object getListener() {
            int step00 = opScratch + 63;

            opState = step00 % 128;

            VirtualCurrencyCallback resolved;
            if (step00 % 2 == 0) {
                resolved = this.callback;
            } else {
                resolved = this.callback;
                try {
                    ((VirtualCurrencyCallbackProxy) null).baseHashCode();
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }

            return resolved;
        }

        // Decodes character pairs through a square substitution grid
        private static String decryptString(byte delta, String input, int length) {
            // Works on pairs of chars. Two chars in the same grid column each move to the next row
            // position, two in the same row each move to the next column position, and any other
            // pair swaps columns. The grid side is keyShift, and output chars are read from
            // keyTable at the index CharGrid.indexAt gives for a row and column.
            char[] xs       = input != null ? input.toCharArray() : null;
            char[] keys     = keyTable;
            char   gridSize = keyShift;
            char[] newChars = new char[length];

            // An odd length decodes the last char alone by subtracting delta and shortens the pair
            // range by one. Example: length 7 decodes index 6 alone and leaves indexes 0 to 5 for
            // three pairs.
            if (length % 2 != 0) {
                length--;

                newChars[length] = (char) (xs[length] - delta);
            }

            // A length of 1 ends here with only the trailing char set above, and a length of 0
            // gives an empty result without reading the input.
            if (length > 1) {
                for (int i = 0; i < length; i += 2) {
                    char first = xs[i];
                    int  next  = i + 1;
                    char second = xs[next];

                    if (first == second) {
                        int step00 = opState + 71;

                        opScratch = step00 % 128;

                        if (step00 % 2 == 0) {
                            newChars[i] = (char) (first + delta);
                            newChars[i / 0] = (char) (second >> delta);
                        } else {
                            // Equal chars are each restored by subtracting delta, the same shift
                            // used for a lone trailing char.
                            newChars[i] = (char) (first - delta);
                            newChars[next] = (char) (second - delta);
                        }
                    } else {
                        int firstRow     = CharGrid.rowOf(first, gridSize);
                        int firstColumn  = CharGrid.columnOf(first, gridSize);
                        int secondRow    = CharGrid.rowOf(second, gridSize);
                        int secondColumn = CharGrid.columnOf(second, gridSize);

                        // Same column: each char's row advances by CharGrid.nextPosition while its
                        // column is kept.
                        if (firstColumn == secondColumn) {
                            int step01 = opState + 121;

                            opScratch = step01 % 128;

                            int nextFirstRow  = CharGrid.nextPosition(firstRow, gridSize);
                            int nextSecondRow = CharGrid.nextPosition(secondRow, gridSize);

                            newChars[i] = keys[CharGrid.indexAt(nextFirstRow, firstColumn, gridSize)];
                            newChars[next] = keys[CharGrid.indexAt(nextSecondRow, secondColumn, gridSize)];
                        } else if (firstRow == secondRow) {
                            // Same row: each char's column advances while its row is kept.
                            int step02 = opState + 59;

                            opScratch = step02 % 128;

                            int nextFirstColumn  = CharGrid.nextPosition(firstColumn, gridSize);
                            int nextSecondColumn = CharGrid.nextPosition(secondColumn, gridSize);

                            newChars[i] = keys[CharGrid.indexAt(firstRow, nextFirstColumn, gridSize)];
                            newChars[next] = keys[CharGrid.indexAt(secondRow, nextSecondColumn, gridSize)];
                        } else {
                            // Rectangle case: each char takes its own row and the other's column.
                            // Example: a first char at row 1, column 3 and a second at row 4,
                            // column 0 produce the chars at (1, 0) and (4, 3).
                            newChars[i] = keys[CharGrid.indexAt(firstRow, secondColumn, gridSize)];
                            newChars[next] = keys[CharGrid.indexAt(secondRow, firstColumn, gridSize)];
                        }
                    }
                }
            }

            String newString = new String(newChars);

            int step03 = opState + 123;

            opScratch = step03 % 128;

            if (step03 % 2 == 0) {
                try {
                    int crash = 40 / 0;
                    return newString;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }

            return newString;
        }

        /**
         * Returns Object's hash code, since this proxy's superclass is Object.
         */
        private int baseHashCode() {
            return super.hashCode();
        }
    }
}
