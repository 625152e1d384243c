/*
 * Reaches a broadcast manager object and its receiver methods only through reflection.
 * findManagerClass loads a class by one of two run-time decoded names. getLocalBroadcastManager
 * calls a static method on that class with a Context. registerReceiver and unregisterReceiver look
 * up methods on the returned object by decoded name and by sample arguments, then invoke them. All
 * methods read and rewrite the shared static fields counter and stepValue without locking. Access
 * and invocation failures are swallowed: getLocalBroadcastManager returns null and the others just
 * return.
 */
package com.dralatec.traceback.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public final class BroadcastReflector {
    // Obfuscation state: counter always stays even and stepValue odd,
    // so every parity check below always takes the same branch.
    private static int counter = 0;
    private static int stepValue = 1;
    /**
     * Divisor and multiplier that decodeText passes to every Arithmetic call when it splits and
     * rebuilds characters.
     */
    private static char xorKey = (char) 5;
    /**
     * Lookup table that decodeText indexes with the recombined values; every computed index must
     * fall inside it.
     */
    private static char[] keyChars = {};

    /**
     * ctx serves both as the argument sample for the method lookup and as the call argument. The
     * result feeds registerReceiver and unregisterReceiver as their manager.
     */
    public static Object getLocalBroadcastManager(Context ctx) {
        stepValue = (counter + 23) % 128;
        Object manager;
        try {
            Class clazz = findManagerClass();
            Method m = ReflectUtils.findMethod(clazz, decodeText("", 11, (byte) 60).intern(),
                    Arrays.asList(new Object[]{ctx}));
            // A null target means the found method must be static; an instance method would make
            // invoke throw NullPointerException, which is not caught here.
            manager = m.invoke(null, ctx);
        } catch (IllegalAccessException | InvocationTargetException e) {
            return null;
        }
        counter = (stepValue + 99) % 128;
        return manager;
    }

    /**
     * Since stepValue is odd, counter becomes odd plus 15, which is even, so the call goes through
     * the two-argument lookup in the else branch.
     */
    public static void registerReceiver(Object manager, BroadcastReceiver receiver, IntentFilter filter) {
        counter = (stepValue + 15) % 128;
        try {
            Method m;
            if (counter % 2 != 0) {
                String name = decodeText("", 59, (byte) 59).intern();
                Object[] types = new Object[5];
                types[0] = receiver;
                types[1] = filter;
                m = ReflectUtils.findMethod(manager, name, Arrays.asList(types));
                Object[] args = new Object[3];
                args[0] = receiver;
                args[0] = filter;
                m.invoke(manager, args);
            } else {
                m = ReflectUtils.findMethod(manager, decodeText("", 16, (byte) 78).intern(),
                        Arrays.asList(new Object[]{receiver, filter}));
                // The arguments are passed in the same order as the samples given to the lookup,
                // receiver first and then filter.
                m.invoke(manager, receiver, filter);
            }
        } catch (IllegalAccessException | InvocationTargetException e) {
            // ignore
        }
    }

    public static void unregisterReceiver(Object manager, BroadcastReceiver receiver) {
        counter = (stepValue + 99) % 128;
        try {
            Method m = ReflectUtils.findMethod(manager, decodeText("", 18, (byte) 45).intern(),
                    Arrays.asList(new Object[]{receiver}));
            m.invoke(manager, receiver);
        } catch (IllegalAccessException | InvocationTargetException e) {
            // Returning early also skips the counter update below.
            return;
        }
        counter = (stepValue + 41) % 128;
        if (counter % 2 != 0) {
            int trap = 36 / 0;
        }
    }

    /**
     * The first attempt's name depends on counter's parity; with odd stepValue plus 51 it is even,
     * so the name at 78 is tried first. The fallback name is tried only when that load returns
     * null, and its result, possibly null, is returned as is.
     */
    public static Class findManagerClass() {
        counter = (stepValue + 51) % 128;
        Class clazz;
        if (counter % 2 == 0) {
            clazz = ReflectUtils.loadClass(decodeText("", 60, (byte) 35).intern(), false);
        } else {
            clazz = ReflectUtils.loadClass(decodeText("", 112, (byte) 4).intern(), false);
        }
        if (clazz != null) {
            return clazz;
        }
        clazz = ReflectUtils.loadClass(decodeText("", 48, (byte) 16).intern(), false);
        stepValue = (counter + 105) % 128;
        return clazz;
    }

    // Decodes character pairs by substitution through the key grid.
    private static String decodeText(String input, int length, byte shift) {
        char[] data = null;
        int i = 0;
        if (input != null) {
            counter = (stepValue + 75) % 128;
            data = input.toCharArray();
            if (counter % 2 != 0) {
                int trap = ((Object[]) null).length;
            }
        }
        char[] keys = keyChars;
        char xor = xorKey;
        char[] out = new char[length];
        // An odd length leaves one character without a partner, so the last one is decoded alone.
        // With counter even it is shifted down by shift and length drops by one. For example, 11
        // becomes 10: index 10 is handled here and indices 0 to 9 form pairs.
        if (length % 2 != 0) {
            counter = (stepValue + 97) % 128;
            if (counter % 2 == 0) {
                length--;
                out[length] = (char) (data[length] - shift);
            } else {
                length += 84;
                out[length] = (char) (data[length] << shift);
            }
        }
        // counter comes out even here, so i stays 0 and the loop walks the pairs (0,1), (2,3) and
        // so on up to length.
        if (length > 1) {
            counter = (stepValue + 45) % 128;
            if (counter % 2 != 0) {
                i = 1;
            }
            for (; i < length; i += 2) {
                char c1 = data[i];
                char c2 = data[i + 1];
                if (c1 != c2) {
                    // Each character becomes a pair of values from Arithmetic.divide and
                    // Arithmetic.remainder with xor; the three cases below compare these pairs
                    // between the two characters.
                    int idx1 = Arithmetic.divide(c1, xor);
                    int rem1 = Arithmetic.remainder(c1, xor);
                    int idx2 = Arithmetic.divide(c2, xor);
                    int rem2 = Arithmetic.remainder(c2, xor);
                    // Equal remainders: each quotient goes through wrapIndex and is then
                    // recombined with its own remainder.
                    if (rem1 == rem2) {
                        counter = (stepValue + 3) % 128;
                        int wrapped1 = Arithmetic.wrapIndex(idx1, xor);
                        int wrapped2 = Arithmetic.wrapIndex(idx2, xor);
                        int val1 = Arithmetic.multiplyAdd(wrapped1, rem1, xor);
                        int val2 = Arithmetic.multiplyAdd(wrapped2, rem2, xor);
                        out[i] = keys[val1];
                        out[i + 1] = keys[val2];
                        stepValue = (counter + 85) % 128;
                    } else if (idx1 == idx2) {
                        int step1 = Arithmetic.wrapIndex(rem1, xor);
                        int step2 = Arithmetic.wrapIndex(rem2, xor);
                        int val1 = Arithmetic.multiplyAdd(idx1, step1, xor);
                        int val2 = Arithmetic.multiplyAdd(idx2, step2, xor);
                        out[i] = keys[val1];
                        out[i + 1] = keys[val2];
                        stepValue = (counter + 121) % 128;
                    } else {
                        // Otherwise the remainders are swapped, so out[i] comes from idx1 with
                        // rem2 and out[i + 1] from idx2 with rem1.
                        int val1 = Arithmetic.multiplyAdd(idx1, rem2, xor);
                        int val2 = Arithmetic.multiplyAdd(idx2, rem1, xor);
                        out[i] = keys[val1];
                        out[i + 1] = keys[val2];
                    }
                } else {
                    // Identical characters skip the table. stepValue becomes even counter plus 93,
                    // which is odd, so both characters are lowered by shift.
                    stepValue = (counter + 93) % 128;
                    if (stepValue % 2 != 0) {
                        out[i] = (char) (c1 - shift);
                        out[i + 1] = (char) (c2 - shift);
                    } else {
                        out[i] = (char) (c1 + shift);
                        out[i] = (char) (c2 >>> shift);
                    }
                }
            }
        }
        return new String(out);
    }
}
