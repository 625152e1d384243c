/*
 * Reports YouAPPi as its SDK class and decodes its name with decodeChars. getNames and
 * createAdapter return null, and every method advances the static callCounter/lastState pair.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;
import com.youappi.sdk.YouAPPi;

/**
 * Adapter for YouAppi SDK
 */

public final class YouAppiAdapter implements AdapterSpec {

    /**
     * @see AdapterSpec#getName
     */
    @Override
    public String getName() {
        String ret;
        int i = lastState + 83;
        callCounter = i % 128;
        if (i % 2 != 0) {
        // Parity picks how many chars to decode. With lastState still at its initial 1, i is 84,
        // which is even, so 23 chars are taken.
        ret = decodeChars('\ubdaa', 0, 95).intern();
        } else ret = decodeChars('\ubdaa', 0, 23).intern();
        int j = lastState + 57;
        callCounter = j % 128;
        if (j % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return ret;
    }

    /**
     * @see AdapterSpec#getSdkClass
     */
    @Override
    public Class getSdkClass() {
        callCounter = (lastState + 35) % 128;
        Class c = YouAPPi.class;
        lastState = (callCounter + 77) % 128;
        return c;

    }

    /**
     * @see AdapterSpec#getNames
     */
    @Override
    public SegmentedString.KeyPair getNames() {
        callCounter = (lastState + 59) % 128;
        lastState = (callCounter + 39) % 128;
        return null;

    }

    /**
     * @see AdapterSpec#createAdapter
     */
    @Override
    public ScriptBridge createAdapter(IAgent agent) {

        int i = lastState + 85;
        callCounter = i % 128;
        if (i % 2 != 0) {
            // Called on a null reference, this raises a NullPointerException
            ((YouAppiAdapter) null).superHashCode();
        }

        return null;
    }

    // Parity counters that select the branches above and below
    private static int callCounter = 0;
    private static int lastState = 1;

    private static char[] charTable = {
    };
    private static long seed = -2032944352651665799L;

    private static String decodeChars(char key, int offset, int length) {
        char[] buf = new char[length];

        for(int i = 0; i < length; i++) {
            callCounter = (lastState + 31) % 128;
            // Each char is XORed with the key and with its position times seed, keeping the low 16
            // bits; at position 0 only the key applies. offset plus length must fit inside
            // charTable.
            buf[i] = (char)(charTable[offset + i] ^ i * seed ^ key);
            lastState = (callCounter + 53) % 128;
        }

        return new String(buf);
    }

    private int superHashCode() {
        return super.hashCode();
    }

}
