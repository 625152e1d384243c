package com.dralatec.traceback.ads;

import com.smaato.soma.bannerutilities.constant.Values;
import com.dralatec.traceback.IAgent;

/**
 * Adapter for Smaato SDK
 */

public final class SmaatoAdapter implements AdapterSpec {

    /**
     * @see AdapterSpec#getName
     */
    @Override
    public String getName() {
        int i = callCounter + 65;
        lastState = i % 128;
        int key;
        int length;
        if (i % 2 != 0) {
            key = 53;
            length = 47;
        } else {
            key = 43;
            length = 34;
        }
        String ret = decodeString((byte) key, "", length).intern();
        int j = lastState + 37;
        callCounter = j % 128;
        if (j % 2 != 0) {
            // Called on a null reference, this raises a NullPointerException
            ((SmaatoAdapter) null).superHashCode();
        }
        return ret;
    }

    /**
     * @see AdapterSpec#getSdkClass
     */
    @Override
    public Class getSdkClass() {
        int i = callCounter + 71;
        lastState = i % 128;
        Class c = Values.class;
        int j = lastState + 63;
        callCounter = j % 128;
        if (j % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return c;
    }

    /**
     * @see AdapterSpec#getNames
     */
    @Override
    public SegmentedString.KeyPair getNames() {
        SegmentedString.KeyPair pair = new SegmentedString.KeyPair(
            decodeString((byte) 41, "", 17).intern(),
            decodeString((byte) 116, "", 3).intern()
        );
        int i = lastState + 89;
        callCounter = i % 128;
        return pair;
    }

    /**
     * @see AdapterSpec#createAdapter
     */
    @Override
    public ScriptBridge createAdapter(IAgent agent) {
        AdListenerBridge bridge = new AdListenerBridge(decodeString((byte) 34, "", 6).intern(), agent);
        int i = lastState + 123;
        callCounter = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return bridge;
    }

    // Parity counters that select the branches above and below
    private static int callCounter = 0;
    private static int lastState = 1;

    private static char delimiter = '\u0005';
    private static char[] charTable = {
    };

    private static String decodeString(byte key, String str, int length) {
        char[] c = null;
        if (str != null) {
            int i = callCounter + 119;
            lastState = i % 128;
            if (i % 2 == 0) {
                c = str.toCharArray();
                ((SmaatoAdapter) null).superHashCode();
            } else {
                c = str.toCharArray();
            }
            int j = callCounter + 15;
            lastState = j % 128;
        }
        char[] d1 = SmaatoAdapter.charTable;
        char delimiter = SmaatoAdapter.delimiter;
        char[] e1 = new char[length];
        if (length % 2 != 0) {
            length--;
            e1[length] = (char) (c[length] - key);
        }
        if (length > 1) {
            // Characters are decoded in pairs through the table
            for (int index = 0; index < length; index += 2) {
                char a = c[index];
                int next = index + 1;
                char b = c[next];
                if (a == b) {
                    e1[index] = (char) (a - key);
                    e1[next] = (char) (b - key);
                } else {
                    int i = Arithmetic.divide(a, delimiter);
                    int j = Arithmetic.remainder(a, delimiter);
                    int k = Arithmetic.divide(b, delimiter);
                    int l = Arithmetic.remainder(b, delimiter);
                    if (j == l) {
                        int state = lastState + 69;
                        callCounter = state % 128;
                        int i1 = Arithmetic.wrapIndex(i, delimiter);
                        int k1 = Arithmetic.wrapIndex(k, delimiter);
                        i1 = Arithmetic.multiplyAdd(i1, j, delimiter);
                        k1 = Arithmetic.multiplyAdd(k1, l, delimiter);
                        e1[index] = d1[i1];
                        e1[next] = d1[k1];
                    } else if (i == k) {
                        int j1 = Arithmetic.wrapIndex(j, delimiter);
                        int l1 = Arithmetic.wrapIndex(l, delimiter);
                        j1 = Arithmetic.multiplyAdd(i, j1, delimiter);
                        l1 = Arithmetic.multiplyAdd(k, l1, delimiter);
                        e1[index] = d1[j1];
                        e1[next] = d1[l1];
                    } else {
                        int k1 = Arithmetic.multiplyAdd(i, l, delimiter);
                        int l1 = Arithmetic.multiplyAdd(k, j, delimiter);
                        e1[index] = d1[k1];
                        e1[next] = d1[l1];
                    }
                }
            }
        }
        return new String(e1);
    }

    private int superHashCode() {
        return super.hashCode();
    }

}
