/*
 * Supplies a fourth network's entry for AdapterSpec: a decoded name, the imported SDK class, a
 * KeyPair of decoded names and a PresageAdapter bound to the given agent. Each string comes from
 * decodeString, which builds a key stream from a key, a four-char state and a seed, steps it with
 * KeySchedule.advance for every char and XORs it into the input. The static counters are shared
 * across methods and steer branches by parity.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;

import io.presage.Presage;

public final class PresageProvider implements AdapterSpec {
    /**
     * xorMask and intMask are never assigned in this class, so they stay 0 and add nothing to the
     * XOR in decodeString.
     */
    private static long xorMask;
    private static char charMask = '\u7636';
    private static int intMask;
    private static int secondaryCounter;
    private static int primaryCounter = 1;

    @Override
    public final String getName() {
        int i = secondaryCounter + 67;
        primaryCounter = i % 128;
        int i1 = i % 2;
        String result = decodeString("",
                '\u4868', "\0\0\0\0", "", 0).intern();
        int i2 = primaryCounter + 19;
        secondaryCounter = i2 % 128;
        int i3 = i2 % 2;
        return result;
    }

    @Override
    public final Class getSdkClass() {
        int i = secondaryCounter + 31;
        int i1 = primaryCounter = i % 128;
        int i2 = i % 2;
        Class<Presage> cls = Presage.class;
        int i3 = i1 + 29;
        secondaryCounter = i3 % 128;
        if ((i3 % 2 != 0 ? 70 : 37) != 70) {
            return cls;
        }
        try {
            int length = ((Object[]) null).length;
            return cls;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final SegmentedString.KeyPair getNames() {
        SegmentedString.KeyPair keyPair = new SegmentedString.KeyPair(decodeString("",
                '\u38e9', "\0\0\0\0", "", 0).intern(),
                decodeString("", '\u4a17', "\0\0\0\0", "", -1513933506).intern());
        int i = primaryCounter + 47;
        secondaryCounter = i % 128;
        int i1 = i % 2;
        return keyPair;
    }

    @Override
    public final ScriptBridge createAdapter(IAgent agent) {
        PresageAdapter adapter = new PresageAdapter(decodeString("", '\ucba0', "\0\0\0\0", "",
                -1681781091).intern(), agent);
        int i = secondaryCounter + 73;
        primaryCounter = i % 128;
        int i1 = i % 2;
        return adapter;
    }

    // Decodes with a key stream advanced per char by the key schedule.
    private static String decodeString(String encoded, char seed, String state, String key, int increment) {
        Object source = encoded;
        char[] keyChars = (char[]) (key != null ? key.toCharArray() : key);
        char[] stateChars = (char[]) ((state != null ? 50 : 25) == 50 ? state.toCharArray() : state);
        int index = 0;
        if ((encoded != null ? 0 : 1) != 1) {
            int i2 = primaryCounter + 51;
            secondaryCounter = i2 % 128;
            int i3 = i2 % 2;
            source = encoded.toCharArray();
        }
        char[] input = (char[]) source;
        // KeySchedule.advance works on these clones, which start equal to key and state on every
        // call.
        char[] keyStream = (char[]) keyChars.clone();
        char[] stateStream = (char[]) stateChars.clone();
        // The seed changes only the first key char.
        keyStream[0] = (char) (seed ^ keyStream[0]);
        // The cast keeps the low 16 bits of increment and the sum wraps modulo 65536, so large or
        // negative increments such as -1513933506 still fit in a char.
        stateStream[2] += (char) increment;
        int length = input.length;
        char[] output = new char[length];
        while (index < length) {
            int i2 = primaryCounter + 19;
            secondaryCounter = i2 % 128;
            if (i2 % 2 != 0) {
                KeySchedule.advance(keyStream, stateStream, index);
                output[index] = (char) (int) (((input[index] & keyStream[index % 2 >> 4] | xorMask) ^ intMask) % charMask);
                index += 102;
                continue;
            }
            // The schedule advances before each char is produced, so output index n sees the
            // streams after n + 1 steps.
            KeySchedule.advance(keyStream, stateStream, index);
            // The key char cycles through slots 3, 0, 1, 2 for indexes 0, 1, 2, 3, so keyStream
            // needs at least four chars.
            output[index] = (char) (int) (input[index] ^ keyStream[(index + 3) % 4] ^ xorMask ^ intMask ^ charMask);
            index++;
        }
        return new String(output);
    }
}
