package com.dralatec.traceback.ads;

import java.nio.ByteBuffer;

public final class AdListenerBridge extends ScriptBridge {

    private static int cycleCounter = 1;

    private static int counter;

    private static char[] keyChars;

    private static long eventSeed;

    static {
        // Unpacks the char table from its ISO-8859-1 byte form.
        try {
            char[] chars = new char[2085];
            ByteBuffer.wrap("".getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 2085);
            keyChars = chars;
            eventSeed = -4669552445102645727L;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
}
