/*
 * Static integer helpers for division, remainder, stepping an index backwards with wrap-around,
 * and multiply-then-add.
 */
package com.dralatec.traceback.ads;

public final class Arithmetic {
    public static int divide(int numerator, int denominator) {
        return numerator / denominator;
    }

    public static int remainder(int numerator, int denominator) {
        return numerator % denominator;
    }

    /**
     * Steps one position back with wrap-around: current 0 and size 5 give 4 % 5 = 4; size must be
     * nonzero.
     */
    public static int wrapIndex(int current, int size) {
        return (current + size - 1) % size;
    }

    public static int multiplyAdd(int base, int offset, int factor) {
        return base * factor + offset;
    }

}
