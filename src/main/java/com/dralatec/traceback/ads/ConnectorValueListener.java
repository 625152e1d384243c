/*
 * An OnValueReceivedListener that, for each received value, calls the manager's access$8700 with
 * the captured context, connector list, appKey, userId and AdapterSpec, the received value, and
 * one decoded string. The key argument is not passed on. decrypt uses an encoded string's first
 * char as its key. Each later char is XORed with its index times the key and with keyMask, giving
 * a result one char shorter than the input.
 */
package com.dralatec.traceback.ads;

import android.content.Context;

import com.dralatec.traceback.OnValueReceivedListener;

import java.util.List;

final class ConnectorValueListener implements OnValueReceivedListener {
    private static int stepCounter = 1;
    /**
     * XORed into each decoded char; the char cast keeps only its low 16 bits.
     */
    private static long keyMask = -3829225179465899701L;
    private static int stepState;
    private AdConnectorManager outer;
    private Context context;
    private List connectors;
    private String appKey;
    private String userId;
    private AdapterSpec listener;

    ConnectorValueListener(AdConnectorManager adConnectorManager, Context context, List list, String string, String string2, AdapterSpec config) {
        this.outer = adConnectorManager;
        this.context = context;
        this.connectors = list;
        this.appKey = string;
        this.userId = string2;
        this.listener = config;
    }

    @Override
    public final void onValueReceived(String key, String value) {
        int step = stepState + 55;
        stepCounter = step % 128;
        int parity = step % 2;
        // The received value fills the parameter where ConnectorLoadTask passes its name field;
        // the key is dropped.
        AdConnectorManager.access$8700(this.outer, this.context, this.connectors, this.appKey, this.userId, this.listener, value, decrypt("").intern());
        int nextStep = stepCounter + 55;
        stepState = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    // Decodes an obfuscated string constant; the first char is the key.
    private static String decrypt(String encoded) {
        Object source = encoded;
        if (encoded != null) {
            int step = stepState + 125;
            stepCounter = step % 128;
            if ((step % 2 == 0 ? 86 : 71) != 71) {
                source = encoded.toCharArray();
                try {
                    ((ConnectorValueListener) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                source = encoded.toCharArray();
            }
        }
        char[] chars = (char[]) source;
        // The encoded string must be non-null with at least one char; that first char is the key
        // and is not output.
        char key = chars[0];
        char[] decoded = new char[chars.length - 1];
        for (int index = 1; (index < chars.length ? 42 : 2) != 2; index++) {
            int step = stepCounter + 31;
            stepState = step % 128;
            int parity = step % 2;
            // For example, index 1 gives chars[1] ^ key ^ keyMask and index 2 gives chars[2] ^ (2
            // * key) ^ keyMask, stored one slot earlier in decoded.
            decoded[index - 1] = (char) (int) (chars[index] ^ index * key ^ keyMask);
        }
        return new String(decoded);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
