/*
 * Describes one ad network through its name, SDK class, name pair and agent-bound bridge, with
 * each string from decode, which reorders the input with CharShuffle under a fixed key and xors
 * every char after the first four with them. The public methods and decode update the static
 * counters counter and lastOp modulo 128.
 */
package com.dralatec.traceback.ads;

import com.mopub.common.MoPub;
import com.dralatec.traceback.IAgent;

public final class MoPubNetwork implements AdapterSpec {
    @Override
    public final String getName() {
        int step = counter + 33;
        lastOp = step % 128;
        String name;
        if (step % 2 == 0) {
            name = decode("").intern();
            // throws NullPointerException on purpose
            ((MoPubNetwork) null).superHashCode();
        } else {
            name = decode("").intern();
        }
        int after = counter + 35;
        lastOp = after % 128;
        int afterParity = after % 2;
        return name;
    }

    @Override
    public final Class getSdkClass() {
        int step = counter + 71;
        // The new lastOp feeds the second step: from counter 0, lastOp becomes 71 and counter 22.
        int wrapped = lastOp = step % 128;
        int parity = step % 2;
        Class<MoPub> sdkClass = MoPub.class;
        int after = wrapped + 79;
        counter = after % 128;
        int afterParity = after % 2;
        return sdkClass;
    }

    @Override
    public final SegmentedString.KeyPair getNames() {
        // Both entries are decoded before the counter update.
        SegmentedString.KeyPair names = new SegmentedString.KeyPair(decode("").intern(), decode("").intern());
        int step = lastOp + 61;
        counter = step % 128;
        int parity = step % 2;
        return names;
    }

    @Override
    public final ScriptBridge createAdapter(IAgent agent) {
        // Each call builds a new bridge from the decoded name and the given agent.
        MoPubBridge bridge = new MoPubBridge(decode("").intern(), agent);
        int step = counter + 19;
        lastOp = step % 128;
        int parity = step % 2;
        return bridge;
    }

    // Counters whose parity decides whether a call fails on purpose.
    private static int counter = 0;

    private static int lastOp = 1;

    private static long key = 4298773638087911299L;

    // The first four shuffled chars only serve as the xor key for the rest.
    static private String decode(String str) {
        char[] inpBytes = null;
        int step = lastOp + 9;
        int wrapped = step % 128;
        counter = wrapped;
        int parity = step % 2;
        if (str != null) {
            // wrapped still holds the new counter, so the parity tested is that of counter + 89:
            // with lastOp 1, counter is 10 and 99 is odd, taking the else branch.
            wrapped += 89;
            lastOp = wrapped % 128;
            if (wrapped % 2 == 0) {
                inpBytes = str.toCharArray();
                // throws ArithmeticException on purpose
                int fail = 53 / 0;
            } else {
                inpBytes = str.toCharArray();
            }
        }
        char[] gibberish = CharShuffle.shuffleChars(key, inpBytes);
        // At offset 4 the product (offset - 4) * key is 0, so only chars[0] applies; the long
        // product is cut to 16 bits by the casts.
        for (int offset = 4; offset < gibberish.length; offset++) {
            gibberish[offset] = (char) (int) (gibberish[offset] ^ gibberish[offset % 4] ^ (offset - 4) * key);
        }
        // Input shorter than four chars gives a negative count and the constructor throws.
        return new String(gibberish, 4, gibberish.length - 4);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
