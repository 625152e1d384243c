/*
 * Sends integration errors to the agent and routes log lines to LogUtils and to a weakly held
 * dispatcher. reportError builds a key from the tag and the hash code of the description, then
 * hands everything to the agent. logTrace, logWithLine, logException and logEvent read a caller's
 * line number from the stack and end in dispatch, while logDetail writes its own lines and calls
 * logEvent on the dispatcher. setSink has to run before forwarding can happen: sinkRef starts
 * null, so until then the dereference throws inside a catch-all and nothing is forwarded.
 */
package com.dralatec.traceback.ads;

import android.text.TextUtils;
import android.util.Log;

import com.dralatec.traceback.LogUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONObject;

/**
 * Report error to main Agent.
 *
 * Static helpers that write error logs through LogUtils and forward them to the EventDispatcher
 * held in sinkRef. Most public entries swallow their own Throwables, so logging never propagates
 * an exception to the caller.
 */
public final class ErrorReporter extends BridgeBase{
    private static char fourthKey = '\ub945';
    private static char thirdKey = '\u52bd';
    private static char secondKey = '\u5f66';
    private static char firstKey = '\ud565';

    public static Object reportError(AdsConnectorListener toolchain, List<Object> args) {
        // Arguments are [description, throwable, optional JSONObject]; a null description makes
        // hashCode throw NullPointerException.
        String 错误描述 = getArgument(args, 0, String.class);
        // The key is tag, separator and the hex hash code of the description, so the same
        // description under the same tag always yields the same key; a hash code of 255 gives
        // "ff".
        String 错误hash = new StringBuilder().append(toolchain.getTag()).append(decodeString("").intern())
                .append(Integer.toHexString(错误描述.hashCode())).toString();
        Throwable 错误 = getArgument(args, 1, Throwable.class);
        // The extra data is optional and is null when only two arguments are given.
        JSONObject 附加数据 = ((args.size() > 2) ? getArgument(args, 2, JSONObject.class) : null);
        toolchain.getAgent().sendErrorForIntegration(toolchain.getTag(), 错误描述, 错误hash, 错误, 附加数据);
        return null;
    }

    /**
     * Decodes an obfuscated string two chars at a time; the first decoded char holds the length.
     */
    private static String decodeString(String s) {
        char[] chars = s != null ? s.toCharArray() : null;
        char[] result = new char[chars.length];
        char[] pair = new char[2];
        for (int i = 0; i < chars.length; i += 2) {
            pair[0] = chars[i];
            pair[1] = chars[i + 1];
            CharCipher.transform(pair, firstKey, secondKey, thirdKey, fourthKey);
            result[i] = pair[0];
            result[i + 1] = pair[1];
        }
        char length = result[0];
        return new String(result, 1, length);
    }

    // Counters that decide on which calls the guard traps below are taken
    private static int stepMod;
    private static int stepCount = 1;
    private static int[] cipherKey = {1364928316, 990427334, 1567401286, -966582109, -1091654411, 1317414417, -1863591782, 132162513, 105056788, 458154236, 1928756769, -525671407, -1187306276, -659162764, -1183961408, 1698534404, 785521352, -9633267};

    /**
     * A weak reference lets the dispatcher be collected; once that happens get returns null and
     * forwarding silently stops.
     */
    private static WeakReference<EventDispatcher> sinkRef;

    public static void setSink(EventDispatcher sink) {
        sinkRef = new WeakReference<>(sink);
        int i = stepCount + 83;
        stepMod = i % 128;
        if (i % 2 != 0) {
            // throws a NullPointerException on purpose
            ((ErrorReporter) null).baseHashCode();
        }
    }

    /**
     * Follows getCause until a throwable has no cause and returns that deepest one; a throwable
     * with no cause is returned as is, and a null argument throws NullPointerException.
     */
    public static Throwable rootCause(Throwable t) {
        Throwable throwable = t;
        while (throwable.getCause() != null) {
            int i = stepCount + 43;
            stepMod = i % 128;
            boolean odd = i % 2 != 0;
            throwable = throwable.getCause();
            if (odd) {
                ((ErrorReporter) null).baseHashCode();
            }
            int i2 = stepCount + 11;
            stepMod = i2 % 128;
        }
        return throwable;
    }

    /**
     * Delegates with level false, so the forwarded event is never marked as a flow; any Throwable
     * is swallowed.
     */
    public static void logTrace(String tag, String msg, Throwable tr, boolean debugOnly) {
        int i = stepMod + 11;
        stepCount = i % 128;
        try {
            logWithLine(tag, msg, tr, debugOnly, false);
        } catch (Throwable ignored) {
            return;
        }
        int i2 = stepCount + 81;
        stepMod = i2 % 128;
    }

    public static void logWithLine(String tag, String msg, Throwable tr, boolean debugOnly, boolean level) {
        try {
            // The line comes from a fixed stack depth, so direct calls and calls through logTrace
            // report different frames; a shallower stack throws and is caught below.
            int line = Thread.currentThread().getStackTrace()[4].getLineNumber();
            // The normal path logs a line-number message and then the message with its throwable;
            // the debug path uses ExtLogError and logs the throwable on a second line only when
            // one is given.
            if (!debugOnly) {
                LogUtils.LogError(tag, decodeString(new int[]{1605152253, 1800947028, 391892599, 551463744, -384153627, -2135622477, -2114458867, 494693667, 486961524, -483649316}, 19).intern() + line);
                LogUtils.LogError(tag, msg, tr);
                int i = stepMod + 59;
                stepCount = i % 128;
            } else {
                int i = stepMod + 91;
                stepCount = i % 128;
                LogUtils.ExtLogError(tag, msg);
                if (tr != null) {
                    int i2 = stepMod + 11;
                    stepCount = i2 % 128;
                    // an even counter asks for more characters than the data holds; the exception is swallowed below
                    LogUtils.LogError(tag, decodeString(new int[]{1234769763, 663570495, 780499724, -1086123080}, i2 % 2 == 0 ? 80 : 8).intern(), tr);
                }
            }
            // With event false, dispatch forwards this string as the name unchanged and writes no
            // log line of its own; level is passed on as the flow flag.
            dispatch(tag, msg, decodeString(new int[]{2073146464, -126636308, 598584210, 886156413, 1211813083, -236451963}, 10).intern() + line, line, tr, null, false, level);
        } catch (Throwable ignored) {
        }
    }

    public static void logEvent(String tag, String type, String name, Throwable cause, JSONObject properties) {
        int i = stepCount + 5;
        stepMod = i % 128;
        try {
            // This reads depth 5 instead of 4 because the call comes from inside this method's own
            // frame layout; event true makes dispatch append the line and also log locally.
            dispatch(tag, type, name, Thread.currentThread().getStackTrace()[5].getLineNumber(), cause, properties, true, false);
        } catch (Throwable ignored) {
            return;
        }
        int i2 = stepCount + 83;
        stepMod = i2 % 128;
    }

    public static void logException(String tag, String msg, String type, Throwable t) {
        int i = stepCount + 31;
        stepMod = i % 128;
        try {
            dispatch(tag, msg, type, Thread.currentThread().getStackTrace()[4].getLineNumber(), t, null, false, false);
        } catch (Throwable ignored) {
            return;
        }
        int i2 = stepCount + 47;
        stepMod = i2 % 128;
        if (i2 % 2 != 0) {
            ((ErrorReporter) null).baseHashCode();
        }
    }

    /**
     * When event is true the name becomes type plus separator plus line and one local log line is
     * written; in every case the dispatcher then gets the stack trace text of the cause, which
     * Android's Log.getStackTraceString gives as an empty string for a null cause.
     */
    private static void dispatch(String tag, String msg, String type, int line, Throwable cause, JSONObject props, boolean event, boolean flows) {
        try {
            String nameAndLine = type;
            if (event) {
                nameAndLine = type + decodeString(new int[]{952005569, 1400377718}, 1).intern() + line;
                LogUtils.LogError(tag, msg + decodeString(new int[]{-284529245, 415244272, 166429451, -2093832594}, 7).intern() + nameAndLine + decodeString(new int[]{-1321119688, -1969496090}, 1).intern(), cause);
                int i = stepMod + 55;
                stepCount = i % 128;
            }
            // With no dispatcher set or the dispatcher collected, the call returns after any local
            // logging.
            EventDispatcher dispatcher = sinkRef.get();
            if (dispatcher == null) {
                return;
            }
            int i = stepCount + 71;
            stepMod = i % 128;
            dispatcher.logEventFull(tag, msg, nameAndLine, Log.getStackTraceString(cause), props, flows);
            if (i % 2 != 0) {
                ((ErrorReporter) null).baseHashCode();
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Does nothing unless callerClass is non-empty; then it logs the caller and line, logs the
     * message with an optional behavior suffix, and forwards both to the dispatcher, where
     * behaviorName may be null.
     */
    public static void logDetail(String tag, String msg, String callerClass, String behaviorName) {
        try {
            int line = Thread.currentThread().getStackTrace()[4].getLineNumber();
            if (!TextUtils.isEmpty(callerClass)) {
                String str = callerClass + decodeString(new int[]{952005569, 1400377718}, 1).intern() + line;
                LogUtils.LogError(tag, decodeString(new int[]{1605152253, 1800947028, 249387849, 1182297115, 799923719, -926938109}, 11).intern() + str + decodeString(new int[]{1351465328, 476428386, -1979674067, 121303343, -2036571666, -1484499463, 528428530, 1063713485}, 13).intern());
                String suffix;
                if (behaviorName != null) {
                    suffix = decodeString(new int[]{259818451, -843289532}, 1).intern() + behaviorName;
                } else {
                    // A null behaviorName adds no suffix to the local line but is still passed to
                    // the dispatcher as null.
                    suffix = "";
                    int i = stepMod + 61;
                    stepCount = i % 128;
                }
                LogUtils.LogError(tag, msg + suffix);
                EventDispatcher dispatcher = sinkRef.get();
                if (dispatcher == null) {
                    return;
                }
                int i = stepMod + 41;
                stepCount = i % 128;
                dispatcher.logEvent(tag, msg, str, behaviorName);
                return;
            }
        } catch (Throwable ignored) {
            return;
        }
        int i = stepCount + 113;
        stepMod = i % 128;
        if (i % 2 != 0) {
            // throws an ArithmeticException on purpose
            int trap = 58 / 0;
        }
    }

    // Decodes an obfuscated string: each pair of ints holds four chars that are deciphered with a copy of the key
    private static String decodeString(int[] t, int n) {
        int i = stepCount + 55;
        stepMod = i % 128;
        char[] block = new char[4];
        char[] out = new char[t.length << 1];
        // The key is cloned so each call starts from the same key, whatever process does to the
        // array it receives.
        int[] k = cipherKey.clone();
        for (int index = 0; index < t.length; index += 2) {
            int i2 = stepCount + 55;
            stepMod = i2 % 128;
            block[0] = (char) (t[index] >> 16);
            block[1] = (char) t[index];
            block[2] = (char) (t[index + 1] >> 16);
            block[3] = (char) t[index + 1];
            BlockCipher.process(block, k, false);
            int pos = index << 1;
            out[pos] = block[0];
            out[pos + 1] = block[1];
            out[pos + 2] = block[2];
            out[pos + 3] = block[3];
        }
        return new String(out, 0, n);
    }

    private int baseHashCode() {
        // Returns Object's identity hash code.
        return super.hashCode();
    }
}
