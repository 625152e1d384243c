/*
 * Runs named functions inside a script's JavaScript context through a ContextStore, starting the
 * script only when needed. Each callFunction posts a task to the executor. If a script run has
 * already stored a callback name, the task invokes that name joined to the method. Otherwise it
 * posts a ScriptRunTask whose wrapper callback parses the JSON result, stores callbackName and
 * resultData, sets pending and then makes the same invocation. Those three fields are shared by
 * the wrapper and every later call.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.JsCallback;
import com.dralatec.traceback.JsContext;
import com.dralatec.traceback.SafeRunnable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JavaScript context bound to a script. The script's context is created on the
 * first call; later calls go straight to the function on the stored callback name.
 */
public final class JsFunctionContext implements JsContext {

    /**
     * May be null, in which case callFunction returns without posting anything or calling back.
     */
    private ContextStore executor;
    private String scriptName;
    String resultData;
    String callbackName;
    /**
     * Set to true only after a script result parses as JSON, so a failed run leaves it false and
     * the next call runs the script again.
     */
    boolean pending;

    /**
     * Constructs a new JsFunctionContext.
     *
     * @param executor the context store to use
     * @param scriptName the script name
     */
    public JsFunctionContext(ContextStore executor, String scriptName) {
        this.executor = executor;
        this.scriptName = scriptName;
    }

    @Override
    public String toString() {
        return decodeText("").intern() + callbackName + decodeText("").intern() + resultData + decodeText("").intern();
    }

    @Override
    public void callFunction(final JsCallback callback, final String method, final Object... args) {
        // The field is copied to a local so the check and the anonymous classes below all use the
        // same reference.
        final ContextStore executor = this.executor;
        if (executor == null) {
            return;
        }

        executor.post(new SafeRunnable() {
            @Override
            public void safeRun() {
                // Context already created: call the function directly
                if (pending) {
                    executor.invoke(callback, callbackName + decodeString(1062051464, (short) 0, -568828906, -50, (byte) 0).intern() + method, args);
                    return;
                }

                final JsCallback wrapper = new JsCallback() {
                    @Override
                    public void onResult(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // optString yields an empty string for an absent key, so pending still
                            // becomes true when the keys are missing.
                            callbackName = jsonObject.optString(decodeCallbackText("").intern());
                            resultData = jsonObject.optString(decodeCallbackText("").intern());
                            pending = true;
                        } catch (JSONException e) {
                            // The caller's error callback gets the raw result with a prefix, and
                            // no invocation follows.
                            callback.onError(decodeCallbackText("").intern() + result);
                            return;
                        }
                        // The first call is made only here, after the state is stored, so later
                        // calls skip the script run.
                        executor.invoke(callback, callbackName + decodeCallbackText("").intern() + method, args);
                    }

                    @Override
                    public void onError(String error) {
                        callback.onError(decodeCallbackText("").intern() + error);
                    }
                };

                executor.post(new ScriptRunTask(executor, scriptName, wrapper));
            }
        });
    }

    /**
     * The first char serves as a per-string key, and the output is one char shorter than the
     * input. The cast keeps only the low 16 bits of each XOR with the long key.
     */
    private static String decodeText(String input) {
        final char[] array = input != null ? input.toCharArray() : null;
        final char c = array[0];
        final char[] array2 = new char[array.length - 1];
        for (int i = 1; i < array.length; ++i) {
            array2[i - 1] = (char) (array[i] ^ i * c ^ textKey);
        }
        return new String(array2);
    }

    /**
     * After the shuffle, the first four chars act as a repeating key and are left out of the
     * result.
     */
    private static String decodeCallbackText(String input) {
        char[] array = CharShuffle.shuffleChars(callbackKey, input != null ? input.toCharArray() : null);
        for (int i = 4; i < array.length; ++i) {
            array[i] = (char) (array[i] ^ array[i % 4] ^ (i - 4) * callbackKey);
        }
        return new String(array, 4, array.length - 4);
    }

    private static long textKey = 7667330817891583252L;
    private static long callbackKey = 2199186700740654023L;

    private static int decodeOffset = -1062051464;
    private static int decodeBase = 568828952;
    private static int decodeShift = 49;
    private static short[] decodeShorts;
    private static byte[] decodeBytes = { -48 };

    // Builds a string from a start char and a run of deltas read backwards from the table
    private static String decodeString(final int index, final short delta, final int firstChar, final int lengthSeed, final byte mask) {
        final StringBuilder sb = new StringBuilder();
        int length = lengthSeed + decodeShift;
        // The table entry gives the length only when the seed plus the shift is exactly -1. For
        // example, a seed of -50 with a shift of 49 gives -1.
        final boolean lengthFromTable = length == -1;
        if (lengthFromTable) {
            if (decodeBytes != null) {
                length = (byte) (decodeBytes[decodeOffset + index] + decodeShift);
            } else {
                length = (short) (decodeShorts[decodeOffset + index] + decodeShift);
            }
        }
        // A zero or negative length returns an empty string.
        if (length > 0) {
            // Reading starts at the last delta and moves backwards. The extra one skips the entry
            // that supplied the length.
            int position = index + length - 2 + decodeOffset + (lengthFromTable ? 1 : 0);
            char c = (char) (firstChar + decodeBase);
            sb.append(c);
            for (int i = 1; i < length; ++i) {
                short step;
                if (decodeBytes != null) {
                    step = (byte) (decodeBytes[position] + delta);
                } else {
                    step = (short) (decodeShorts[position] + delta);
                }
                position--;
                // Each step is XORed with the mask and added to the previous char, and char
                // arithmetic wraps modulo 65536.
                c += step ^ mask;
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
