package com.dralatec.traceback.ads;

/**
 * Switches read by ProbeRegistry and TrackerFactory. The project sets neither, so both are off:
 * ProbeRegistry checks a spec by Class.forName(spec.getName()), and TrackerFactory builds
 * ExtraInfoWriter.Fallback.
 */
final class Prode {

    private Prode() {
    }

    /** True when ProbeRegistry checks a spec by its SDK class instead of its name. */
    static boolean useSpecCheck() {
        return false;
    }

    /** True when TrackerFactory builds ExtraInfoWriter.Primary. */
    static boolean isActive() {
        return false;
    }
}
