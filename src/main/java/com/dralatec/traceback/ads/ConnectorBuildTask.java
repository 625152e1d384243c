/*
 * Builds one AdConnector for one AdapterSpec when run as a SafeRunnable. It does nothing when key
 * is empty, or when the manager's set of built specs (access$6400) already holds config. Otherwise
 * it logs an info line that includes value and suffix. It then builds the connector from a
 * ConnectorKey, the context, two manager values and an adapter made by config. It sets the
 * manager's ads custom data on the connector and passes the connector to the manager (access$8400)
 * with value, templateNames, context and toXBytes. Last, it adds config to the set, so a later
 * task for the same spec stops at the check.
 */
package com.dralatec.traceback.ads;

import android.content.Context;
import android.text.TextUtils;

import com.dralatec.traceback.SafeRunnable;
import com.dralatec.traceback.DralatecConnector;

import java.util.List;

final class ConnectorBuildTask extends SafeRunnable {
    /**
     * Static step counters, advanced modulo 128 by safeRun and decrypt; the parity of a step
     * chooses which branch runs.
     */
    private static int flagA;
    private static int flag = 1;
    private static int flagB = 57;
    /**
     * Lookup table that decrypt indexes with each input code plus or minus offset; flagB is then
     * subtracted from the entry.
     */
    private static char[] charStorage = {};
    /**
     * Together with blnUseBytes, selects decrypt's input: bytes when blnUseBytes is set, else the
     * int codes when this is false, else the chars.
     */
    private static boolean blnUseChars = true;
    private static boolean blnUseBytes = true;
    /**
     * The manager whose synthetic access$ methods supply the built-spec set, the connector inputs
     * and the final registration.
     */
    private AdConnectorManager outer;
    private String key;
    private AdapterSpec config;
    private String value;
    private String suffix;
    private Context context;
    private List templateNames;
    private String toXBytes;

    /**
     * Only stores the arguments; all work is deferred to safeRun, on whichever thread runs the
     * task.
     */
    ConnectorBuildTask(AdConnectorManager adConnectorManager, String key, AdapterSpec config, String value, String suffix, Context context, List templateNames, String toXBytes) {
        super();
        this.outer = adConnectorManager;
        this.key = key;
        this.config = config;
        this.value = value;
        this.suffix = suffix;
        this.context = context;
        this.templateNames = templateNames;
        this.toXBytes = toXBytes;
    }

    @Override
    public final void safeRun() {
        int step = flag + 67;
        flagA = step % 128;
        if ((step % 2 != 0 ? 99 : 55) != 99) {
            // An empty or null key ends the run before anything is built or recorded.
            if (TextUtils.isEmpty(this.key)) {
                int exitStep = flag + 3;
                flagA = exitStep % 128;
                int exitParity = exitStep % 2;
                return;
            }
        } else {
            boolean empty = TextUtils.isEmpty(this.key);
            int notEmpty;
            try {
                int length = ((Object[]) null).length;
                notEmpty = !empty ? 1 : 0;
            } catch (Throwable e) {
                throw e;
            }
            if (notEmpty != 1) {
                int exitStep = flag + 3;
                flagA = exitStep % 128;
                int exitParity = exitStep % 2;
                return;
            }
        }
        int checkStep = flag + 93;
        flagA = checkStep % 128;
        int checkParity = checkStep % 2;
        // The spec set is checked before building, so repeated tasks for the same AdapterSpec
        // build only once.
        if (!AdConnectorManager.access$6400(this.outer).contains(this.config)) {
            ScriptLog.info(decrypt(null, 127, null,
                    "")
                    .intern(),
                    new StringBuilder()
                    .append(decrypt(null, 127, null,
                    "").intern())
                    .append(this.value)
                    .append(decrypt(null, 127, null,
                    "")
                    .intern()).append(this.suffix).append(decrypt(null, 127, null, "").intern()).toString());
            // The connector's key is also its name, paired with the manager's verbose flag, as
            // ConnectorKey defines.
            ConnectorKey connectorKey = new ConnectorKey(this.key, AdConnectorManager.access$6600(this.outer));
            // The same manager value (access$7600) goes to the connector and to
            // config.createAdapter, so the adapter and the connector share it.
            DralatecConnector dralatecConnector = new AdConnector(this.context, connectorKey, AdConnectorManager.access$7600(this.outer), AdConnectorManager.access$6500(this.outer),
                    this.config.createAdapter(AdConnectorManager.access$7600(this.outer)));
            dralatecConnector.setAdsCustomData(AdConnectorManager.access$6700(this.outer));
            // The manager takes the connector together with value, templateNames, context and
            // toXBytes; its handling of them is in the manager.
            AdConnectorManager.access$8400(this.outer, dralatecConnector, this.value, this.templateNames, this.context, this.toXBytes);
            // Recorded only after the hand-off; if access$8400 throws, config stays unrecorded and
            // a later task for it builds again.
            AdConnectorManager.access$6400(this.outer).add(this.config);
        }
        int endStep = flag + 3;
        flagA = endStep % 128;
        int endParity = endStep % 2;
    }

    // Decodes an obfuscated string constant from bytes, an int array or chars, read in reverse.
    private static String decrypt(String chars, int offset, int[] codes, String bytes) {
        try {
            Object byteSource = bytes;
            Object charSource = chars;
            int step = flag + 45;
            int state = step % 128;
            flagA = state;
            int parity = step % 2;
            int index = 0;
            // A null bytes leaves this block with byteSource still null, so the byte path below
            // needs bytes to be non-null.
            readInput: {
                if (parity != 0) {
                    int missing;
                    try {
                        int trap = 5 / 0;
                        missing = bytes != null ? 0 : 1;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (missing != 0) {
                        break readInput;
                    }
                } else if (bytes == null) {
                    break readInput;
                }
                state += 125;
                flag = state % 128;
                if ((state % 2 == 0 ? 36 : 46) != 46) {
                    // ISO-8859-1 turns each char of bytes into exactly one byte, so the byte array
                    // is as long as the string.
                    byteSource = bytes.getBytes("ISO-8859-1");
                    try {
                        ((ConnectorBuildTask) null).superHashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    byteSource = bytes.getBytes("ISO-8859-1");
                }
            }
            byte[] byteInput = (byte[]) byteSource;
            // When chars is null, charSource (also null) is kept, so the char path needs chars to
            // be non-null.
            char[] charInput = (char[]) ((chars != null ? 1 : 0) == 1 ? chars.toCharArray() : charSource);
            char[] table = charStorage;
            int shift = flagB;
            if (blnUseBytes) {
                int byteStep = flagA + 49;
                flag = byteStep % 128;
                int length;
                char[] decoded;
                if (byteStep % 2 == 0) {
                    length = byteInput.length;
                    decoded = new char[length];
                    index = 1;
                } else {
                    length = byteInput.length;
                    decoded = new char[length];
                }
                for (; index < length; index++) {
                    int loopStep = flag + 43;
                    flagA = loopStep % 128;
                    int loopParity = loopStep % 2;
                    // Reads the input from its end: for length 3, index 0 reads byteInput[2] and
                    // index 2 reads byteInput[0], so the output is reversed.
                    decoded[index] = (char) (table[byteInput[length - 1 - index] + offset] - shift);
                }
                return new String(decoded);
            }
            // Reached only when blnUseBytes is false; the int path subtracts offset from each
            // code, where the byte path adds it.
            if ((blnUseChars ? 14 : 93) != 14) {
                int length = codes.length;
                char[] decoded = new char[length];
                for (; index < length; index++) {
                    decoded[index] = (char) (table[codes[length - 1 - index] - offset] - shift);
                }
                return new String(decoded);
            }
            int length = charInput.length;
            char[] decoded = new char[length];
            while (index < length) {
                // Same reversed read as the other paths, with offset subtracted from each char
                // before the table lookup.
                decoded[index] = (char) (table[charInput[length - 1 - index] - offset] - shift);
                index++;
                int loopStep = flag + 81;
                flagA = loopStep % 128;
                int loopParity = loopStep % 2;
            }
            return new String(decoded);
        } catch (Throwable thrown) {
            // Passes any failure on unwrapped, including the UnsupportedEncodingException that
            // getBytes declares, so decrypt needs no throws clause.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates as it is;
        // the RuntimeException return type only lets a caller write throw rethrow(...).
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
