/*
 * Checks that BlowfishCore.processBlock round-trips one 64-bit block held as two ints. With 18
 * subkeys and four 256-entry S-boxes filled from a seeded Random, encrypting with 16 rounds and
 * then decrypting returns the input, and neither call changes the key array.
 */
package com.dralatec.traceback.ads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.Random;

import org.junit.Test;

public class BlowfishCoreTest {

    @Test
    public void decryptUndoesEncryptAndLeavesTheKeyUnchanged() {
        // A fixed seed gives the same key and boxes on every run.
        Random random = new Random(42);
        int[] key = new int[18];
        for (int i = 0; i < key.length; i++) {
            key[i] = random.nextInt();
        }
        int[][] sBoxes = new int[4][256];
        for (int[] box : sBoxes) {
            for (int i = 0; i < box.length; i++) {
                box[i] = random.nextInt();
            }
        }
        int[] keyBefore = key.clone();

        int[] encrypted = new int[2];
        BlowfishCore.processBlock(0x01234567, 0x89abcdef, true, 16, key, sBoxes, encrypted);
        assertNotEquals(0x01234567, encrypted[0]);
        assertNotEquals(0x89abcdef, encrypted[1]);
        assertArrayEquals(keyBefore, key);

        int[] decrypted = new int[2];
        BlowfishCore.processBlock(encrypted[0], encrypted[1], false, 16, key, sBoxes, decrypted);
        assertArrayEquals(new int[] {0x01234567, 0x89abcdef}, decrypted);
        assertArrayEquals(keyBefore, key);
    }
}
