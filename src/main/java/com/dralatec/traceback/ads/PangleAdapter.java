/*
 * Supplies one ad SDK's AdapterSpec entry: a display name, the TTAdSdk class literal, a KeyPair of
 * two names, and a BytedanceAdAgent wrapping the caller's IAgent. Strings are slices of the static
 * table equals. The name starts at 0, the pair uses 35–54 and 55–57, and the bridge name uses
 * 58–66. Counters values and clearVisibleQueue are rewritten as sums mod 128, and their parity
 * picks branches and the name length.
 */
package com.dralatec.traceback.ads;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.dralatec.traceback.IAgent;

public final class PangleAdapter implements AdapterSpec {
    private static int clearVisibleQueue = 1;
    private static int values;
    private static char[] equals = {};
    /**
     * Mask multiplied by each char's position in its slice before the XOR.
     */
    private static long onGCMIDReceived = -3251613896468634998L;

    @Override
    public final String getName() {
        int i = values + 109;
        clearVisibleQueue = i % 128;
        // With fresh counters i is 0 + 109 = 109, which is odd, so 35 chars are read; an even sum
        // reads 73.
        String intern = decodeString('\u25fc', 0, i % 2 != 0 ? 35 : 73).intern();
        // decodeString rewrote values, so this sum differs from the first one.
        int i2 = values + 109;
        clearVisibleQueue = i2 % 128;
        int i3 = i2 % 2;
        return intern;
    }

    @Override
    public final Class getSdkClass() {
        int i = clearVisibleQueue + 21;
        values = i % 128;
        Class cls;
        if (i % 2 != 0) {
            cls = TTAdSdk.class;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            cls = TTAdSdk.class;
        }
        return cls;
    }

    @Override
    public final SegmentedString.KeyPair getNames() {
        SegmentedString.KeyPair keyPair = new SegmentedString.KeyPair(decodeString('\ue672', 35, 20).intern(), decodeString('\0', 55, 3).intern());
        int i = values + 99;
        clearVisibleQueue = i % 128;
        if (i % 2 != 0) {
            return keyPair;
        }
        try {
            int i2 = 23 / 0;
            return keyPair;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final ScriptBridge createAdapter(IAgent iAgent) {
        BytedanceAdAgent bytedanceAdAgent = new BytedanceAdAgent(decodeString('\0', 58, 9).intern(), iAgent);
        int i = clearVisibleQueue + 45;
        values = i % 128;
        int i2 = i % 2;
        return bytedanceAdAgent;
    }

    // Decodes count chars of equals starting at offset i.
    private static String decodeString(char c, int i, int count) {
        int i2 = clearVisibleQueue + 103;
        values = i2 % 128;
        int i3 = i2 % 2;
        char[] cArr = new char[count];
        int i4 = 0;
        while (i4 < count) {
            // The mask term uses i4, the position within the slice, and each caller passes its own
            // key c.
            cArr[i4] = (char) (equals[i + i4] ^ i4 * onGCMIDReceived ^ c);
            i4++;
            int i5 = values + 25;
            clearVisibleQueue = i5 % 128;
            int i6 = i5 % 2;
        }
        String str = new String(cArr);
        int i7 = values + 115;
        clearVisibleQueue = i7 % 128;
        if (i7 % 2 == 0) {
            try {
                ((PangleAdapter) null).superHashCode();
                return str;
            } catch (Throwable th) {
                throw th;
            }
        }
        return str;
    }

    /**
     * Returns Object's identity hash through super, as the class has no hashCode override.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
