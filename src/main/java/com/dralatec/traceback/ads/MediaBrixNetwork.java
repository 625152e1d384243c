/*
 * Describes one ad network: getName decodes a name and getSdkClass returns the SDK service class,
 * while getNames and createAdapter return null whenever they return normally. decode reorders its
 * input with CharShuffle under a fixed long key, combines each char from index 4 on with the first
 * four, then drops those four. All four methods and decode write the static counters counter and
 * lastOp modulo 128.
 */
package com.dralatec.traceback.ads;

import com.mediabrix.android.service.MediaBrixService;
import com.dralatec.traceback.IAgent;

public final class MediaBrixNetwork implements AdapterSpec {
    @Override
    public final String getName() {
        int step = counter + 75;
        lastOp = step % 128;
        int parity = step % 2;
        String name = decode("").intern();
        int after = counter + 21;
        lastOp = after % 128;
        if (after % 2 == 0) {
            return name;
        }
        // throws ArithmeticException on purpose
        int fail = 38 / 0;
        return name;
    }

    @Override
    public final Class getSdkClass() {
        int step = counter + 35;
        lastOp = step % 128;
        Class<MediaBrixService> sdkClass;
        if (step % 2 != 0) {
            sdkClass = MediaBrixService.class;
            // throws NullPointerException on purpose
            ((MediaBrixNetwork) null).superHashCode();
        } else {
            sdkClass = MediaBrixService.class;
        }
        int after = counter + 121;
        lastOp = after % 128;
        if (after % 2 != 0) {
            ((MediaBrixNetwork) null).superHashCode();
            return sdkClass;
        }
        return sdkClass;
    }

    @Override
    public final SegmentedString.KeyPair getNames() {
        int step = lastOp + 53;
        counter = step % 128;
        if (step % 2 == 0) {
            // throws NullPointerException on purpose
            int length = ((Object[]) null).length;
        }
        return null;
    }

    @Override
    public final ScriptBridge createAdapter(IAgent agent) {
        int step = lastOp + 59;
        // The chained assignment starts the second step from the new counter: with lastOp 0,
        // counter becomes 59, lastOp becomes 86, and since 86 is even null is returned.
        int wrapped = counter = step % 128;
        int parity = step % 2;
        int after = wrapped + 27;
        lastOp = after % 128;
        if (after % 2 == 0) {
            return null;
        }
        // throws ArithmeticException on purpose
        int fail = 87 / 0;
        return null;
    }

    // Counters whose parity decides whether a call fails on purpose.
    private static int counter = 1;

    private static int lastOp = 0;

    /**
     * Seed for CharShuffle, reused in the per-char mixing below.
     */
    private static long key = -5134721834964642175L;

    static private String decode(String str) {
        char[] inpBytes = null;
        if (str != null) {
            int step = lastOp + 87;
            counter = step % 128;
            if (step % 2 == 0) {
                inpBytes = str.toCharArray();
                // throws ArithmeticException on purpose
                int fail = 92 / 0;
            } else {
                inpBytes = str.toCharArray();
            }
        }
        // The input must hold at least four chars, or the count passed to the final String
        // constructor is negative and it throws.
        char[] gibberish = CharShuffle.shuffleChars(key, inpBytes);
        int step = counter + 59;
        lastOp = step % 128;
        int parity = step % 2;
        int offset = 4;
        // counter does not change inside the loop, so every pass takes the same branch: the even
        // branch steps by one, the odd branch jumps 48.
        while (offset < gibberish.length) {
            int inner = counter + 15;
            lastOp = inner % 128;
            if (inner % 2 == 0) {
                // At offset 6 this xors with char 2 and with 2 * key, computed as long and cut to
                // its low 16 bits by the casts.
                gibberish[offset] = (char) (int) (gibberish[offset] ^ gibberish[offset % 4] ^ (offset - 4) * key);
                offset++;
                continue;
            }
            gibberish[offset] = (char) (int) (gibberish[offset] | gibberish[offset >> 5] | (offset + 3 | key));
            offset += 48;
        }
        return new String(gibberish, 4, gibberish.length - 4);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
