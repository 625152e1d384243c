/*
 * Holds four per-instance values, a count, a limit, an enabled flag and a size, and exposes them
 * both through the typed getters of Limits and by name through callMethod. setAll writes all four
 * at once and reset2 clears them, so readers see whatever the last of these calls stored.
 * callMethod hashes the requested name, confirms it against a decoded name string and returns the
 * matching value boxed, or null for an unknown name. Two static counters are rewritten throughout,
 * so they are shared by all instances and change with each call.
 */
package com.dralatec.traceback.ads;

import java.util.List;

public abstract class AbstractDynamicObject extends BridgeBase implements Limits {

    /**
     * firstValue is the count returned by getCount and by callMethod index 0.
     */
    protected int firstValue;
    /**
     * secondValue is the limit returned by getLimit and by callMethod index 1.
     */
    protected int secondValue;
    /**
     * thirdValue is the size returned by getSize and by callMethod index 3.
     */
    protected int thirdValue;
    protected boolean flag;
    /**
     * tempIndex and tempCounter are static, so every instance and thread updates the same pair;
     * each update adds a positive constant and takes % 128, which keeps both in 0..127.
     */
    private static int tempIndex = 0;
    private static int tempCounter = 1;
    /**
     * Only the low 16 bits of xorKey affect decodeString, because each XOR result there is
     * narrowed to a char.
     */
    private static long xorKey = -2778330790913635231L;


    /**
     * Clears the limit, flag and size, and picks the count from the parity of tempCounter: with
     * tempIndex at 0, tempCounter becomes 35, which is odd, so the selector is 89 and count is 0;
     * an even tempCounter sets count to 1.
     */
    protected void reset2() {
        tempCounter = (35 + tempIndex) % 128;
        if ((tempCounter % 2 == 0 ? 48 : 89) != 89) {
            firstValue = 1;
        } else {
            firstValue = 0;
        }
        secondValue = 0;
        flag = false;
        thirdValue = 0;
    }

    @Override
    public final int getCount() {
        int objectInt;
        tempCounter = (29 + tempIndex) % 128;
        objectInt = tempCounter % 2 == 0 ? 79 : 35;
        if (objectInt != 35) {
            objectInt = firstValue;
            Object obj = null;
            obj.hashCode();
        } else {
            objectInt = firstValue;
        }
        tempCounter = (37 + tempIndex) % 128;
        objectInt = tempCounter % 2 == 0 ? 93 : 83;
        if (objectInt != 93) {
            return firstValue;
        }
        objectInt = 46 / 0;
        return firstValue;
    }


    @Override
    public final int getLimit() {
        tempIndex = (101 + tempCounter) % 128;
        int limit;
        if (tempIndex % 2 != 0) {
            limit = secondValue;
            Object obj = null;
            obj.toString();
        } else {
            limit = secondValue;
        }
        tempCounter = (103 + tempIndex) % 128;
        if (tempCounter % 2 != 0) {
            return limit;
        }
        ((AbstractDynamicObject) null).superHashCode();
        return limit;
    }


    @Override
    public final boolean isEnabled() {
        tempIndex = (59 + tempCounter) % 128;
        boolean flag1 = flag;
        tempCounter = (33 + tempIndex) % 128;
        return flag1;
    }

    @Override
    public final int getSize() {
        tempIndex = (89 + tempCounter) % 128;
        int size = thirdValue;
        tempIndex = (87 + tempCounter) % 128;
        return size;
    }

    /**
     * Overwrites all four values together, in the order count, limit, enabled, size, matching
     * getCount, getLimit, isEnabled and getSize.
     */
    protected final void setAll(int count, int limit, boolean enabled, int size) {
        tempCounter = (79 + tempIndex) % 128;
        firstValue = count;
        secondValue = limit;
        flag = enabled;
        thirdValue = size;
        tempIndex = (69 + tempCounter) % 128;
        if (tempIndex % 2 != 0) {
            int zero = 92 / 0;
        }
    }


    @Override
    public Object callMethod(String methodName, List<Object> parameters, CallContext context, Scope scope) {

        // index stays -1 unless the name both hits a known hash and equals the decoded name, so an
        // unknown name falls through to null.
        int index = -1;
        tempCounter = (89 + tempIndex) % 128;
        int hashCode = methodName.hashCode();
        if (tempCounter % 2 == 0) {
            ((AbstractDynamicObject) null).superHashCode();
        }
        // The hash switch is only a quick pre-check; the equals test rejects different names that
        // happen to share a hash code.
        switch (hashCode) {
            case -1364618692:
                if (methodName.equals(decodeString("")
                        .intern())) {
                    tempCounter = (85 + tempIndex) % 128;
                    index = 3;
                }
                break;
            case 40343229:
                if (methodName.equals(decodeString("")
                        .intern())) {
                    index = 2;
                }
                break;
            case 624599687:
                if (methodName.equals(decodeString("")
                        .intern())) {
                    index = 0;
                }
                break;
            case 1655843769:
                if (methodName.equals(decodeString("")
                        .intern())) {
                    index = 1;
                }
                break;
        }
        // Indexes 0 to 3 map to count, limit, enabled flag and size, the same values the typed
        // getters return.
        switch (index) {
            case 0:
                return Integer.valueOf(firstValue);
            case 1:
                return Integer.valueOf(secondValue);
            case 2:
                return Boolean.valueOf(flag);
            case 3:
                return Integer.valueOf(thirdValue);
        }
        return null;
    }

    /**
     * Treats the first char of the input as a seed and drops it, so the result is one char shorter
     * than the input; because the XOR below depends on position, equal encoded chars at different
     * positions decode differently.
     */
    private static String decodeString(String string) {
        Object source = string;
        tempCounter = (29 + tempIndex) % 128;
        if (tempCounter % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        if (string != null) {
            tempIndex = (13 + tempCounter) % 128;
            if (tempIndex % 2 != 0) {
                source = string.toCharArray();
                ((AbstractDynamicObject) null).superHashCode();
            } else {
                source = string.toCharArray();
            }
        }
        char[] ac = (char[]) source;
        char first = ac[0];
        char[] decoded = new char[ac.length - 1];

        // Each character after the first is XORed with its index times the first character and the key.
        for (int i = 1; i < ac.length; i++) {
            tempIndex = (37 + tempCounter) % 128;
            decoded[i - 1] = (char) (ac[i] ^ i * first ^ xorKey);
        }

        String aray = new String(decoded);
        tempIndex = (13 + tempCounter) % 128;
        if (tempIndex % 2 != 0) {
            int zero = 86 / 0;
        }
        return aray;

    }

    /**
     * Empty abstract nested type that combines BridgeBase with CallableObject, so it must be
     * extended before use.
     */
    public static abstract class AbstractHelper extends BridgeBase implements CallableObject {
    }

    /**
     * Returns the hash code from the superclass's hashCode, bypassing any override declared in
     * subclasses of this class.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
