/*
 * Divides two Number operands for the expression tree, choosing double, long or int arithmetic
 * from the operand types. getSymbol builds its string with a keyed char loop on each call and
 * interns the result.
 */
package com.dralatec.traceback.ads;

public final class DivideOperator extends ArithmeticExpression {

    @Override
    public final Number apply(final Number leftOperand, final Number rightOperand) {
        // Double takes precedence over Long, which takes precedence over int: 7L and 2.0 give 3.5,
        // while Integers 7 and 2 give 3. The int and long paths throw ArithmeticException on a
        // zero divisor.
        if (leftOperand instanceof Double || rightOperand instanceof Double) {
            return leftOperand.doubleValue() / rightOperand.doubleValue();
        } else if (leftOperand instanceof Long || rightOperand instanceof Long) {
            return leftOperand.longValue() / rightOperand.longValue();
        } else {
            return leftOperand.intValue() / rightOperand.intValue();
        }
    }

    @Override
    public final String getSymbol() {
        return decodeDivideSymbol("\u39b0\u399f\u783e\u30f3\u6c22").intern();
    }

    public DivideOperator(Node leftOperand, Node rightOperand, Parser parser) {
        super(leftOperand, rightOperand, parser);
    }

    private static long symbolKey = -2279254503159029899L;

    // Decodes an obfuscated string constant; the first four chars are the key block.
    private static String decodeDivideSymbol(String encoded) {
        char [] chars = encoded != null ? encoded.toCharArray() : null;
        chars = CharShuffle.shuffleChars(symbolKey, chars);

        for (int index = 4; index < chars.length; ++index) {
            // At index 4 the long term is 0 because (index - 4) is 0; later chars add multiples of
            // symbolKey, cut to 16 bits by the cast.
            chars[index] = (char) (chars[index] ^ chars[index % 4] ^ (index - 4) * symbolKey);
        }

        return new String(chars, 4, chars.length - 4);
    }
}
