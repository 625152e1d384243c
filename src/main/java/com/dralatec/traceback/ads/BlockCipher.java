/*
 * Runs a 16-round Feistel transform over a 64-bit block stored as four 16-bit chars, using 18
 * subkeys and a round function built from four S-box lookups in CipherTables.INSTANCE. The block
 * is overwritten in place, and the two output words are also returned.
 */
package com.dralatec.traceback.ads;

public final class BlockCipher {
   public static int[] process(char[] block, int[] subkeys, boolean encrypt) {
      int left = (block[0] << 16) + block[1];
      int right = (block[2] << 16) + block[3];
      // Decryption runs the same rounds with the subkey order reversed in place, then flips it
      // back, so index 0 swaps with 17 only when the array has exactly 18 entries.
      if(!encrypt) {
         reverse(subkeys);
      }

      for(int index = 0; index < 16; ++index) {
         int next = right ^ round(left ^ subkeys[index]);
         right = left ^ subkeys[index];
         left = next;
      }

      int outRight = left ^ subkeys[16];
      int outLeft = subkeys[17] ^ right;
      block[0] = (char)(outLeft >>> 16);
      block[1] = (char)outLeft;
      block[2] = (char)(outRight >>> 16);
      block[3] = (char)outRight;
      if(!encrypt) {
         reverse(subkeys);
      }

      return new int[]{outLeft, outRight};
   }

   private static void reverse(int[] values) {
      int half = values.length / 2;

      for(int index = 0; index < half; ++index) {
         int swap = values[index];
         values[index] = values[values.length - index - 1];
         values[values.length - index - 1] = swap;
      }

   }

   private static int round(int value) {
      CipherTables tables = CipherTables.INSTANCE;
      return (tables.sBoxes[0][value >>> 24] + tables.sBoxes[1][value >>> 16 & 255] ^ tables.sBoxes[2][value >>> 8 & 255]) + tables.sBoxes[3][value & 255];
   }
}
