package com.dralatec.traceback.ads;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CipherPrimitivesTest {

    @Test
    public void shuffleCharsMovesUpToFourMaskedCharsToTheFront() {
        // bits 1 and 3 set: b, d go first; the rest fill from index 4, the overflow (g, h) goes to the front
        assertEquals("bdghacef", new String(CharShuffle.shuffleChars(0b1010L, "abcdefgh".toCharArray())));
        // more than four bits set: only the first four masked chars reach the front
        assertEquals("bcdeafgh", new String(CharShuffle.shuffleChars(0b111110L, "abcdefgh".toCharArray())));
        assertEquals("abcdefgh", new String(CharShuffle.shuffleChars(0b1111L, "abcdefgh".toCharArray())));
    }

    @Test
    public void wrapIndexStepsBackCyclicallyAndMultiplyAddScales() {
        assertEquals(3, Arithmetic.wrapIndex(0, 4));
        assertEquals(1, Arithmetic.wrapIndex(2, 4));
        assertEquals(11, Arithmetic.multiplyAdd(2, 3, 4));
        assertEquals(-5, Arithmetic.multiplyAdd(-2, 1, 3));
    }
}
