/*
 * Builds, when the class loads, a fixed map from decoded string keys to lists of AdapterSpec
 * objects or null, then answers whether any spec for a key, or which ones, can be loaded. Each key
 * is produced by decode, which XORs a slice of a shared char array with a per-position term and a
 * per-key mask, so loadData must run before the first decode. isLoadable resolves a spec either by
 * class name or through its own getSdkClass, depending on Prode.useSpecCheck(). checkProbes stops
 * at the first loadable spec, while getLoadableProbes collects all of them in list order.
 */
package com.dralatec.traceback.ads;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Maps each encoded key to the specs that are probed for it (or null when there is
 * nothing to probe). A spec counts as available when its check does not throw.
 */
final class ProbeRegistry {
    /**
     * Multiplied by the character index inside decode; assigned only in loadData.
     */
    private static long decodeKey;
    /**
     * The static block reads this array in back-to-back slices, each starting where the previous
     * one ended (0 plus 8 gives 8, 8 plus 8 gives 16, and so on).
     */
    private static char[] encodedData;
    /**
     * Assigned once, at the end of static initialization, as an unmodifiable view, so callers
     * cannot add or remove keys.
     */
    private static Map<String, List<? extends AdapterSpec>> probesByName;

    static {
        // Must come before the first decode call, because decode reads both encodedData and
        // decodeKey.
        loadData();
        // LinkedHashMap keeps insertion order, so getProbeNames returns keys in the order they are
        // put here.
        Map<String, List<? extends AdapterSpec>> map = new LinkedHashMap<>();

        // A mask of '\0' leaves only the index-based XOR in decode; other masks are XORed into
        // every character of that key.
        map.put(decode('\u083b', 0, 8).intern(), Arrays.asList(
                new ColonyAdapter()
        ));

        // A null value records a key with nothing to probe, and checkProbes returns false for it.
        map.put(decode('\0', 8, 8).intern(), null);

        map.put(decode('\ua0a1', 16, 5).intern(), Arrays.asList(
                new MobileAdsAdapter()
        ));

        map.put(decode('\0', 21, 7).intern(), Arrays.asList(
                new AerServAdapter()
        ));

        map.put(decode('\0', 28, 9).intern(), Arrays.asList(
                new RegistrationAdapter()
        ));

        // When a key has several specs, they are tried in list order and the first loadable one is
        // enough for checkProbes.
        map.put(decode('\uce6b', 37, 8).intern(), Arrays.asList(
                new TrackerState.AppLovinLegacyProvider(),
                new TrackerState.AppLovinProvider()
        ));

        map.put(decode('\u3bd3', 45, 7).intern(), null);

        map.put(decode('\u60b1', 52, 8).intern(), null);

        map.put(decode('\0', 60, 9).intern(), Arrays.asList(
                new PangleAdapter()
        ));

        map.put(decode('\ufc86', 69, 10).intern(), Arrays.asList(
                new ChartboostAdapter()
        ));

        map.put(decode('\0', 79, 10).intern(), null);

        map.put(decode('\0', 89, 12).intern(), null);

        map.put(decode('\0', 101, 11).intern(), null);

        map.put(decode('\0', 112, 8).intern(), Arrays.asList(
                new FacebookAdapter()
        ));

        map.put(decode('\0', 120, 6).intern(), Arrays.asList(
                new FlurryProvider()
        ));

        map.put(decode('\0', 126, 5).intern(), Arrays.asList(
                new FyberSpec()
        ));

        map.put(decode('\uf1e5', 131, 4).intern(), Arrays.asList(
                new FuseSpec()
        ));

        map.put(decode('\u9d08', 135, 6).intern(), Arrays.asList(
                new HeyzapProvider()
        ));

        map.put(decode('\uc0a0', 141, 6).intern(), Arrays.asList(
                new TouchEvent.OfferSpec(),
                new TouchEvent.PlacementSpec()
        ));

        map.put(decode('\0', 147, 6).intern(), Arrays.asList(
                new InMobiNetwork()
        ));

        map.put(decode('\u4e39', 153, 11).intern(), Arrays.asList(
                new SdkProviders.InneractiveLegacyProvider(),
                new SdkProviders.InneractiveProvider()
        ));

        map.put(decode('\0', 164, 10).intern(), Arrays.asList(
                new IronSourceNetwork()
        ));

        map.put(decode('\0', 174, 4).intern(), null);

        map.put(decode('\u1eed', 178, 8).intern(), Arrays.asList(
                new AppTrackerProvider()
        ));

        map.put(decode('\0', 186, 10).intern(), Arrays.asList(
                new SlotControllerProvider()
        ));

        map.put(decode('\ub3c7', 196, 6).intern(), null);

        map.put(decode('\0', 202, 9).intern(), Arrays.asList(
                new MediaBrixNetwork()
        ));

        map.put(decode('\0', 211, 10).intern(), Arrays.asList(
                new MillennialProvider()
        ));

        map.put(decode('\u36c6', 221, 9).intern(), Arrays.asList(
                new MintegralProvider()
        ));

        map.put(decode('\u71f7', 230, 7).intern(), null);

        map.put(decode('\0', 237, 6).intern(), Arrays.asList(
                new MobFoxNetwork()
        ));

        map.put(decode('\u0f1e', 243, 10).intern(), null);

        map.put(decode('\0', 253, 8).intern(), null);

        map.put(decode('\0', 261, 5).intern(), Arrays.asList(
                new MoPubNetwork()
        ));

        map.put(decode('\0', 266, 7).intern(), null);

        map.put(decode('\0', 273, 5).intern(), Arrays.asList(
                new PresageProvider()
        ));

        map.put(decode('\0', 278, 5).intern(), Arrays.asList(
                new OpenXProvider()
        ));

        map.put(decode('\u92d2', 283, 9).intern(), null);

        map.put(decode('\0', 292, 9).intern(), null);

        map.put(decode('\0', 301, 6).intern(), null);

        map.put(decode('\0', 307, 7).intern(), Arrays.asList(
                new RfmProvider()
        ));

        map.put(decode('\0', 314, 6).intern(), Arrays.asList(
                new SmaatoAdapter()
        ));

        map.put(decode('\0', 320, 8).intern(), null);

        map.put(decode('\u6364', 328, 6).intern(), Arrays.asList(
                new TapjoyProvider()
        ));

        map.put(decode('\uabad', 334, 8).intern(), null);

        map.put(decode('\u8a30', 342, 8).intern(), Arrays.asList(
                new UnityAdapters.UnityActivityAdapter(),
                new UnityAdapters.UnityServicesAdapter(),
                new UnityAdapters.UnityAdsAdapter()
        ));

        map.put(decode('\ue584', 350, 6).intern(), Arrays.asList(
                new VungleProviders.VunglePubProvider(),
                new VungleProviders.VungleWarrenProvider(),
                new VungleProviders.VungleApiClientProvider()
        ));

        map.put(decode('\0', 356, 5).intern(), null);

        map.put(decode('\u3f77', 361, 6).intern(), null);

        map.put(decode('\u49e1', 367, 8).intern(), Arrays.asList(
                new CTServiceProvider()
        ));

        map.put(decode('\0', 375, 7).intern(), Arrays.asList(
                new YouAppiAdapter()
        ));

        map.put(decode('\ub944', 382, 7).intern(), null);

        // If two slices decoded to the same key, put would have replaced the earlier value, so
        // each key holds at most one list.
        probesByName = Collections.unmodifiableMap(map);
    }

    static List<String> getProbeNames() {
        // Copies the keys into a new list, so callers can change the result without touching the
        // map.
        return new ArrayList<>(probesByName.keySet());
    }

    // True as soon as one spec for the key is loadable.
    static boolean checkProbes(String problem) {
        // get returns null both for an unknown key and for a key mapped to null, and both cases
        // give false.
        List<? extends AdapterSpec> specs = probesByName.get(problem);
        if (specs == null) return false;

        for (AdapterSpec spec : specs) {
            if (isLoadable(spec)) return true;
        }

        return false;
    }

    /**
     * The key must map to a non-null list; for an absent or null-mapped key, the enhanced for loop
     * throws NullPointerException.
     */
    static List<AdapterSpec> getLoadableProbes(String problem) {
        List<AdapterSpec> names = new ArrayList<>();
        for (AdapterSpec spec : probesByName.get(problem)) {
            if (!isLoadable(spec)) continue;
            names.add(spec);
        }

        return names;
    }

    private static boolean isLoadable(AdapterSpec spec) {
        try {
            // When false, Class.forName looks up the spec's name and initializes that class; when
            // true, the spec's own getSdkClass decides.
            if (!Prode.useSpecCheck()) {
                Class.forName(spec.getName());
            } else {
                spec.getSdkClass();
            }
        } catch (Throwable t) {
            return false;
        }
        return true;
    }

    // XOR-decodes a slice of the encoded data.
    private static String decode(char mask, int offset, int length) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // Multiplication binds tighter than XOR, so i times decodeKey is computed first in
            // long arithmetic, and the char operands are widened to long. At i = 0 that term is 0,
            // so the first character is just data XOR mask. The cast keeps only the low 16 bits.
            chars[i] = (char) (int) (encodedData[offset + i] ^ i * decodeKey ^ mask);
        }
        return new String(chars);
    }

    /**
     * Package-private, so calling it again later replaces the data and key that any further decode
     * calls use.
     */
    static void loadData() {
        encodedData = new char[]{};
        decodeKey = -8442907578081149120L;
    }
}
