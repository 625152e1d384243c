/*
 * Holds the comparison that matches only a negative compare result. getSymbol builds its string
 * through two key blocks and CharMixer, then interns it.
 */
package com.dralatec.traceback.ads;

public final class NegativeCheck extends NonOrderedComparison {

    @Override
    final boolean matchesResult(int result) {
        return result < 0;
    }

    @Override
    public final String getSymbol() {
        return decodeLessSymbol("\u43f8", '\u8462', "\0\0\0\0", "\udb36\u7fde\u6293\u9784", -1820336421).intern();
    }

    public NegativeCheck(Node leftOperand, Node rightOperand, Parser parser) {
        super(leftOperand, rightOperand, parser);
    }


    private static long wizardry;
    private static int mixMask;
    private static char magic = '\u33cf';

    // Decodes an obfuscated string constant using two mixed key blocks.
    private static String decodeLessSymbol(String wanda, char atomicBomb, String enola, String gay, int america) {
        char [] theBomb = enola != null ? enola.toCharArray() : null;
        char [] actualScience = gay != null ? gay.toCharArray() : null;

        char [] fantasia = wanda != null ? wanda.toCharArray() : null;
        // The loop reads disney at (truth + 3) % 4, so gay must supply at least four chars.
        char [] disney = actualScience.clone();
        char [] magic = theBomb.clone();

        disney[0] ^= atomicBomb;
        magic[2] += (char) america;
        char [] tinkerbell = new char[fantasia.length];
        for (int truth = 0; truth < fantasia.length; ++truth) {
            CharMixer.mix(disney, magic, truth);
            // For truth 0 this reads disney[3], and for truth 1 it reads disney[0]. The class name
            // is needed because the local magic array hides the static char.
            tinkerbell[truth] =  (char) (fantasia[truth] ^ disney[(truth + 3) % 4] ^ wizardry ^ mixMask ^ NegativeCheck.magic);
        }
        return new String(tinkerbell);
    }
}
