/*
 * Runs one Blowfish-style Feistel pass over a 64-bit block given as two int halves, and writes the
 * two result halves into out.
 */
package com.dralatec.traceback.ads;

public final class BlowfishCore
{
    public static void processBlock(int leftHalf, int rightHalf, boolean isEnc,
                             final int rounds, int[] kep, int[][] magic, int[] out)
    {
        int x0 = leftHalf;
        int x1 = rightHalf;

        // Decryption uses the same rounds with the subkeys in reverse order: kep is reversed in
        // place here and reversed again after the rounds, so the caller's array ends unchanged.
        if (!isEnc)
            revArray(kep);
        for (int ridx = 0; ridx < rounds; ++ridx)
        {
            x0 ^= kep[ridx];
            // Each magic table needs 256 entries, and the unsigned shift keeps the top-byte index
            // in 0..255.
            x1 ^= ((magic[0][(x0 >>> 24)]
                    + magic[1][((x0 >>> 16) & 255)]) ^ magic[2][((x0 >>> 8) & 255)])
                    + magic[3][(x0 & 255)];

            int swap = x0;
            x0 = x1;
            x1 = swap;
        }
        // Cancels the swap from the last round before the final two subkeys are mixed in.
        int swap = x0;
        x0 = x1;
        x1 = swap;
        x1 ^= kep[kep.length - 2];
        x0 ^= kep[kep.length - 1];
        if (!isEnc)
            revArray(kep);
        out[0] = x0;
        out[1] = x1;
    }

    private static void revArray(int[] kep)
    {
        for (int i = 0; i < kep.length / 2; ++i)
        {
            int tmp = kep[i];
            kep[i] = kep[kep.length - i - 1];
            kep[kep.length - i - 1] = tmp;
        }
    }
}
