/*
 * Turns a named handler into a runnable or a list callback, posts runnables after a delay, and
 * invokes callbacks. The two factory methods take the handler name from the first argument, look
 * it up through findMethod, and bind the given scope and listener into an anonymous object; a
 * failed lookup or a wrong argument type is logged under the listener's tag and gives null. The
 * posting methods hand a runnable to the main or connector thread with a delay read by getDelay.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

import java.util.List;

public final class DelayedTaskBridge extends BridgeBase {
    /**
     * The four keys are passed to CharCipher.transform as first, second, third, fourth, which is
     * not their declaration order.
     */
    private static char thirdKey = '\u44d8';
    private static char fourthKey = '\u5136';
    private static char secondKey = '\u6dfd';
    private static char firstKey = '\ua8b1';

    public final SafeRunnable createSafeRunnable(final AdsConnectorListener toolchain, List<Object> args,
                                                 final Scope scope) {
        try {
            // An unknown name makes findMethod throw NoSuchMethodException, which the catch below
            // turns into a logged error and a null result.
            final ServiceCall invoke = findMethod(toolchain, getArgument(args, 0, String.class));
            // The list is taken once here and the same list object is reused by every run of the
            // runnable.
            final List<Object> methodArgs = getListArgument(args, 1);
            return new SafeRunnable() {
                @Override
                public final void safeRun() {
                    // The runnable itself becomes the handler's first argument for this run, and
                    // removing it afterwards puts the list back to its original contents for the
                    // next run.
                    methodArgs.add(0, this);
                    invoke.execute(scope, toolchain, methodArgs);
                    methodArgs.remove(0);
                }
            };
        } catch (Exception e) {
            ScriptLog.error(toolchain.getTag(), decodeMessage("").intern(), e);
        }
        return null;
    }

    public static Object postDelayedOnMainThread(AdsConnectorListener toolchain, List<Object> args) {
        // For arguments such as [runnable, 500] or [runnable, x, 500] the delay is 500 ms in both
        // cases.
        toolchain.postDelayedOnMainThread(getArgument(args, 0, SafeRunnable.class), getDelay(args));
        return null;
    }

    public static Object postDelayedOnConnectorThread(AdsConnectorListener toolchain, List<Object> args) {
        toolchain.postDelayedOnConnectorThread(getArgument(args, 0, SafeRunnable.class), getDelay(args));
        return null;
    }

    public final Object createHandler(final AdsConnectorListener toolchain, List<Object> args, final Scope scope) {
        try {
            final ServiceCall serviceCall = findMethod(toolchain, getArgument(args, 0, String.class));
            return new ListCallback() {
                @Override
                public final Object invoke(List<Object> data) {
                    // The callback returns the unwrapped value of the execution result, not the
                    // result object itself.
                    return serviceCall.execute(scope, toolchain, data).getValue();
                }
            };
        } catch (Exception e) {
            ScriptLog.error(toolchain.getTag(), decodeMessage("").intern(), e);
        }
        return null;
    }


    public static Object invokeHandler(List<Object> args) {
            // A missing or non-list second argument makes the callback receive a new empty list.
            return getArgument(args, 0, ListCallback.class).invoke(getListArgument(args, 1));
    }

    // the delay is the second argument when it is an Integer (or null), else the third one
    private static long getDelay(List<Object> args) {
        // Traced: [r, 250] gives 250, [r, "a", 250] gives 250, and [r] gives 0.
        if (args.size() > 1) {
            Object delay = args.get(1);
            if (delay == null || Integer.class.isAssignableFrom(delay.getClass())) {
                return getArgument(args, 1, Integer.class).intValue();
            }
        }
        return args.size() > 2 ? getArgument(args, 2, Integer.class).intValue() : 0L;
    }

    /**
     * Decodes an obfuscated string two chars at a time; the first decoded char holds the length.
     */
    private static String decodeMessage(String s) {
        char[] chars = s != null ? s.toCharArray() : null;
        // The input length must be even, since each step reads chars i and i + 1; an odd length
        // throws ArrayIndexOutOfBoundsException.
        char[] results = new char[chars.length];
        char[] pair = new char[2];
        for (int i = 0; i < chars.length; i += 2) {
            pair[0] = chars[i];
            pair[1] = chars[i + 1];
            CharCipher.transform(pair, firstKey, secondKey, thirdKey, fourthKey);
            results[i] = pair[0];
            results[i + 1] = pair[1];
        }
        char limit = results[0];
        // The string starts after the length char, so the stored length may be at most the decoded
        // length minus one.
        return new String(results, 1, limit);
    }
}
