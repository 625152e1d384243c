/*
 * Tests whether two operands are the very same object and matches only a zero compare result.
 * getSymbol builds its string through two key blocks and CharMixer, then interns it.
 */
package com.dralatec.traceback.ads;

public final class ReferenceEquality extends ComparisonExpression {

    @Override
    final boolean compareValues(Object leftOperand, Object rightOperand) {
        // Compares identity, not equals: two distinct String objects holding the same text compare
        // false.
        return leftOperand == rightOperand;
    }

    @Override
    final boolean matchesResult(int comparisonResult) {
        return comparisonResult == 0;
    }

    @Override
    public final String getSymbol() {
        return decodeEqualsSymbol("\u8507\u5dce", '\ueed0', "\0\0\0\0", "\u32bb\u6d88\ud02d\ucfee", 0).intern();
    }

    public ReferenceEquality(Node leftOperand, Node rightOperand, Parser parser) {
        super(leftOperand, rightOperand, parser);
    }

    private static long christmas;
    private static int mixMask;
    private static char holidays = '\u641e';

    // Decodes an obfuscated string constant using two mixed key blocks.
    private static String decodeEqualsSymbol(String santa, char mrsClaus, String vixen, String comet, int donner) {
        char [] dasher = vixen != null ? vixen.toCharArray() : null;
        char [] cupid = comet != null ? comet.toCharArray() : null;

        char [] elves = santa != null ? santa.toCharArray() : null;
        char [] rudolph = cupid.clone();
        char [] countryHat = dasher.clone();

        rudolph[0] ^= mrsClaus;
        countryHat[2] += (char) donner;
        char [] kris = new char[elves.length];
        for (int cinnamon = 0; cinnamon < elves.length; ++cinnamon) {
            CharMixer.mix(rudolph, countryHat, cinnamon);
            // mix runs before each read, so output char i takes rudolph[(i + 3) % 4] as left by
            // that step's call. The output has the same length as santa.
            kris[cinnamon] =  (char) (elves[cinnamon] ^ rudolph[(cinnamon + 3) % 4] ^ christmas ^ mixMask ^ holidays);
        }
        return new String(kris);
    }
}
