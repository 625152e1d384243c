/*
 * Chooses at runtime which RecyclerView scroll listener to use by checking, through
 * ReflectUtils.loadClass, whether certain classes can be loaded, then creates it as a
 * ScrollDelegate. Each nested listener owns a ScrollTracker.ScrollTrackerImpl and passes
 * onScrolled to its trackScroll. Any Throwable from that call is reported through
 * ErrorReporter.logTrace instead of reaching the RecyclerView. Class and method names are built at
 * call time by private decodeString helpers. The outer class and both listeners keep static stateA
 * and stateB counters that most calls advance modulo 128, and their parity picks between branches,
 * so the path taken depends on earlier calls.
 */
package com.dralatec.traceback.ads;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public final class ReflectionHelper {

    /**
     * Shared by both listener classes, so createDelegate can return whichever one
     * findListenerClass picks and callers can attach a tracker without knowing which.
     */
    public interface ScrollDelegate {

        public void track(ScrollTracker tracker);
    }

    /**
     * Returned by createDelegate when the first class probe in findListenerClass fails but the
     * second succeeds; it builds its log strings with its own decodeString.
     */
    public static class FallbackScrollListener extends RecyclerView.OnScrollListener implements ScrollDelegate {

        /**
         * Created with the listener, so the field is non-null from construction; each listener
         * instance has its own.
         */
        private ScrollTracker.ScrollTrackerImpl tracker = new ScrollTracker.ScrollTrackerImpl();
        /**
         * Shared by all instances of this listener and its decodeString; every update takes a
         * remainder modulo 128, so the values stay in 0..127.
         */
        private static int stateA = 1;
        private static int stateB = 0;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            int seed = stateA;
            int i3 = seed + 53;
            // With the initial stateA of 1, stateB becomes (1 + 53) % 128 = 54.
            stateB = i3 % 128;
            int i2 = i3 % 2;
            // The base OnScrollListener runs first; the tracking below reads only the
            // RecyclerView, not dx or dy.
            super.onScrolled(recyclerView, dx, dy);
            // Catching Throwable, Errors included, stops a tracking failure from escaping into
            // RecyclerView's scroll dispatch; the logging call passes false as its last flag, and
            // the early return skips the counter update below.
            try {
                tracker.trackScroll(recyclerView);
            } catch (Throwable e) {
                ErrorReporter.logTrace(decodeString("", '\uc937', 2063807183, "", "").intern(), decodeString("", '\u4957', -982975536, "", "").intern(), e, false);
                return;
            }
            // Reached only when trackScroll returned normally; advances stateA from stateB for the
            // next call.
            int i = stateB + 95;
            stateA = i % 128;
            int i4 = i % 2;
        }

        @Override
        public final void track(ScrollTracker tracker) {
            int seed = stateA;
            int one = seed + 43;
            stateB = one % 128;
            int i2 = one % 2;
            // The tracker goes to this instance's own ScrollTrackerImpl; other listener instances
            // keep theirs.
            this.tracker.attach(tracker);
            int i3 = stateB + 107;
            stateA = i3 % 128;
            if (i3 % 2 == 0) {
                Object[] objArr = null;
                int length = objArr.length;
            }
        }

        /**
         * Builds a result as long as str by XOR-ing each char with a working key from str3 and
         * with the three seed fields. CharMixer.mix updates that key at each position, using
         * str2's chars as a second buffer. Before the loop, c is XOR-ed into the key's first char
         * and i is added to str2's third char, so str3 needs at least four chars and str2 at least
         * three.
         */
        private static String decodeString(String str, char c, int i, String str2, String str3) {
            char[] cArr = null;
            if (str3 != null) {
                int i1 = stateA + 105;
                stateB = i1 % 128;
                cArr = str3.toCharArray();
            }
            char[] cArr1 = null;
            if (str2 != null) {
                int i2 = stateA + 23;
                stateB = i2 % 128;
                if (i2 % 2 != 0) {
                    cArr1 = str2.toCharArray();
                    int i3 = 59 / 0;
                } else {
                    cArr1 = str2.toCharArray();
                }
                stateA = (stateB + 55) % 128;
            }
            char[] cArr2 = str != null ? str.toCharArray() : null;
            char[] cArr3 = (char[]) cArr.clone();
            char[] cArr4 = (char[]) cArr1.clone();
            cArr3[0] = (char) (c ^ cArr3[0]);
            cArr4[2] = (char) (cArr4[2] + i);
            int length = cArr2.length;
            char[] cArr5 = new char[length];
            for (int i4 = 0; i4 < length; i4++) {
                CharMixer.mix(cArr3, cArr4, i4);
                // The key index cycles with period four: output 0 reads key index 3, output 1
                // index 0, output 2 index 1.
                cArr5[i4] = (char) (int) (cArr2[i4] ^ cArr3[(i4 + 3) % 4] ^ seedLong ^ seedInt ^ seedChar);
            }
            return new String(cArr5);
        }

        /**
         * XOR-ed into every output char; being static and non-final, changing any of these alters
         * every string this decodeString returns.
         */
        private static long seedLong = 0;
        private static int seedInt = 0;
        private static char seedChar = '\u58ce';
    }

    /**
     * The listener createDelegate prefers: findListenerClass returns it whenever its first class
     * probe succeeds.
     */
    public static class PrimaryScrollListener extends RecyclerView.OnScrollListener implements ScrollDelegate {
        private ScrollTracker.ScrollTrackerImpl tracker = new ScrollTracker.ScrollTrackerImpl();
        /**
         * Separate from FallbackScrollListener's and the outer class's counters of the same name,
         * because nested static fields shadow the outer ones.
         */
        private static int stateA = 1;
        private static int stateB = 0;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            int seed = stateA;
            int one = seed + 65;
            stateB = one % 128;
            int i = one % 2;
            super.onScrolled(recyclerView, dx, dy);
            // As in FallbackScrollListener, any Throwable is logged with false as the last flag
            // and ends the call before the counter update.
            try {
                tracker.trackScroll(recyclerView);
            } catch (Throwable e) {
                ErrorReporter.logTrace(decodeString("").intern(), decodeString("").intern(), e, false);
                return;
            }

            int i3 = stateB + 67;
            stateA = i3 % 128;
            int i4 = i3 % 2;
        }

        @Override
        public final void track(ScrollTracker tracker) {
            // Reads stateB and writes stateA, the reverse of FallbackScrollListener.track; the
            // parity of stateB + 9 chooses the branch, and each branch attaches the tracker.
            int seed = stateB;
            int one = seed + 9;
            stateA = one % 128;
            if (one % 2 != 0) {
                this.tracker.attach(tracker);
            } else {
                this.tracker.attach(tracker);
                Object[] objArr = null;
                int length = objArr.length;
            }
            int two = stateB + 37;
            stateA = two % 128;
            int i2 = two % 2;

        }

        /**
         * XOR-ed into every output char; only its low 16 bits survive the cast to char.
         */
        private static long seedKey = 2144980971904331742L;

        /**
         * The first char of str acts as a multiplier and is not emitted, so the result is one char
         * shorter than the input, for example four chars from a five-char input.
         */
        private static String decodeString(String str) {
            char[] cArr = null;
            if (str != null) {
                stateA = (stateB + 97) % 128;
                cArr = str.toCharArray();
                stateA = (stateB + 27) % 128;
            }

            char c2 = cArr[0];
            int i = 1;
            char[] cArr2 = new char[cArr.length - 1];
            stateA = (stateB + 1) % 128;
            while (i < cArr.length) {
                int a = stateA;
                int two = a + 55;
                stateB = two % 128;
                if (two % 2 != 0) {
                    cArr2[i + 1] = (char) (cArr[i] & i * c2 & seedKey);
                    i += 54;
                } else {
                    // The output index is i - 1 because input index 0 held the multiplier; for i =
                    // 2 the char is cArr[2] ^ 2*c2 ^ seedKey.
                    cArr2[i - 1] = (char) (cArr[i] ^ i * c2 ^ seedKey);
                    i++;
                }
                stateB = (a + 31) % 128;
            }
            return new String(cArr2);
        }
    }

    // Counters driving opaque branch predicates; some branches fault on purpose.
    private static int stateA = 1;
    private static int stateB = 0;
    /**
     * Subtracted from every char decodeString looks up in keyChars.
     */
    private static int keyOffset = 91;
    /**
     * Lookup table indexed by each input value shifted by decodeString's first argument.
     */
    private static char[] keyChars = {};
    /**
     * Select decodeString's input: useStrings takes priority over useArray, and the int array is
     * read only when both are false.
     */
    private static boolean useArray = true;
    private static boolean useStrings = true;

    /**
     * Tries one class name and, if loadClass yields null, another; the parity of stateA + 121
     * picks which decodeString arguments and which boolean flag are passed. With the initial
     * stateA of 1 the sum 122 is even, so argument 127 with false is used. Returns null if neither
     * class loads.
     */
    public static Class findFirstClass() {
        Class cls;
        int next = stateA;
        stateB = (next + 121) % 128;
        if ((next + 121) % 2 != 0) {
            cls = ReflectUtils.loadClass(decodeString(83, (int[]) null, (String) null, "").intern(), true);
            if (cls == null) {
                cls = ReflectUtils.loadClass(decodeString(127, (int[]) null, (String) null, "").intern(), false);
            }
        } else {
            cls = ReflectUtils.loadClass(decodeString(127, (int[]) null, (String) null, "").intern(), false);
            if (cls == null) {
                cls = ReflectUtils.loadClass(decodeString(127, (int[]) null, (String) null, "").intern(), false);
            }
        }
        int next2 = stateB;
        stateA = (next2 + 77) % 128;
        return cls;
    }

    /**
     * Finds a method on obj by a decoded name through ReflectUtils.findMethod, matching obj2 as
     * the only argument, and calls it with obj2. IllegalAccessException and
     * InvocationTargetException are swallowed, so a failing call is silent, and any return value
     * is discarded.
     */
    public static void invoke(Object obj, Object obj2) {
        int i = stateB;
        stateA = (i + 95) % 128;
        try {
            if (!((i + 95) % 2 == 0)) {
                ReflectUtils.findMethod(obj, decodeString(127, (int[]) null, (String) null, "").intern(), Arrays.asList(new Object[]{obj2})).invoke(obj, new Object[]{obj2});
            } else {
                String name = decodeString(57, (int[]) null, (String) null, "").intern();
                Object[] args = new Object[1];
                args[1] = obj2;
                Method method = ReflectUtils.findMethod(obj, name, Arrays.asList(args));
                Object[] invokeArgs = new Object[0];
                invokeArgs[1] = obj2;
                method.invoke(obj, invokeArgs);
            }
        } catch (IllegalAccessException | InvocationTargetException e2) {
            return;
        }
        int i2 = stateB;
        stateA = (i2 + 77) % 128;
        if ((i2 + 77) % 2 == 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
    }

    /**
     * Returns PrimaryScrollListener.class if the first probe loads a class, otherwise
     * FallbackScrollListener.class if the second does, otherwise null. The first probe's argument
     * depends on the parity of stateA + 53: with stateA 1 the sum 54 is even, so 127 is used.
     */
    public static Class findListenerClass() {
        int next = stateA;
        stateB = (next + 53) % 128;
        if ((next + 53) % 2 == 0 ? ReflectUtils.loadClass(decodeString(127, (int[]) null, (String) null, "").intern(), false) != null : ReflectUtils.loadClass(decodeString(119, (int[]) null, (String) null, "").intern(), false) != null) {
            int next2 = stateB;
            stateA = (next2 + 121) % 128;
            if ((next2 + 121) % 2 == 0) {
                Object[] objArr = null;
                int length = objArr.length;
            }
            return PrimaryScrollListener.class;
        }
        if (ReflectUtils.loadClass(decodeString(127, (int[]) null, (String) null, "").intern(), false) != null) {
            return FallbackScrollListener.class;
        }
        int i2 = stateB;
        stateA = (i2 + 121) % 128;
        if ((i2 + 121) % 2 == 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        return null;
    }

    /**
     * Same two-step lookup as findFirstClass, but the branch follows stateB + 79. With the initial
     * stateB of 0 the sum 79 is odd, so both attempts use argument 127 with false.
     */
    public static Class findBackupClass() {
        Class cls;
        int next = stateB;
        stateA = (next + 79) % 128;
        if ((next + 79) % 2 == 0) {
            cls = ReflectUtils.loadClass(decodeString(121, (int[]) null, (String) null, "").intern(), true);
            if (cls == null) {
                cls = ReflectUtils.loadClass(decodeString(127, (int[]) null, (String) null, "").intern(), false);
            }
        } else {
            cls = ReflectUtils.loadClass(decodeString(127, (int[]) null, (String) null, "").intern(), false);
            if (cls == null) {
                cls = ReflectUtils.loadClass(decodeString(127, (int[]) null, (String) null, "").intern(), false);
            }
        }
        int next2 = stateB;
        stateA = (next2 + 5) % 128;
        return cls;
    }

    /**
     * Creates the chosen listener with Class.newInstance, which needs its public no-argument
     * constructor. Returns null when no class was found or creation fails, so callers must check
     * for null before calling track. The result is also a RecyclerView.OnScrollListener and can be
     * registered on a RecyclerView.
     */
    public static ScrollDelegate createDelegate() {
        int next = stateB;
        stateA = (next + 117) % 128;
        ScrollDelegate delegate;
        try {
            Class listenerClass = findListenerClass();
            if (listenerClass == null) {
                return null;
            }
            delegate = (ScrollDelegate) listenerClass.newInstance();
        } catch (IllegalAccessException | InstantiationException e2) {
            return null;
        }
        int two = stateA;
        stateB = (two + 7) % 128;
        if ((two + 7) % 2 != 0) {
            ReflectionHelper reflectionHelper = null;
            reflectionHelper.superHashCode();
        }
        return delegate;
    }

    /**
     * Reads its input back to front: output k comes from input position length-1-k. That value is
     * shifted by i, added for the byte form and subtracted for the char and int forms, then used
     * as an index into keyChars, and keyOffset is subtracted from what is found there. With three
     * input values, output 0 comes from input 2.
     */
    private static String decodeString(int i, int[] iArr, String str, String str2) {
        try {
            int i3 = stateB + 53;
            stateA = i3 % 128;
            if (i3 % 2 == 0) {
                Object[] objArr = null;
                int length = objArr.length;
            }
            byte[] bytes = str2 != null ? str2.getBytes("") : null;
            char[] cArr = null;
            if (str != null) {
                int next = stateA + 5;
                stateB = next % 128;
                if (next % 2 != 0) {
                    cArr = str.toCharArray();
                    ReflectionHelper reflectionHelper = null;
                    reflectionHelper.superHashCode();
                } else {
                    cArr = str.toCharArray();
                }
            }
            char[] cArr3 = keyChars;
            int i4 = keyOffset;
            int i5 = 0;
            if (useStrings) {
                int length = bytes.length;
                char[] cArr2 = new char[length];
                while (i5 < length) {
                    cArr2[i5] = (char) (cArr3[bytes[(length - 1) - i5] + i] - i4);
                    i5++;
                    stateB = (stateA + 99) % 128;
                }
                return new String(cArr2);
            }
            if (useArray) {
                stateB = (stateA + 77) % 128;
                int length = cArr.length;
                char[] cArr2 = new char[length];
                for (; i5 < length; i5++) {
                    stateB = (stateA + 3) % 128;
                    cArr2[i5] = (char) (cArr3[cArr[(length - 1) - i5] - i] - i4);
                }
                return new String(cArr2);
            }
            int length = iArr.length;
            char[] cArr2 = new char[length];
            stateB = (stateA + 71) % 128;
            for (; i5 < length; i5++) {
                stateA = (stateB + 101) % 128;
                cArr2[i5] = (char) (cArr3[iArr[(length - 1) - i5] - i] - i4);
            }
            return new String(cArr2);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets the checked type pass through; the declared
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

    /**
     * Returns Object's hashCode for this instance.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
