/*
 * Supplies a second network's entry for AdapterSpec: a decoded name, the imported SDK class, a
 * KeyPair of decoded names and a MintegralNetwork adapter bound to the given agent. Strings come
 * from decodeString, which unpacks int arrays into chars and runs them through BlockCipher.process
 * with a copy of keyTable. The static counters are shared across methods and steer branches by
 * parity, as in the other providers.
 */
package com.dralatec.traceback.ads;

import com.mintegral.msdk.MIntegralSDK;
import com.dralatec.traceback.IAgent;

public final class MintegralProvider implements AdapterSpec {
    private static int primaryCounter = 1;
    private static int secondaryCounter;
    private static int[] keyTable = {};

    @Override
    public final String getName() {
        int i = primaryCounter + 97;
        secondaryCounter = i % 128;
        // An odd primaryCounter + 97 asks for 121 chars and an even one for 31, so the returned
        // length depends on the counter state.
        return ((i % 2 != 0 ? 0 : 1) != 1
                ? decodeString(new int[]{},
                121)
                : decodeString(new int[]{},
                31)).intern();
    }

    @Override
    public final Class getSdkClass() {
        // secondaryCounter is read once so both sums below start from the same value.
        int sharedI = secondaryCounter;
        int i = sharedI + 77;
        primaryCounter = i % 128;
        int i2 = i % 2;
        Class<MIntegralSDK> cls = MIntegralSDK.class;
        int i3 = sharedI + 5;
        primaryCounter = i3 % 128;
        if ((i3 % 2 == 0 ? 0 : 1) != 0) {
            return cls;
        }
        try {
            ((MintegralProvider) null).superHashCode();
            return cls;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final SegmentedString.KeyPair getNames() {
        SegmentedString.KeyPair keyPair = new SegmentedString.KeyPair(decodeString(new int[]{}, 20).intern(),
                decodeString(new int[]{}, 3).intern());
        int i = primaryCounter + 37;
        secondaryCounter = i % 128;
        int i2 = i % 2;
        return keyPair;
    }

    @Override
    public final ScriptBridge createAdapter(IAgent agent) {
        MintegralNetwork mintegralNetwork = new MintegralNetwork(decodeString(new int[]{}, 9)
                .intern(), agent);
        int i = secondaryCounter + 49;
        primaryCounter = i % 128;
        if ((i % 2 == 0 ? 63 : 36) != 63) {
            return mintegralNetwork;
        }
        try {
            int i2 = 7 / 0;
            return mintegralNetwork;
        } catch (Throwable th) {
            throw th;
        }
    }

    // Decodes two chars per int, four chars at a time through the block cipher.
    private static String decodeString(int[] content, int length) {
        int i = secondaryCounter + 47;
        primaryCounter = i % 128;
        char[] cArr;
        char[] cArr2;
        Object table;
        if ((i % 2 == 0 ? 0 : 1) != 1) {
            cArr = new char[2];
            cArr2 = new char[content.length + 1];
            // Cloning keeps keyTable itself unchanged by whatever BlockCipher.process does to its
            // key argument.
            table = keyTable.clone();
        } else {
            cArr = new char[4];
            // Each int holds two chars, so 4 ints give 8 output slots.
            cArr2 = new char[content.length << 1];
            table = keyTable.clone();
        }
        int[] key = (int[]) table;
        // Steps two ints per pass and reads content[i4 + 1], so content needs an even length.
        for (int i4 = 0; (i4 < content.length ? 1 : 0) == 1; i4 += 2) {
            int i5 = secondaryCounter + 95;
            primaryCounter = i5 % 128;
            int i6 = i5 % 2;
            // The high 16 bits become the first char and the low 16 bits the second.
            cArr[0] = (char) (content[i4] >> 16);
            cArr[1] = (char) content[i4];
            int next = i4 + 1;
            cArr[2] = (char) (content[next] >> 16);
            cArr[3] = (char) content[next];
            BlockCipher.process(cArr, key, false);
            // The block from ints i4 and i4 + 1 starts at output slot 2 * i4; for example ints 2
            // and 3 fill slots 4..7.
            int i7 = i4 << 1;
            cArr2[i7] = cArr[0];
            cArr2[i7 + 1] = cArr[1];
            cArr2[i7 + 2] = cArr[2];
            cArr2[i7 + 3] = cArr[3];
        }
        // Only the first length chars are kept, so any trailing slots of the last block are
        // dropped.
        return new String(cArr2, 0, length);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
