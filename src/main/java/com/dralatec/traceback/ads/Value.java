/*
 * Wraps one arbitrary object for the ads code and exposes it raw, as a Boolean-style truth value,
 * as a Number, or as text, alongside three per-instance flags (enabled, ready, dirty) whose
 * setters return the same instance so calls can be chained. Every method also advances two static
 * counters shared by all instances. toString is the only path into decode, which rebuilds its
 * delimiter text through BlockCipher using the static key table.
 */
package com.dralatec.traceback.ads;

import android.text.TextUtils;

public final class Value {
    /**
     * Static counters that most methods advance and reduce modulo 128, so they stay in 0..127.
     * They are shared by every instance and across threads, and are used only to choose between
     * branches.
     */
    private static int counter;
    private static int tick = 1;
    /**
     * Key schedule for decode. Each decode call hands BlockCipher a fresh clone, so the shared
     * array itself is never passed out.
     */
    private static int[] keyTable = {-791079637, 1961691192, -1711185984, 869709821, -1492836660, 1814434449, -253777637, 1639616345, 1631590389, 1873294302, 1529865542, 1048742155, -726176135, 1418083650, -147191280, -905469549, -1556833667, 1599527921};
    private boolean ready;
    private boolean enabled;
    private boolean dirty;
    /**
     * Set only by the constructor. It may be null or any type; the typed accessors below test its
     * runtime class each time they are called.
     */
    private Object value;

    public Value(Object obj) {
        this.value = obj;
    }

    public final Object getValue() {
        int i = counter + 119;
        int i2 = i % 128;
        tick = i2;
        Object obj;
        if (i % 2 == 0) {
            obj = this.value;
            try {
                int i3 = 53 / 0;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            obj = this.value;
        }
        i2 += 63;
        counter = i2 % 128;
        int i4 = i2 % 2;
        return obj;
    }

    /**
     * Truthiness works like this: null is false, a Boolean gives its own value, and an Integer or
     * Long is true when non-zero. A String is true when TextUtils.isEmpty rejects it, so both null
     * and "" are false. A zero Double is false, and any other type counts as true.
     */
    public final boolean booleanValue() {
        Object obj = this.value;
        if (obj == null) {
            int i = tick + 47;
            counter = i % 128;
            return false;
        }
        if (!(obj instanceof Boolean)) {
            if (obj instanceof Integer) {
                int i2 = counter + 37;
                tick = i2 % 128;
                if (i2 % 2 == 0) {
                    int intValue = ((Integer) obj).intValue();
                    try {
                        int i3 = 71 / 0;
                    } catch (Throwable th) {
                        throw th;
                    }
                    if (intValue == 0) {
                        return false;
                    }
                } else if (((Integer) obj).intValue() == 0) {
                    return false;
                }
                return true;
            }
            if (obj instanceof Long) {
                int i4 = tick + 105;
                counter = i4 % 128;
                int i5 = i4 % 2;
                return ((Long) obj).longValue() != 0L;
            }
            if (obj instanceof Double) {
                if (((Double) obj).doubleValue() != 0.0d) {
                    int i6 = counter + 89;
                    tick = i6 % 128;
                    return i6 % 2 != 0;
                }
                return false;
            }
            if (obj instanceof String) {
                int i7 = counter + 3;
                tick = i7 % 128;
                int i8 = i7 % 2;
                return !TextUtils.isEmpty((String) obj);
            }
            // This reaches objects that are not null, Boolean, Integer, Long, Double or String,
            // such as a Float or a List, and reports them as true.
            return true;
        }
        return ((Boolean) obj).booleanValue();
    }

    /**
     * Only the exact boxed types Integer, Long and Double come back as Numbers. Anything else,
     * including Float, Short or a numeric String, yields null, so callers must check for null.
     */
    public final Number numberValue() {
        int i = tick;
        int i2 = i + 121;
        int i3 = i2 % 128;
        counter = i3;
        int i4 = i2 % 2;
        Object obj = this.value;
        if (!(obj instanceof Integer)) {
            if (obj instanceof Long) {
                Long l = (Long) obj;
                i += 93;
                counter = i % 128;
                if (i % 2 == 0) {
                    return l;
                }
                try {
                    int length = ((Object[]) null).length;
                    return l;
                } catch (Throwable th) {
                    throw th;
                }
            }
            if (obj instanceof Double) {
                i += 91;
                counter = i % 128;
                int i5 = i % 2;
                return (Double) obj;
            }
            i3 += 119;
            tick = i3 % 128;
            if (i3 % 2 == 0) {
                try {
                    int length = ((Object[]) null).length;
                    return null;
                } catch (Throwable th2) {
                    throw th2;
                }
            }
            return null;
        }
        i += 91;
        counter = i % 128;
        if (i % 2 != 0) {
            Integer integer = (Integer) obj;
            try {
                ((Value) null).superHashCode();
                return integer;
            } catch (Throwable th3) {
                throw th3;
            }
        }
        return (Integer) obj;
    }

    public final boolean isEnabled() {
        int i = tick + 39;
        int i2 = i % 128;
        counter = i2;
        boolean z;
        if (i % 2 != 0) {
            z = this.enabled;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            z = this.enabled;
        }
        i2 += 5;
        tick = i2 % 128;
        int i3 = i2 % 2;
        return z;
    }

    /**
     * Returns this, so a call like new Value(x).setEnabled(true).markReady() configures the object
     * in one expression.
     */
    public final Value setEnabled(boolean z) {
        int i = tick + 25;
        counter = i % 128;
        if (!(i % 2 != 0)) {
            this.enabled = z;
        } else {
            this.enabled = z;
            try {
                ((Value) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
        return this;
    }

    public final boolean isReady() {
        int i = tick + 7;
        int i2 = counter = i % 128;
        int i3 = i % 2;
        boolean z = this.ready;
        int i4 = i2 + 75;
        tick = i4 % 128;
        if (i4 % 2 != 0) {
            return z;
        }
        try {
            int length = ((Object[]) null).length;
            return z;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * The change is one-way: nothing in this class sets ready back to false.
     */
    public final Value markReady() {
        int i = tick + 5;
        int i2 = counter = i % 128;
        int i3 = i % 2;
        this.ready = true;
        int i4 = i2 + 5;
        tick = i4 % 128;
        int i5 = i4 % 2;
        return this;
    }

    public final boolean isDirty() {
        int i = tick;
        int i2 = i + 95;
        counter = i2 % 128;
        int i3 = i2 % 2;
        boolean z = this.dirty;
        int i4 = i + 13;
        counter = i4 % 128;
        int i5 = i4 % 2;
        return z;
    }

    /**
     * This flips the flag rather than setting it, so two calls restore the original state. Callers
     * that want a known state must read isDirty first.
     */
    public final Value toggleDirty() {
        int i = counter + 27;
        tick = i % 128;
        this.dirty = !this.dirty;
        return this;
    }

    @Override
    public final String toString() {
        int i = counter + 115;
        tick = i % 128;
        int i2 = i % 2;
        if (this.value instanceof String) {
            // string values are wrapped in the decoded delimiter on both sides
            StringBuilder sb3 = new StringBuilder();
            sb3.append(decode(new int[]{104789120, 427236779}, 1).intern());
            sb3.append(this.value);
            sb3.append(decode(new int[]{104789120, 427236779}, 1).intern());
            return sb3.toString();
        }
        // For non-String values, StringBuilder.append(Object) produces "null" for a null value and
        // otherwise uses the object's own toString.
        StringBuilder sb = new StringBuilder();
        sb.append(this.value);
        String sb2 = sb.toString();
        int i3 = tick + 63;
        counter = i3 % 128;
        if (i3 % 2 == 0) {
            return sb2;
        }
        try {
            int i4 = 95 / 0;
            return sb2;
        } catch (Throwable th) {
            throw th;
        }
    }

    // Decodes packed char pairs with the key table and returns the first i chars.
    private static String decode(int[] iArr, int i) {
        char[] cArr = new char[4];
        char[] cArr2 = new char[(iArr.length << 1)];
        // Cloned inside the method, so every call starts from the same key state no matter what
        // earlier calls did.
        int[] iArr2 = (int[]) keyTable.clone();
        for (int i2 = 0; !(i2 >= iArr.length); i2 += 2) {
            int i3 = counter + 5;
            tick = i3 % 128;
            int i4 = i3 % 2;
            cArr[0] = (char) (iArr[i2] >> 16);
            cArr[1] = (char) iArr[i2];
            int i5 = i2 + 1;
            cArr[2] = (char) (iArr[i5] >> 16);
            cArr[3] = (char) iArr[i5];
            BlockCipher.process(cArr, iArr2, false);
            int i6 = i2 << 1;
            cArr2[i6] = cArr[0];
            cArr2[i6 + 1] = cArr[1];
            cArr2[i6 + 2] = cArr[2];
            cArr2[i6 + 3] = cArr[3];
        }
        String str = new String(cArr2, 0, i);
        int i7 = counter + 85;
        tick = i7 % 128;
        int i8 = i7 % 2;
        return str;
    }

    /**
     * Exposes Object.hashCode, because Value declares no hashCode of its own.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
