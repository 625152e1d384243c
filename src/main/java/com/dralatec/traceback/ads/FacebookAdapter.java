/*
 * Supplies one ad SDK's AdapterSpec entry: a display name, the AdSettings class literal, a KeyPair
 * of two names, and a FacebookAdsBridge wrapping the caller's IAgent. Every string is decoded by
 * decodeString with the static mask arraycopy. The counters onQSMVersionReceived and AFKeystore
 * are rewritten as sums mod 128 by each method and by decodeString itself, so branch choices
 * depend on the order of earlier calls.
 */
package com.dralatec.traceback.ads;

import com.facebook.ads.AdSettings;
import com.dralatec.traceback.IAgent;

public final class FacebookAdapter implements AdapterSpec {
    /**
     * XOR mask for decoded chars; the char cast keeps only its low 16 bits.
     */
    private static long arraycopy = 1184262422338479323L;
    private static int onQSMVersionReceived;
    private static int AFKeystore = 1;

    @Override
    public final String getName() {
        // With fresh counters i is 0 + 59 = 59, which is odd, so the first branch runs.
        int i = onQSMVersionReceived + 59;
        AFKeystore = i % 128;
        String decode;
        if (i % 2 != 0) {
            decode = decodeString("").intern();
        } else {
            decode = decodeString("").intern();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        }
        // AFKeystore was rewritten inside decodeString, so this sum is not 59 + 7.
        int i2 = AFKeystore + 7;
        onQSMVersionReceived = i2 % 128;
        int i3 = i2 % 2;
        return decode;
    }

    @Override
    public final Class getSdkClass() {
        int i = AFKeystore + 51;
        onQSMVersionReceived = i % 128;
        Class cls;
        if (i % 2 != 0) {
            cls = AdSettings.class;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            cls = AdSettings.class;
        }
        return cls;
    }

    @Override
    public final SegmentedString.KeyPair getNames() {
        SegmentedString.KeyPair keyPair = new SegmentedString.KeyPair(decodeString("").intern(), decodeString("").intern());
        int i = AFKeystore + 73;
        onQSMVersionReceived = i % 128;
        if (i % 2 != 0) {
            try {
                int length = ((Object[]) null).length;
                return keyPair;
            } catch (Throwable th) {
                throw th;
            }
        }
        return keyPair;
    }

    @Override
    public final ScriptBridge createAdapter(IAgent iAgent) {
        // The bridge gets the decoded name and the caller's agent; the counter update after it
        // does not change what is returned.
        FacebookAdsBridge facebookAdsBridge = new FacebookAdsBridge(decodeString("").intern(), iAgent);
        int i = AFKeystore + 109;
        onQSMVersionReceived = i % 128;
        int i2 = i % 2;
        return facebookAdsBridge;
    }

    // Decodes an obfuscated string; its first char is the key.
    private static String decodeString(String s) {
        Object obj = s;
        // The first counter update runs whatever s is; the second runs only for a non-null s.
        int i = onQSMVersionReceived;
        int i2 = i + 111;
        AFKeystore = i2 % 128;
        int i3 = i2 % 2;
        int i4 = 1;
        if (s != null) {
            i += 123;
            AFKeystore = i % 128;
            if (i % 2 != 0) {
                obj = s.toCharArray();
            } else {
                obj = s.toCharArray();
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable th) {
                    throw th;
                }
            }
        }
        char[] cArr = (char[]) obj;
        char c = cArr[0];
        // One char shorter than the input, since position 0 is the key.
        char[] result = new char[cArr.length - 1];
        for (; i4 < cArr.length; i4++) {
            // Each char is input XOR (index times key) XOR mask, computed as a long; with key 2,
            // index 4 is XORed with 8 and the mask.
            result[i4 - 1] = (char) (cArr[i4] ^ i4 * c ^ arraycopy);
        }
        return new String(result);
    }
}
