/*
 * Describes one ad network through its name, SDK class, name pair and agent-bound bridge, with
 * every string produced by decode, which runs its input through CharCipher two chars at a time
 * under four static char keys. The methods and decode share the static counters opCounter and
 * lastOp, each updated modulo 128, so later parity checks depend on the order of calls.
 */
package com.dralatec.traceback.ads;

import com.ironsource.mediationsdk.IronSource;
import com.dralatec.traceback.IAgent;

public final class IronSourceNetwork implements AdapterSpec {
    @Override
    public final String getName() {
        int step = opCounter + 23;
        lastOp = step % 128;
        int parity = step % 2;
        String name = decode("").intern();
        int after = lastOp + 73;
        opCounter = after % 128;
        int afterParity = after % 2;
        return name;
    }

    @Override
    public final Class getSdkClass() {
        int step = lastOp + 55;
        opCounter = step % 128;
        if (step % 2 == 0) {
            // throws ArithmeticException on purpose
            int fail = 28 / 0;
        }
        return IronSource.class;
    }

    @Override
    public final SegmentedString.KeyPair getNames() {
        SegmentedString.KeyPair names = new SegmentedString.KeyPair(decode("").intern(),
                                           decode("").intern());
        int step = opCounter + 37;
        lastOp = step % 128;
        if (step % 2 != 0) {
            int fail = 99 / 0;
            return names;
        }
        return names;
    }

    @Override
    public final ScriptBridge createAdapter(IAgent agent) {
        // Each call builds a new bridge from the decoded name and the given agent.
        IronSourceBridge bridge = new IronSourceBridge(decode("").intern(), agent);
        int step = lastOp + 111;
        opCounter = step % 128;
        if (step % 2 == 0) {
            int fail = 16 / 0;
            return bridge;
        }
        return bridge;
    }

    // Counters whose parity decides whether a call fails on purpose.
    private static int opCounter = 1;

    private static int lastOp = 0;

    /**
     * These keys reach CharCipher.applyCipher in the order A, B, C, D, not in declaration order.
     */
    private static char keyC = '\u524d';

    private static char keyA = '\u86c0';

    private static char keyD = '\u7f13';

    private static char keyB = '\ueaac';

    // The first decoded char holds the length of the result.
    static private String decode(String str) {
        // A null str leaves inpBytes null, so reading its length throws NullPointerException.
        char[] inpBytes = null;
        int step = lastOp + 119;
        opCounter = step % 128;
        if (step % 2 == 0) {
            int fail = 25 / 0;
            if (str != null) {
                inpBytes = str.toCharArray();
            }
        } else if (str != null) {
            inpBytes = str.toCharArray();
        }
        char[] outBytes = new char[inpBytes.length];
        char[] tmpBuf = new char[2];
        int offset = 0;
        // The input length must be even: each pass reads offset and offset + 1, so an odd length
        // fails on the last pass.
        while (offset < inpBytes.length) {
            tmpBuf[0] = inpBytes[offset];
            tmpBuf[1] = inpBytes[offset + 1];
            // applyCipher changes tmpBuf in place; its two chars are copied out before the next
            // pair overwrites them.
            CharCipher.applyCipher(tmpBuf, keyA, keyB, keyC, keyD);
            outBytes[offset] = tmpBuf[0];
            outBytes[offset + 1] = tmpBuf[1];
            offset += 2;
            int inner = opCounter + 97;
            lastOp = inner % 128;
            int innerParity = inner % 2;
        }
        // The length char must not exceed outBytes.length - 1 or the String constructor throws;
        // six decoded chars allow at most 5.
        char length = outBytes[0];
        return new String(outBytes, 1, length);
    }
}
