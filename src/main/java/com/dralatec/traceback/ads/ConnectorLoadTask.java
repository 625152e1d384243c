/*
 * When run as a SafeRunnable, passes the captured context, connector list, appKey, userId,
 * AdapterSpec and name to the manager's access$8700, with one decoded string. The two branches of
 * safeRun differ only in the offset, 1 or 0, that they give decrypt. decrypt copies its two key
 * strings into state arrays and folds seed into stateA[0] and offset into stateB[2]. For each
 * position it lets KeyMixer mix both states, then XORs the data char with one stateA slot and the
 * static masks.
 */
package com.dralatec.traceback.ads;

import android.content.Context;

import com.dralatec.traceback.SafeRunnable;

import java.util.List;

final class ConnectorLoadTask extends SafeRunnable {
    private static int flagA = 1;
    private static int flagB;
    /**
     * XORed into every decoded char with keyInt and keyChar; the cast back to char keeps only the
     * low 16 bits of the result.
     */
    private static long keyMask = -6157019127208887750L;
    private static int keyInt;
    private static char keyChar;
    private AdConnectorManager outer;
    private Context context;
    private List connectors;
    private String appKey;
    private String userId;
    private AdapterSpec listener;
    private String name;

    ConnectorLoadTask(AdConnectorManager adConnectorManager, Context context, List list, String string, String string2, AdapterSpec config, String string3) {
        super();
        this.outer = adConnectorManager;
        this.context = context;
        this.connectors = list;
        this.appKey = string;
        this.userId = string2;
        this.listener = config;
        this.name = string3;
    }

    @Override
    public final void safeRun() {
        int step = flagB + 17;
        flagA = step % 128;
        // The parity of the step only picks decrypt's offset, 1 or 0; the other arguments are the
        // same in both branches.
        if ((step % 2 == 0 ? 0 : 1) != 1) {
            AdConnectorManager.access$8700(this.outer, this.context, this.connectors, this.appKey, this.userId, this.listener, this.name,
                    decrypt("", '\u038c', "",
                    "", 1).intern());
        } else {
            AdConnectorManager.access$8700(this.outer, this.context, this.connectors, this.appKey, this.userId, this.listener, this.name,
                    decrypt("", '\u038c', "",
                    "", 0).intern());
        }
    }

    // Decodes an obfuscated string constant using two mixed key states.
    private static String decrypt(String data, char seed, String keyB, String keyA, int offset) {
        Object keyASource = keyA;
        Object keyBSource = keyB;
        Object dataSource = data;
        if ((keyA != null ? 70 : 4) == 70) {
            int step = flagB + 113;
            flagA = step % 128;
            int parity = step % 2;
            keyASource = keyA.toCharArray();
        }
        char[] keyAChars = (char[]) keyASource;
        int marker = 36;
        if ((keyB != null ? 97 : 36) == 97) {
            int step = flagA + 117;
            flagB = step % 128;
            if ((step % 2 != 0 ? 78 : marker) != 78) {
                keyBSource = keyB.toCharArray();
            } else {
                keyBSource = keyB.toCharArray();
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            }
            int nextStep = flagB + 109;
            flagA = nextStep % 128;
            int nextParity = nextStep % 2;
        }
        char[] keyBChars = (char[]) keyBSource;
        int index = 0;
        char[] dataChars = (char[]) ((data != null ? 1 : 0) != 0 ? data.toCharArray() : dataSource);
        // The mixer works on clones, so the arrays made from the key strings stay unchanged.
        char[] stateA = (char[]) keyAChars.clone();
        char[] stateB = (char[]) keyBChars.clone();
        stateA[0] = (char) (seed ^ stateA[0]);
        // Needs keyB to have at least three chars; keyA needs four once data is non-empty, because
        // slot (index + 3) % 4 is read.
        stateB[2] += (char) offset;
        int length = dataChars.length;
        char[] decoded = new char[length];
        for (; index < length; index++) {
            KeyMixer.mix(stateA, stateB, index);
            // Slots rotate 3, 0, 1, 2: index 0 reads stateA[3], index 1 reads stateA[0], and index
            // 4 reads stateA[3] again.
            decoded[index] = (char) (int) (dataChars[index] ^ stateA[(index + 3) % 4] ^ keyMask ^ keyInt ^ keyChar);
        }
        return new String(decoded);
    }
}
