/*
 * Holds the comparison that matches a zero or positive compare result, and builds its symbol from
 * the christmas table by position.
 */
package com.dralatec.traceback.ads;

public final class PositiveCheck extends NonOrderedComparison {

    @Override
    final boolean matchesResult(int result) {
        return result >= 0;
    }

    @Override
    public final String getSymbol() {
		return decodeGreaterSymbol((char) 0, 0, 2).intern();
    }

    public PositiveCheck(Node leftOperand, Node rightOperand, Parser parser) {
        super(leftOperand, rightOperand, parser);
    }

	private static long xmas = -8009545344789928968L;
    private static char[] christmas = {'>', '\ua3c5'};

    // Decodes an obfuscated string constant from the encoded char table.
    private static String decodeGreaterSymbol(char newYear, int toElves, int caroling) {
        char [] noel = new char [caroling];
        for (int cupid = 0; cupid < caroling; ++cupid) {
            // toElves + caroling must not exceed christmas.length, or the read throws. The cast
            // cuts the long product to its low 16 bits.
            noel[cupid] = (char) (christmas[toElves + cupid] ^ xmas * (long) cupid ^ newYear);
        }
        return new String(noel);
    }
}
