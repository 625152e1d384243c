/*
 * Supplies one ad SDK's AdapterSpec entry: a display name, the UrlBuilder class literal, a KeyPair
 * of two names, and an AerServBridge wrapping the caller's IAgent. Every string comes from
 * decodeString. Two static counters, shared by all instances, are rewritten by each method as a
 * sum mod 128. The parity of that sum picks the branch, so which branch runs depends on the order
 * of earlier calls.
 */
package com.dralatec.traceback.ads;

import com.aerserv.sdk.utils.UrlBuilder;
import com.dralatec.traceback.IAgent;

public final class AerServAdapter implements AdapterSpec {
    /**
     * XOR mask for decoded chars; the char cast keeps only its low 16 bits.
     */
    private static long hashCode = -7851264516372222540L;
    private static int AFInternalCodeCheckSDK3;
    /**
     * Both counters stay in 0..127 because each update is a non-negative sum mod 128.
     */
    private static int AFInternalCodeCheckSDK2 = 1;

    @Override
    public final String getName() {
        // With fresh counters i is 0 + 45 = 45, which is odd, so the else branch runs.
        int i = AFInternalCodeCheckSDK3 + 45;
        AFInternalCodeCheckSDK2 = i % 128;
        String decode;
        if (i % 2 == 0) {
            decode = decodeString("").intern();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            decode = decodeString("").intern();
        }
        // decodeString has overwritten AFInternalCodeCheckSDK2 by now, so this is not the value
        // stored above plus 107.
        int i2 = AFInternalCodeCheckSDK2 + 107;
        AFInternalCodeCheckSDK3 = i2 % 128;
        if (i2 % 2 == 0) {
            return decode;
        }
        try {
            ((AerServAdapter) null).superHashCode();
            return decode;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final Class getSdkClass() {
        int i = AFInternalCodeCheckSDK3 + 9;
        int i2 = AFInternalCodeCheckSDK2 = i % 128;
        int i3 = i % 2;
        Class cls = UrlBuilder.class;
        int i4 = i2 + 55;
        AFInternalCodeCheckSDK3 = i4 % 128;
        int i5 = i4 % 2;
        return cls;
    }

    @Override
    public final SegmentedString.KeyPair getNames() {
        SegmentedString.KeyPair keyPair = new SegmentedString.KeyPair(decodeString("").intern(), decodeString("").intern());
        int i = AFInternalCodeCheckSDK3 + 49;
        AFInternalCodeCheckSDK2 = i % 128;
        if (i % 2 != 0) {
            return keyPair;
        }
        try {
            ((AerServAdapter) null).superHashCode();
            return keyPair;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final ScriptBridge createAdapter(IAgent iAgent) {
        AerServBridge aerServAgent = new AerServBridge(decodeString("").intern(), iAgent);
        int i = AFInternalCodeCheckSDK2 + 55;
        AFInternalCodeCheckSDK3 = i % 128;
        if (i % 2 == 0) {
            return aerServAgent;
        }
        try {
            int i2 = 35 / 0;
            return aerServAgent;
        } catch (Throwable th) {
            throw th;
        }
    }

    // Decodes an obfuscated string; its first char is the key.
    private static String decodeString(String s) {
        Object obj = s;
        int i = 1;
        if (s != null) {
            int i2 = AFInternalCodeCheckSDK3 + 13;
            AFInternalCodeCheckSDK2 = i2 % 128;
            int i3 = i2 % 2;
            obj = s.toCharArray();
        }
        char[] cArr = (char[]) obj;
        char c = cArr[0];
        // One char shorter than the input, since position 0 holds the key.
        char[] result = new char[cArr.length - 1];
        int i4 = AFInternalCodeCheckSDK3 + 39;
        AFInternalCodeCheckSDK2 = i4 % 128;
        int i5 = i4 % 2;
        for (; i < cArr.length; i++) {
            int i6 = AFInternalCodeCheckSDK2 + 9;
            AFInternalCodeCheckSDK3 = i6 % 128;
            int i7 = i6 % 2;
            // Multiplication binds before XOR: with key 3, the char at index 2 becomes input XOR 6
            // XOR the mask, computed as a long and cut to 16 bits.
            result[i - 1] = (char) (cArr[i] ^ i * c ^ hashCode);
        }
        return new String(result);
    }

    /**
     * Returns Object's identity hash through super, as the class has no hashCode override.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
