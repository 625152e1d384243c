/*
 * Connects the InMobi ad library to a script layer run by ScriptBridge. lookupClass resolves a
 * requested name to an InMobi class, and createHandlers builds a table of named handlers that read
 * the ad identifier, wrap app listeners, or turn strings into InMobi enum values. The two inner
 * proxy classes wrap an app's interstitial or banner listener: each callback first reports the
 * event to the owning bridge's dispatch and then passes it on to the wrapped listener, if there is
 * one. Class names and method keys are not stored as plain literals; decryptString builds them at
 * runtime from static key tables. Every method also updates the shared static counters on entry
 * and on exit.
 */
package com.dralatec.traceback.ads;

import com.inmobi.ads.AdContainer;
import com.inmobi.ads.AdUnit;
import com.inmobi.ads.InMobiAdRequest;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.NativeRecyclerViewAdapter;
import com.inmobi.ads.NativeVideoView;
import com.inmobi.ads.ViewableAd;
import com.inmobi.rendering.InMobiAdActivity;
import com.inmobi.sdk.InMobiSdk;
import com.dralatec.traceback.IAgent;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Bridge of InMobi ad callbacks to script ones.
 */
public final class InMobiAdBridge extends ScriptBridge {
    // Counters mixed on every call; their values are not otherwise used.
    private static int callCounter = 1;
    private static int callIndex;
    /**
     * Source table for the outer decryptString: each call reads a run of length chars starting at
     * its offset, so every offset plus length used in this class indexes into this array.
     */
    private static char[] keyChars;
    /**
     * Multiplier mixed into each decoded char: character i is XORed with i times this seed, so the
     * seed only has an effect from the second character on.
     */
    private static long keySeed;

    static {
        // Fills keyChars once, at class load: the string's ISO-8859-1 bytes are viewed as chars
        // two bytes at a time (ByteBuffer's default big-endian order), and the first 643 are
        // copied out. Everything that calls the outer decryptString depends on this block having
        // run first.
        try {
            char[] chars = new char[643];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 643);
            keyChars = chars;
            keySeed = -1309922012650297310L;
        } catch (Throwable thrown) {
            // Any failure here goes through rethrow, so it escapes the static initializer
            // unchanged rather than being wrapped in a declared checked exception.
            throw rethrow(thrown);
        }
    }

    /**
     * Static entry point used by the first handler in createHandlers. It wraps getAdIdentifier
     * with the counter updates and returns its result unchanged.
     */
    static String readAdIdentifier() {
        int entry = callIndex + 93;
        callCounter = entry % 128;
        int entryParity = entry % 2;
        String identifier = getAdIdentifier();
        int exit = callCounter + 101;
        callIndex = exit % 128;
        int exitParity = exit % 2;
        return identifier;
    }

    /**
     * Passes the key and the IAgent backend straight to ScriptBridge. This class adds no instance
     * state of its own; the proxies get their link to the bridge through the inner-class outer
     * reference.
     */
    public InMobiAdBridge(String bridgeKey, IAgent backend) {
        super(bridgeKey, backend);
    }

    /**
     * Maps a class name from the script side to an InMobi class object. The first switch reduces
     * the name to an index in two steps: it branches on the name's hashCode, then confirms with
     * equals against the decoded name. The equals check is needed because unrelated strings can
     * share a hash. The second switch maps that index to a Class, and any unrecognized name ends
     * at index -1 and null. A null name throws NullPointerException from hashCode.
     */
    @Override
    final Class lookupClass(String name) {
        int entry = callIndex + 93;
        callCounter = entry % 128;
        // Starts at 2 on purpose: the -560158238 case only breaks on a match and never assigns
        // index, so it relies on this default to reach the
        // com.inmobi.ads.rendering.InMobiAdActivity branch.
        int index = 2;
        int entryParity = entry % 2;
        int hashCode = name.hashCode();
        int three = 3;
        int one = 1;
        int zero = 0;
        // Example: a name hashing to 1955888231 that equals the decoded text sets index 17, and
        // the second switch returns AdUnit.class. A name with that same hash but different text
        // sets -1 and returns null.
        switch (hashCode) {
            case -2044438337:
                if (name.equals(decryptString('\u0e18', 150, 19).intern())) {
                    index = 7;
                    break;
                }
                index = -1;
                break;
            case -1769689844:
                if (name.equals(decryptString('\u1952', 260, 9).intern())) {
                    index = 14;
                    break;
                }
                index = -1;
                break;
            case -1716191362:
                // Inverted form of the same test: equals yields 0, so on a match the if is skipped
                // and index becomes 6 (AdContainer); a mismatch yields 1 and sets -1.
                if ((name.equals(decryptString('\0', 139, 11).intern()) ? 0 : one) != 0) {
                    index = -1;
                    break;
                }
                index = 6;
                break;
            case -1405271692:
                // A match makes the negation false, so the ternary yields 1 and index becomes 18
                // (NativeRecyclerViewAdapter); a mismatch falls through to -1.
                if ((!name.equals(decryptString('\u4211', 300, 25).intern()) ? 0 : one) != 0) {
                    index = 18;
                    break;
                }
                index = -1;
                break;
            case -1062227179:
                if (name.equals(decryptString('\ucdcc', 16, 37).intern())) {
                    index = 1;
                    break;
                }
                index = -1;
                break;
            case -808014786:
                if (name.equals(decryptString('\ueea3', 269, 15).intern())) {
                    index = 15;
                    break;
                }
                index = -1;
                break;
            case -595852006:
                if (name.equals(decryptString('\u10b6', 191, 12).intern())) {
                    index = 10;
                    break;
                }
                index = -1;
                break;
            case -560158238:
                if (name.equals(decryptString('\0', 53, 18).intern())) {
                    break;
                }
                index = -1;
                break;
            case -541364416:
                if (name.equals(decryptString('\u6a84', 0, 16).intern())) {
                    index = 0;
                    break;
                }
                index = -1;
                break;
            case -235933147:
                if (name.equals(decryptString('\ud779', 127, 12).intern())) {
                    index = 5;
                    break;
                }
                index = -1;
                break;
            case -204096109:
                if (name.equals(decryptString('\0', 71, 41).intern())) {
                    int base = callCounter;
                    int step = base + 29;
                    callIndex = step % 128;
                    // The counter parity chooses between 2 and 3, but both indices return the same
                    // rendering InMobiAdActivity class, so the parity never changes the result.
                    index = step % 2 != 0 ? 2 : three;
                    base += 103;
                    callIndex = base % 128;
                    int stepParity = base % 2;
                    break;
                }
                index = -1;
                break;
            case -93733047:
                {
                    // The 90/48 ternary is only an equals test: a match gives 90 and sets index 4
                    // (NativeVideoView), and anything else gives -1.
                    if ((name.equals(decryptString('\0', 112, 15).intern()) ? 90 : 48) != 90) {
                        index = -1;
                        break;
                    }
                    int step = callCounter + 125;
                    callIndex = step % 128;
                    index = 4;
                    break;
                }
            case -32161126:
                // Same pattern with 42/64: a match gives 42 and index 12 (InMobiInterstitial).
                if ((name.equals(decryptString('\u0cf5', 219, 18).intern()) ? 42 : 64) != 42) {
                    index = -1;
                    break;
                }
                index = 12;
                break;
            case 99044255:
                if (name.equals(decryptString('\u6a6e', 169, 13).intern())) {
                    index = 8;
                    break;
                }
                index = -1;
                break;
            case 515339810:
                if (name.equals(decryptString('\0', 284, 10).intern())) {
                    index = 16;
                    break;
                }
                index = -1;
                break;
            case 1505622627:
                if (name.equals(decryptString('\u1de0', 203, 16).intern())) {
                    index = 11;
                    break;
                }
                index = -1;
                break;
            case 1719861807:
                // Inverted test like the -1716191362 case: a match yields 0, skips the reset and
                // sets index 13 (InterstitialAdListener2).
                if ((name.equals(decryptString('\0', 237, 23).intern()) ? 0 : one) != 0) {
                    index = -1;
                    break;
                }
                index = 13;
                break;
            case 1955888231:
                if (name.equals(decryptString('\0', 294, 6).intern())) {
                    index = 17;
                    break;
                }
                index = -1;
                break;
            case 2035398868:
                if (name.equals(decryptString('\u5eac', 182, 9).intern())) {
                    index = 9;
                    break;
                }
                index = -1;
                break;
            default:
                index = -1;
                break;
        }
        Class<InMobiAdActivity> result;
        // Indices 0 and 1 share the rendering-package InMobiAdActivity through result, 2 and 3
        // share com.inmobi.ads.rendering.InMobiAdActivity, and the rest each return their own
        // class directly. Index -1 reaches default and returns null.
        switch (index) {
            case 0:
            case 1:
                result = InMobiAdActivity.class;
                break;
            case 2:
            case 3:
                return com.inmobi.ads.rendering.InMobiAdActivity.class;
            case 4:
                return NativeVideoView.class;
            case 5:
                return AdUnit.AdMarkupType.class;
            case 6:
                return AdContainer.class;
            case 7:
                return AdContainer.RenderingProperties.class;
            case 8:
                return AdContainer.RenderingProperties.PlacementType.class;
            case 9:
                return AdContainer.EventType.class;
            case 10:
                return InMobiBanner.class;
            case 11:
                return InMobiBanner.BannerAdListener.class;
            case 12:
                return InMobiInterstitial.class;
            case 13:
                return InMobiInterstitial.InterstitialAdListener2.class;
            case 14:
                return InMobiSdk.class;
            case 15:
                return InMobiAdRequest.class;
            case 16:
                return ViewableAd.class;
            case 17:
                return AdUnit.class;
            case 18:
                return NativeRecyclerViewAdapter.class;
            default:
                result = null;
                break;
        }
        return result;
    }

    /**
     * Reports the InMobi SDK version string, as returned by InMobiSdk.getVersion, as this bridge's
     * source value.
     */
    @Override
    public final String computeSource() {
        int entry = callCounter + 33;
        callIndex = entry % 128;
        int entryParity = entry % 2;
        String version = InMobiSdk.getVersion();
        int exit = callIndex + 91;
        callCounter = exit % 128;
        if ((exit % 2 == 0 ? 1 : 0) != 1) {
            return version;
        }
        try {
            ((InMobiAdBridge) null).superHashCode();
            return version;
        } catch (Throwable thrown) {
            throw thrown;
        }
    }

    /**
     * Builds a new HashMap on each call. It maps seven decoded method keys to handlers, and each
     * handler reads only the first argument. An empty args list makes List.get(0) throw
     * IndexOutOfBoundsException, and an argument of the wrong type throws ClassCastException at
     * the cast.
     */
    @Override
    final Map<String, MethodHandler> createHandlers() {
        Map<String, MethodHandler> handlers = new HashMap<>();
        // Captured so the anonymous handlers can pass this exact bridge to the proxy factories,
        // which makes it the owner that receives the proxies' dispatch calls.
        InMobiAdBridge bridge = this;
        // Takes no arguments and returns the ad identifier found through the fallback chain in
        // getAdIdentifier.
        handlers.put(decryptString('\0', 325, 12).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext ctx) {
                return InMobiAdBridge.readAdIdentifier();
            }
        });
        // Wraps the interstitial listener given as the first argument, and binds the proxy to the
        // call context for this invocation.
        handlers.put(decryptString('\0', 337, 30).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext ctx) {
                return InMobiAdBridge.createInterstitialProxy(bridge, (InMobiInterstitial.InterstitialAdListener2) args.get(0), ctx);
            }
        });
        // Same as the interstitial handler, for a BannerAdListener.
        handlers.put(decryptString('\u9a0b', 367, 24).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext ctx) {
                return InMobiAdBridge.createBannerProxy(bridge, (InMobiBanner.BannerAdListener) args.get(0), ctx);
            }
        });
        // Converts a string key to a PlacementType constant, or null if the key is not recognized.
        handlers.put(decryptString('\ued6d', 391, 20).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext ctx) {
                return InMobiAdBridge.toPlacementType((String) args.get(0));
            }
        });
        // Converts a string key to an AdMarkupType constant, or null.
        handlers.put(decryptString('\uc3c3', 411, 19).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext ctx) {
                return InMobiAdBridge.toMarkupType((String) args.get(0));
            }
        });
        // Returns whatever the AdContainer passed as the first argument reports as its data model.
        handlers.put(decryptString('\0', 430, 12).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext ctx) {
                return InMobiAdBridge.readDataModel((AdContainer) args.get(0));
            }
        });
        // Converts a string key to an AdCreativeType constant, or null.
        handlers.put(decryptString('\0', 442, 17).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext ctx) {
                return InMobiAdBridge.toCreativeType((String) args.get(0));
            }
        });
        int step = callIndex + 77;
        callCounter = step % 128;
        int stepParity = step % 2;
        return handlers;
    }

    /**
     * Tries several InMobi accessors in a fixed order until one yields the identifier. It calls
     * a.d() first and uses the result only if it is a String, which for the declared String type
     * means non-null. A null result, or a NoSuchMethodError from d(), moves on to a.e(). Any other
     * Throwable raised in that outer block moves on to hw.e(), and if that throws, hx.f() is the
     * last resort, whose own failure propagates.
     */
    private static String getAdIdentifier() {
        int entry = callIndex + 49;
        callCounter = entry % 128;
        int branch = entry % 2 == 0 ? 12 : 45;
        String identifier;
        // Breaking out of found is the only path that sets identifier; every fallback returns
        // directly from inside the try blocks.
        found: {
            try {
                try {
                    String value;
                    if (branch != 45) {
                        value = com.inmobi.commons.a.a.d();
                        boolean isString = value instanceof String;
                        int length = ((Object[]) null).length;
                        if ((isString ? 83 : 54) == 83) {
                            identifier = value.toString();
                            break found;
                        }
                    } else {
                        // Only a non-null value gives 75 and exits with the identifier; null gives
                        // 31 and falls through to the e() accessor below.
                        value = com.inmobi.commons.a.a.d();
                        if ((value instanceof String ? 75 : 31) != 31) {
                            identifier = value.toString();
                            break found;
                        }
                    }
                } catch (NoSuchMethodError ignored) {
                    // falls back to the alternative accessor below
                }
                return com.inmobi.commons.a.a.e();
            } catch (Throwable thrown) {
                try {
                    return com.inmobi.hw.e();
                } catch (Throwable fallbackFailure) {
                    return com.inmobi.hx.f();
                }
            }
        }
        int exit = callCounter + 35;
        callIndex = exit % 128;
        if (exit % 2 != 0) {
            try {
                int length = ((Object[]) null).length;
                return identifier;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }
        return identifier;
    }

    /**
     * Builds an InterstitialListenerProxy bound to the given bridge through the qualified
     * bridge.new, so the proxy's owner field points at that bridge and not at a separate one. The
     * listener may be null; the proxy then only dispatches.
     */
    static InterstitialListenerProxy createInterstitialProxy(InMobiAdBridge bridge, InMobiInterstitial.InterstitialAdListener2 listener, CallContext ctx) {
        InterstitialListenerProxy proxy = bridge.new InterstitialListenerProxy(listener, ctx);
        int step = callCounter + 105;
        callIndex = step % 128;
        if ((step % 2 != 0 ? 1 : 0) != 0) {
            try {
                int length = ((Object[]) null).length;
                return proxy;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }
        return proxy;
    }

    /**
     * Banner counterpart of createInterstitialProxy: the proxy's owner is the bridge passed in,
     * and a null listener is allowed.
     */
    static BannerListenerProxy createBannerProxy(InMobiAdBridge bridge, InMobiBanner.BannerAdListener listener, CallContext ctx) {
        BannerListenerProxy proxy = bridge.new BannerListenerProxy(listener, ctx);
        int step = callCounter + 25;
        callIndex = step % 128;
        int stepParity = step % 2;
        return proxy;
    }

    /**
     * Resolves a key to a PlacementType in two stages, following the same scheme as lookupClass.
     * The hash picks a candidate name and equals confirms it, which leaves index 0 for inline, 1
     * for fullscreen, or -1. Example: a key hashing to 1554700484 that equals its decoded name
     * keeps index 0 and returns PLACEMENT_TYPE_INLINE. A key with any other hash, or a matching
     * hash but different text, returns null. A null key throws NullPointerException from hashCode.
     */
    static Enum toPlacementType(String key) {
        int entry = callIndex + 79;
        callCounter = entry % 128;
        int branch = entry % 2 == 0 ? 24 : 64;
        int index = 0;
        resolved: {
            fullscreenName: {
                if (branch != 24) {
                    int hashCode = key.hashCode();
                    if (hashCode == -1097819034) {
                        break fullscreenName;
                    }
                    if (hashCode != 1554700484) {
                        index = -1;
                        break resolved;
                    }
                } else {
                    int hashCode = key.hashCode();
                    try {
                        ((InMobiAdBridge) null).superHashCode();
                    } catch (Throwable thrown) {
                        throw thrown;
                    }
                    if (hashCode == -1097819034) {
                        break fullscreenName;
                    }
                    if (hashCode != 1554700484) {
                        index = -1;
                        break resolved;
                    }
                }
                // Reached only for hash 1554700484; a match leaves index at 0 for the inline
                // result.
                if (key.equals(decryptString('\ub15b', 459, 21).intern())) {
                    int step = callIndex + 17;
                    callCounter = step % 128;
                    int stepParity = step % 2;
                    break resolved;
                }
                index = -1;
                break resolved;
            }
            // Reached only for hash -1097819034. A match leaves index at 0 and a mismatch sets 1,
            // and the next test flips that: 0 becomes 1 (fullscreen) and 1 becomes -1 (null).
            if (!key.equals(decryptString('\u3299', 480, 25).intern())) {
                index = 1;
            }
            if (index != 1) {
                int step = callIndex + 87;
                callCounter = step % 128;
                int stepParity = step % 2;
                index = 1;
            } else {
                index = -1;
            }
        }
        // Final mapping: 0 gives inline, 1 gives fullscreen, and anything else gives null.
        if (index != 0) {
            if (index != 1) {
                return null;
            }
            return AdContainer.RenderingProperties.PlacementType.PLACEMENT_TYPE_FULLSCREEN;
        }
        return AdContainer.RenderingProperties.PlacementType.PLACEMENT_TYPE_INLINE;
    }

    /**
     * Maps a key to an AdMarkupType by hash and then equals. Hash 556003820 gives index 0 and
     * INM_HTML, 556062505 gives 1 and INM_JSON, and 1382961856 gives 2 and AD_MARKUP_TYPE_UNKNOWN.
     * Because index starts at -1, a key with no matching hash, or a matching hash but different
     * text, returns null. For example, a key hashing to 556062505 that equals its decoded name
     * returns AD_MARKUP_TYPE_INM_JSON.
     */
    static Enum toMarkupType(String key) {
        int index = -1;
        int hashCode = key.hashCode();
        if (hashCode != 556003820) {
            if (hashCode != 556062505) {
                if (hashCode == 1382961856 && key.equals(decryptString('\u8c38', 551, 22).intern())) {
                    int step = InMobiAdBridge.callIndex + 93;
                    callCounter = step % 128;
                    int stepParity = step % 2;
                    index = 2;
                }
            } else if ((key.equals(decryptString('\u5388', 528, 23).intern()) ? 41 : 78) == 41) {
                index = 1;
            }
        } else if ((key.equals(decryptString('\0', 505, 23).intern()) ? 1 : 0) == 1) {
            int base = InMobiAdBridge.callIndex;
            int firstStep = base + 115;
            callCounter = firstStep % 128;
            int firstParity = firstStep % 2;
            int secondStep = base + 23;
            callCounter = secondStep % 128;
            int secondParity = secondStep % 2;
            index = 0;
        }
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    return null;
                }
                return AdUnit.AdMarkupType.AD_MARKUP_TYPE_UNKNOWN;
            }
            return AdUnit.AdMarkupType.AD_MARKUP_TYPE_INM_JSON;
        }
        return AdUnit.AdMarkupType.AD_MARKUP_TYPE_INM_HTML;
    }

    /**
     * Asks the container for its data model and returns it unchanged; a null container throws
     * NullPointerException at getDataModel.
     */
    static Object readDataModel(AdContainer container) {
        int entry = callIndex + 75;
        callCounter = entry % 128;
        int branch = entry % 2 == 0 ? 82 : 54;
        Object dataModel = container.getDataModel();
        if (branch == 82) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }
        int exit = callIndex + 55;
        callCounter = exit % 128;
        if ((exit % 2 == 0 ? 0 : 1) != 0) {
            return dataModel;
        }
        try {
            int length = ((Object[]) null).length;
            return dataModel;
        } catch (Throwable thrown) {
            throw thrown;
        }
    }

    /**
     * Maps a key to an AdCreativeType in three outcomes plus null. Hash 235669401 with a matching
     * name keeps index 0 and returns UNSUPPORTED_OR_UNKNOWN. Hash -1357644918 jumps past
     * videoName, and a match there yields VIDEO. Hash -2102692847 jumps past displayName, and a
     * match there yields DISPLAY. Any other hash, or a hash match whose text differs, ends at -1
     * and null.
     */
    static Enum toCreativeType(String key) {
        int entry = callIndex + 101;
        callCounter = entry % 128;
        int parity = entry % 2;
        int index = 0;
        resolved: {
            displayName: {
                videoName: {
                    if (parity == 0) {
                        int hashCode = key.hashCode();
                        try {
                            ((InMobiAdBridge) null).superHashCode();
                        } catch (Throwable thrown) {
                            throw thrown;
                        }
                        if (hashCode == -2102692847) {
                            break displayName;
                        }
                        if (hashCode == -1357644918) {
                            break videoName;
                        }
                        if (hashCode != 235669401) {
                            index = -1;
                            break resolved;
                        }
                    } else {
                        int hashCode = key.hashCode();
                        if (hashCode == -2102692847) {
                            break displayName;
                        }
                        if (hashCode == -1357644918) {
                            break videoName;
                        }
                        if (hashCode != 235669401) {
                            index = -1;
                            break resolved;
                        }
                    }
                    // 26 means a match, so the result keeps index 0 for the unsupported-or-unknown
                    // type; 45 means a mismatch and sets -1.
                    if ((key.equals(decryptString('\0', 573, 24).intern()) ? 26 : 45) != 45) {
                        break resolved;
                    }
                    index = -1;
                    break resolved;
                }
                // Reached from the -1357644918 hash. A match leaves index 0, which the following
                // test turns into 1 (video); a mismatch sets 1 here, which the test turns into -1.
                if (!key.equals(decryptString('\0', 597, 22).intern())) {
                    index = 1;
                }
                if (index != 0) {
                    index = -1;
                    break resolved;
                }
                int step = callCounter + 9;
                callIndex = step % 128;
                int stepParity = step % 2;
                index = 1;
                break resolved;
            }
            // Reached from the -2102692847 hash; only an exact match sets index 2 for the display
            // type.
            if (key.equals(decryptString('\u860f', 619, 24).intern())) {
                int step = callCounter + 65;
                callIndex = step % 128;
                int stepParity = step % 2;
                index = 2;
            } else {
                index = -1;
            }
        }
        // 0 gives unsupported-or-unknown, 1 gives video, 2 gives display, and -1 gives null.
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    return null;
                }
                return AdUnit.AdCreativeType.AD_CREATIVE_TYPE_DISPLAY;
            }
            return AdUnit.AdCreativeType.AD_CREATIVE_TYPE_VIDEO;
        }
        AdUnit.AdCreativeType type = AdUnit.AdCreativeType.AD_CREATIVE_TYPE_UNSUPPORTED_OR_UNKNOWN;
        int exit = callCounter + 105;
        callIndex = exit % 128;
        int exitParity = exit % 2;
        return type;
    }

    // Decodes a string from the key table.
    private static String decryptString(char key, int offset, int length) {
        int entry = callCounter + 111;
        callIndex = entry % 128;
        int entryParity = entry % 2;
        char[] chars = new char[length];
        for (int i = 0; (i < length ? 17 : 19) == 17; i++) {
            // XORs each table char with i times keySeed and then with key, and narrows the long
            // result to a char, so only the low 16 bits remain. At i = 0 the product is zero, so
            // the first char is the table char XOR key; with key '\0' it is the table char
            // unchanged.
            chars[i] = (char) (int) (keyChars[offset + i] ^ i * keySeed ^ key);
        }
        // Callers intern the result, so equal decoded names share one String instance.
        String decoded = new String(chars);
        int exit = callCounter + 93;
        callIndex = exit % 128;
        int exitParity = exit % 2;
        return decoded;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Interstitial listener proxy callback to script ones.
     */
    final class InterstitialListenerProxy implements InMobiInterstitial.InterstitialAdListener2, ListenerProvider {
        private static int callCounter = 1;
        private static int callIndex;
        /**
         * Table read by this proxy's own decryptString, separate from the outer class's keyChars;
         * keys and offsets used inside this class refer to it.
         */
        private static char[] keyChars = {};
        /**
         * Per-position multiplier for this proxy's decryptString, used in the same way as the
         * outer keySeed.
         */
        private static long keySeed = 7708302827800082333L;
        /**
         * Set from the enclosing instance at construction, that is, the bridge used in bridge.new
         * inside createInterstitialProxy.
         */
        private InMobiAdBridge owner = InMobiAdBridge.this;
        private InMobiInterstitial.InterstitialAdListener2 listener;
        /**
         * Call context captured when the proxy was made; every dispatch from this proxy passes it
         * back to the bridge.
         */
        private CallContext tracker;

        InterstitialListenerProxy(InMobiInterstitial.InterstitialAdListener2 _listener, CallContext _tracker) {
            listener = _listener;
            tracker = _tracker;
        }

        @Override
        public final void onAdInteraction(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {
            // Reports the ad and the interaction map to the bridge before the wrapped listener
            // runs; a failure thrown from dispatch keeps the app listener from being called.
            owner.dispatch(this, tracker, decryptString('\0', 281, 39).intern(), inMobiInterstitial, map);
            // The listener is copied into a local once, so the null check and the call use the
            // same reference.
            InMobiInterstitial.InterstitialAdListener2 target = listener;
            if ((target == null ? 1 : 0) == 0) {
                int step = callCounter + 119;
                callIndex = step % 128;
                int stepParity = step % 2;
                target.onAdInteraction(inMobiInterstitial, map);
                int afterStep = callIndex + 55;
                callCounter = afterStep % 128;
                int afterParity = afterStep % 2;
            }
        }

        @Override
        public final void onAdWillDisplay(InMobiInterstitial inMobiInterstitial) {
            int entry = callCounter + 41;
            callIndex = entry % 128;
            done: {
                // The counter parity decides which of two dispatch forms runs; both then forward
                // onAdWillDisplay to the listener unless it is null.
                if ((entry % 2 != 0 ? 96 : 24) != 96) {
                    owner.dispatch(this, tracker, decryptString('\0', 205, 39).intern(), inMobiInterstitial);
                    if ((listener != null ? 69 : 70) == 70) {
                        break done;
                    }
                } else {
                    InMobiAdBridge bridge = owner;
                    CallContext context = tracker;
                    String method = decryptString('\0', 8788, 116).intern();
                    Object[] args = new Object[0];
                    args[1] = inMobiInterstitial;
                    // An Object[] passed to a varargs parameter is taken as the whole argument
                    // array, not wrapped as a single element.
                    bridge.dispatch(this, context, method, args);
                    if (listener == null) {
                        break done;
                    }
                }
                int step = callCounter + 77;
                callIndex = step % 128;
                int stepParity = step % 2;
                listener.onAdWillDisplay(inMobiInterstitial);
            }
            int exit = callCounter + 119;
            callIndex = exit % 128;
            if (exit % 2 != 0) {
                try {
                    ((InterstitialListenerProxy) null).superHashCode();
                    return;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
        }

        @Override
        public final void onAdReceived(InMobiInterstitial inMobiInterstitial) {
            int entry = callIndex + 111;
            callCounter = entry % 128;
            // Parity picks which decoded method key reaches dispatch; after that, both branches
            // forward the event to the same listener method.
            if ((entry % 2 == 0 ? 1 : 0) != 0) {
                owner.dispatch(this, tracker, decryptString('\u7d87', 48, 39).intern(), inMobiInterstitial);
                if ((listener != null ? 63 : 34) == 34) {
                    return;
                }
            } else {
                owner.dispatch(this, tracker, decryptString('\u7d87', 38, 36).intern(), inMobiInterstitial);
                if (listener == null) {
                    return;
                }
            }
            listener.onAdReceived(inMobiInterstitial);
            int exit = callCounter + 71;
            callIndex = exit % 128;
            int exitParity = exit % 2;
        }

        /**
         * Dispatches the load success and forwards it to the listener if one is set. The counter
         * steps before and after the forward only update the shared counters.
         */
        @Override
        public final void onAdLoadSucceeded(InMobiInterstitial inMobiInterstitial) {
            InMobiAdBridge bridge = owner;
            CallContext context = tracker;
            String method = decryptString('\u2538', 74, 41).intern();
            int one = 1;
            bridge.dispatch(this, context, method, inMobiInterstitial);
            InMobiInterstitial.InterstitialAdListener2 target = listener;
            if (target != null) {
                int step = callCounter + 61;
                callIndex = step % 128;
                int stepParity = step % 2;
                target.onAdLoadSucceeded(inMobiInterstitial);
                int afterStep = callCounter + 123;
                callIndex = afterStep % 128;
                int afterParity = afterStep % 2;
            }
            int exit = callIndex + 7;
            callCounter = exit % 128;
            if ((exit % 2 == 0 ? 0 : one) != 0) {
                return;
            }
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }

        /**
         * Dispatches the reward completion with the ad and its reward map. The parity-picked
         * branches differ in how the arguments reach dispatch: an explicit array in one, varargs
         * in the other. Both forward to the listener when it is non-null.
         */
        @Override
        public final void onAdRewardActionCompleted(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {
            int entry = callCounter + 57;
            callIndex = entry % 128;
            int parity = entry % 2;
            int zero = 0;
            if ((parity != 0 ? 1 : 0) != 0) {
                InMobiAdBridge bridge = owner;
                CallContext context = tracker;
                String method = decryptString('\ud19e', 91, 38).intern();
                // As a varargs argument this array is the full argument list, so dispatch receives
                // the map at index 0 and the ad at index 1, followed by unset slots.
                Object[] args = new Object[5];
                args[1] = inMobiInterstitial;
                args[0] = map;
                bridge.dispatch(this, context, method, args);
                if ((listener == null ? 1 : zero) == 0) {
                    listener.onAdRewardActionCompleted(inMobiInterstitial, map);
                }
            } else {
                owner.dispatch(this, tracker, decryptString('\ud19e', 115, 49).intern(), inMobiInterstitial, map);
                if ((listener == null ? 1 : zero) != 1) {
                    listener.onAdRewardActionCompleted(inMobiInterstitial, map);
                }
            }
            int exit = callCounter + 97;
            callIndex = exit % 128;
            int exitParity = exit % 2;
        }

        /**
         * Passes the request status along with the ad, both to dispatch and to the wrapped
         * listener. With no listener, the method returns right after dispatch.
         */
        @Override
        public final void onAdLoadFailed(InMobiInterstitial inMobiInterstitial, InMobiAdRequestStatus inMobiAdRequestStatus) {
            int entry = callIndex + 37;
            callCounter = entry % 128;
            int branch = entry % 2 == 0 ? 82 : 51;
            int zero = 0;
            if (branch != 82) {
                owner.dispatch(this, tracker, decryptString('\u824f', 0, 38).intern(), inMobiInterstitial, inMobiAdRequestStatus);
                if (listener == null) {
                    return;
                }
            } else {
                InMobiAdBridge bridge = owner;
                CallContext context = tracker;
                String method = decryptString('\u824f', 1, 95).intern();
                Object[] args = new Object[3];
                args[0] = inMobiInterstitial;
                args[1] = inMobiAdRequestStatus;
                bridge.dispatch(this, context, method, args);
                if ((listener == null ? 1 : zero) == 1) {
                    return;
                }
            }
            listener.onAdLoadFailed(inMobiInterstitial, inMobiAdRequestStatus);
            int exit = callIndex + 27;
            callCounter = exit % 128;
            int exitParity = exit % 2;
        }

        /**
         * Dispatches the display event, then calls onAdDisplayed on the listener when it is set.
         */
        @Override
        public final void onAdDisplayed(InMobiInterstitial inMobiInterstitial) {
            int entry = callIndex + 57;
            callCounter = entry % 128;
            int entryParity = entry % 2;
            InMobiAdBridge bridge = owner;
            CallContext context = tracker;
            int zero = 0;
            bridge.dispatch(this, context, decryptString('\0', 244, 37).intern(), inMobiInterstitial);
            InMobiInterstitial.InterstitialAdListener2 target = listener;
            if ((target != null ? 1 : 0) != 0) {
                int step = callCounter + 33;
                callIndex = step % 128;
                int trap = step % 2 != 0 ? 1 : zero;
                target.onAdDisplayed(inMobiInterstitial);
                if (trap != 0) {
                    try {
                        ((InterstitialListenerProxy) null).superHashCode();
                    } catch (Throwable thrown) {
                        throw thrown;
                    }
                }
            }
        }

        /**
         * Both parity branches dispatch a dismissal and return early when no listener is set;
         * otherwise the event reaches listener.onAdDismissed.
         */
        @Override
        public final void onAdDismissed(InMobiInterstitial inMobiInterstitial) {
            int entry = callCounter + 67;
            callIndex = entry % 128;
            int parity = entry % 2;
            int zero = 0;
            if (parity != 0) {
                owner.dispatch(this, tracker, decryptString('\0', 13103, 25).intern(), inMobiInterstitial);
                if ((listener != null ? 1 : zero) != 1) {
                    return;
                }
            } else {
                owner.dispatch(this, tracker, decryptString('\0', 320, 37).intern(), inMobiInterstitial);
                if ((listener != null ? 1 : zero) != 1) {
                    return;
                }
            }
            listener.onAdDismissed(inMobiInterstitial);
            int exit = callCounter + 45;
            callIndex = exit % 128;
            int exitParity = exit % 2;
        }

        /**
         * Reports a display failure first, then forwards it to a non-null listener.
         */
        @Override
        public final void onAdDisplayFailed(InMobiInterstitial inMobiInterstitial) {
            int entry = callCounter + 39;
            callIndex = entry % 128;
            int entryParity = entry % 2;
            owner.dispatch(this, tracker, decryptString('\0', 164, 41).intern(), inMobiInterstitial);
            InMobiInterstitial.InterstitialAdListener2 target = listener;
            if ((target != null ? 6 : 27) == 6) {
                int step = callCounter + 103;
                callIndex = step % 128;
                int stepParity = step % 2;
                target.onAdDisplayFailed(inMobiInterstitial);
                if (stepParity != 0) {
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable thrown) {
                        throw thrown;
                    }
                }
            }
            int exit = callCounter + 15;
            callIndex = exit % 128;
            if ((exit % 2 != 0 ? 96 : 89) != 96) {
                return;
            }
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }

        /**
         * Dispatches that the user left the application, then forwards to the listener if there is
         * one.
         */
        @Override
        public final void onUserLeftApplication(InMobiInterstitial inMobiInterstitial) {
            int entry = callCounter + 101;
            callIndex = entry % 128;
            int entryParity = entry % 2;
            owner.dispatch(this, tracker, decryptString('\u1c89', 357, 45).intern(), inMobiInterstitial);
            InMobiInterstitial.InterstitialAdListener2 target = listener;
            if ((target != null ? 0 : 1) == 0) {
                int step = callIndex + 85;
                callCounter = step % 128;
                int stepParity = step % 2;
                target.onUserLeftApplication(inMobiInterstitial);
                int afterStep = callCounter + 23;
                callIndex = afterStep % 128;
                int afterParity = afterStep % 2;
            }
        }

        /**
         * Returns the wrapped listener, or null if the proxy was built without one, so code
         * holding only the proxy can recover the app's listener.
         */
        @Override
        public final Object getListener() {
            int base = callCounter;
            int entry = base + 41;
            callIndex = entry % 128;
            int entryParity = entry % 2;
            InMobiInterstitial.InterstitialAdListener2 target = listener;
            int exit = base + 109;
            callIndex = exit % 128;
            if ((exit % 2 != 0 ? 0 : 1) != 1) {
                try {
                    int length = ((Object[]) null).length;
                    return target;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
            return target;
        }

        // Decodes a string from this proxy's key table.
        private static String decryptString(char key, int offset, int length) {
            int entry = callIndex + 93;
            callCounter = entry % 128;
            int entryParity = entry % 2;
            char[] chars = new char[length];
            for (int i = 0; (i < length ? 0 : 1) != 1; i++) {
                chars[i] = (char) (int) (keyChars[offset + i] ^ i * keySeed ^ key);
            }
            String decoded = new String(chars);
            int exit = callIndex + 103;
            callCounter = exit % 128;
            if ((exit % 2 == 0 ? 37 : 16) != 16) {
                try {
                    int trap = 20 / 0;
                    return decoded;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
            return decoded;
        }

        /**
         * Returns the superclass hashCode, bypassing any override further down.
         */
        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Banner listener proxy callback to script ones.
     */
    final class BannerListenerProxy implements InMobiBanner.BannerAdListener, ListenerProvider {
        private static int callCounter = 1;
        private static int callIndex;
        /**
         * Key for BlockCipher; decryptString clones it on every call, so the cipher never works on
         * this shared array directly.
         */
        private static int[] keyInts = {};
        private InMobiAdBridge owner = InMobiAdBridge.this;
        private InMobiBanner.BannerAdListener listener;
        private CallContext tracker;

        BannerListenerProxy(InMobiBanner.BannerAdListener _listener, CallContext _tracker) {
            listener = _listener;
            tracker = _tracker;
        }

        @Override
        public final void onAdDisplayed(InMobiBanner inMobiBanner) {
            int entry = callIndex + 39;
            callCounter = entry % 128;
            int branch = entry % 2 == 0 ? 84 : 62;
            int one = 1;
            int zero = 0;
            if (branch != 84) {
                owner.dispatch(this, tracker,
                        decryptString(new int[]{}, 30).intern(), inMobiBanner);
                if ((listener != null ? 1 : zero) == 1) {
                    listener.onAdDisplayed(inMobiBanner);
                }
            } else {
                InMobiAdBridge bridge = owner;
                CallContext context = tracker;
                String method = decryptString(new int[]{}, 18).intern();
                Object[] args = new Object[0];
                args[0] = inMobiBanner;
                bridge.dispatch(this, context, method, args);
                if ((listener == null ? 0 : one) != 0) {
                    listener.onAdDisplayed(inMobiBanner);
                }
            }
            int exit = callIndex + 29;
            callCounter = exit % 128;
            int exitParity = exit % 2;
        }

        @Override
        public final void onAdDismissed(InMobiBanner inMobiBanner) {
            owner.dispatch(this, tracker,
                    decryptString(new int[]{}, 30).intern(), inMobiBanner);
            InMobiBanner.BannerAdListener target = listener;
            if ((target != null ? 1 : 0) == 1) {
                int step = callIndex + 59;
                callCounter = step % 128;
                int stepParity = step % 2;
                target.onAdDismissed(inMobiBanner);
                int afterStep = callCounter + 103;
                callIndex = afterStep % 128;
                int afterParity = afterStep % 2;
            }
        }

        @Override
        public final void onAdInteraction(InMobiBanner inMobiBanner, Map<Object, Object> map) {
            int entry = callCounter + 117;
            callIndex = entry % 128;
            int entryParity = entry % 2;
            owner.dispatch(this, tracker,
                    decryptString(new int[]{}, 32).intern(), inMobiBanner, map);
            InMobiBanner.BannerAdListener target = listener;
            if ((target != null ? 1 : 0) != 0) {
                int step = callIndex + 73;
                callCounter = step % 128;
                int stepParity = step % 2;
                target.onAdInteraction(inMobiBanner, map);
            }
        }

        @Override
        public final void onUserLeftApplication(InMobiBanner inMobiBanner) {
            int entry = callIndex + 97;
            callCounter = entry % 128;
            int parity = entry % 2;
            int zero = 0;
            if ((parity == 0 ? 0 : 1) != 0) {
                owner.dispatch(this, tracker,
                        decryptString(new int[]{}, 38).intern(),
                        inMobiBanner);
                if ((listener == null ? 1 : zero) == 1) {
                    return;
                }
            } else {
                InMobiAdBridge bridge = owner;
                CallContext context = tracker;
                String method = decryptString(new int[]{}, 19).intern();
                Object[] args = new Object[0];
                args[0] = inMobiBanner;
                bridge.dispatch(this, context, method, args);
                if ((listener != null ? 10 : 55) != 10) {
                    return;
                }
            }
            listener.onUserLeftApplication(inMobiBanner);
            int exit = callCounter + 39;
            callIndex = exit % 128;
            int exitParity = exit % 2;
        }

        @Override
        public final void onAdRewardActionCompleted(InMobiBanner inMobiBanner, Map<Object, Object> map) {
            int entry = callCounter + 45;
            callIndex = entry % 128;
            int parity = entry % 2;
            int zero = 0;
            if (parity != 0) {
                InMobiAdBridge bridge = owner;
                CallContext context = tracker;
                String method = decryptString(new int[]{}, 90).intern();
                // As with the interstitial proxy, this array is dispatch's whole varargs list: map
                // first, then the banner.
                Object[] args = new Object[2];
                args[1] = inMobiBanner;
                args[0] = map;
                bridge.dispatch(this, context, method, args);
                if ((listener != null ? 94 : 4) != 4) {
                    listener.onAdRewardActionCompleted(inMobiBanner, map);
                }
            } else {
                owner.dispatch(this, tracker,
                        decryptString(new int[]{}, 42).intern(), inMobiBanner, map);
                if ((listener != null ? 1 : zero) == 1) {
                    listener.onAdRewardActionCompleted(inMobiBanner, map);
                }
            }
            int exit = callCounter + 79;
            callIndex = exit % 128;
            int exitParity = exit % 2;
        }

        @Override
        public final void onAdLoadSucceeded(InMobiBanner inMobiBanner) {
            owner.dispatch(this, tracker,
                    decryptString(new int[]{}, 34).intern(), inMobiBanner);
            InMobiBanner.BannerAdListener target = listener;
            if ((target == null ? 1 : 0) != 1) {
                int step = callIndex + 61;
                callCounter = step % 128;
                int stepParity = step % 2;
                target.onAdLoadSucceeded(inMobiBanner);
            }
            int exit = callIndex + 63;
            callCounter = exit % 128;
            int exitParity = exit % 2;
        }

        @Override
        public final void onAdLoadFailed(InMobiBanner inMobiBanner, InMobiAdRequestStatus inMobiAdRequestStatus) {
            owner.dispatch(this, tracker,
                    decryptString(new int[]{}, 31).intern(), inMobiBanner, inMobiAdRequestStatus);
            InMobiBanner.BannerAdListener target = listener;
            if ((target == null ? 1 : 0) == 0) {
                int step = callIndex + 31;
                callCounter = step % 128;
                int stepParity = step % 2;
                target.onAdLoadFailed(inMobiBanner, inMobiAdRequestStatus);
                int afterStep = callCounter + 79;
                callIndex = afterStep % 128;
                int afterParity = afterStep % 2;
            }
        }

        @Override
        public final Object getListener() {
            int base = callCounter;
            int entry = base + 95;
            callIndex = entry % 128;
            int entryParity = entry % 2;
            InMobiBanner.BannerAdListener target = listener;
            int exit = base + 67;
            callIndex = exit % 128;
            int exitParity = exit % 2;
            return target;
        }

        // Decodes a string from packed int pairs with the block cipher.
        private static String decryptString(int[] data, int length) {
            int entry = callCounter + 27;
            callIndex = entry % 128;
            char[] block;
            char[] chars;
            Object keyCopy;
            if ((entry % 2 != 0 ? 8 : 65) != 65) {
                block = new char[4];
                chars = new char[data.length >>> 0];
                keyCopy = keyInts.clone();
            } else {
                block = new char[4];
                // Two chars per int, so n ints give room for 2n decoded chars.
                chars = new char[data.length << 1];
                keyCopy = keyInts.clone();
            }
            int[] key = (int[]) keyCopy;
            int index = 0;
            while ((index < data.length ? 1 : 0) != 0) {
                int step = callIndex + 79;
                callCounter = step % 128;
                int stepParity = step % 2;
                block[0] = (char) (data[index] >> 16);
                block[1] = (char) data[index];
                int next = index + 1;
                block[2] = (char) (data[next] >> 16);
                block[3] = (char) data[next];
                BlockCipher.process(block, key, false);
                // Input position index maps to output position 2 × index, so the pair starting at
                // index 2 writes chars 4 to 7.
                int out = index << 1;
                chars[out] = block[0];
                chars[out + 1] = block[1];
                chars[out + 2] = block[2];
                chars[out + 3] = block[3];
                index += 2;
                int afterStep = callCounter + 13;
                callIndex = afterStep % 128;
                int afterParity = afterStep % 2;
            }
            // Trims the block padding: only the first length chars are real text, and a length
            // greater than the buffer throws StringIndexOutOfBoundsException.
            String decoded = new String(chars, 0, length);
            int exit = callCounter + 19;
            callIndex = exit % 128;
            int exitParity = exit % 2;
            return decoded;
        }
    }

    /**
     * Returns ScriptBridge's hashCode for this bridge, skipping any override in this class.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
