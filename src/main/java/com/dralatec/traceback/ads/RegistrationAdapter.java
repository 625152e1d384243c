/*
 * Describes the AdRegistration SDK to the ad framework. It supplies a name, the SDK class, a pair
 * of names, and a RegistrationBridge bound to a given agent. Each string is decoded from an int
 * array by running four-char blocks through BlockCipher. The result is then cut to the length
 * requested by the caller and interned.
 */
package com.dralatec.traceback.ads;

import com.amazon.device.ads.AdRegistration;
import com.dralatec.traceback.IAgent;

public final class RegistrationAdapter
        implements AdapterSpec {

    @Override
    public final String getName() {
        return decodeString(new int[]{}, 36).intern();
    }

    @Override
    public final Class getSdkClass() {
        Class amazonClass = AdRegistration.class;
        return amazonClass;
    }

    @Override
    public final SegmentedString.KeyPair getNames() {
        return new SegmentedString.KeyPair(
                decodeString(new int[]{}, 20).intern(),
                decodeString(new int[]{}, 3).intern());
    }

    @Override
    public final ScriptBridge createAdapter(final IAgent agent) {
        return new RegistrationBridge(decodeString(new int[]{}, 9).intern(),
                agent);
    }

    // Each pair of ints holds four chars, deciphered in place with a copy of the key.
    private static String decodeString(final int[] cached, final int length) {
        char[] temp = new char[4];
        // Each int holds two chars, so the buffer is twice the int count.
        char[] resultBuffer = new char[cached.length << 1];
        // Works on a clone so any change BlockCipher.process makes to the key array stays out of
        // the shared keyInts field.
        int[] keyCopy = keyInts.clone();
        // Each pass reads cached[i + 1], so the array is expected to hold an even number of ints.
        for (int i = 0; i < cached.length; i += 2) {
            // The high 16 bits give the first char and the low 16 bits the second; the char cast
            // drops everything else.
            temp[0] = (char) (cached[i] >> 16);
            temp[1] = (char) cached[i];
            temp[2] = (char) (cached[i + 1] >> 16);
            temp[3] = (char) cached[i + 1];
            BlockCipher.process(temp, keyCopy, false);
            // Ints i and i+1 fill chars 2i to 2i+3; for example, i = 2 writes chars 4 through 7.
            int offset = i << 1;
            resultBuffer[offset] = temp[0];
            resultBuffer[offset + 1] = temp[1];
            resultBuffer[offset + 2] = temp[2];
            resultBuffer[offset + 3] = temp[3];
        }
        // length must not exceed twice cached.length, and chars past it are dropped from the
        // result.
        return new String(resultBuffer, 0, length);
    }

    private static int[] keyInts;

    static {
        keyInts = new int[]{};
    }

}
