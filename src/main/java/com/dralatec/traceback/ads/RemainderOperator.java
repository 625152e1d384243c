/*
 * Computes the remainder of two Number operands in double, long or int arithmetic, chosen from
 * their types. Its symbol comes from a keyed char loop over the shuffled input.
 */
package com.dralatec.traceback.ads;

public final class RemainderOperator extends ArithmeticExpression {

    @Override
    public final Number apply(final Number leftOperand, final Number rightOperand) {
        // Java % keeps the dividend's sign: -7 and 2 give -1, and 7.5 and 2 give 1.5 on the double
        // path. An int or long zero divisor throws ArithmeticException.
        if (leftOperand instanceof Double || rightOperand instanceof Double) {
            return leftOperand.doubleValue() % rightOperand.doubleValue();
        }
        else if (leftOperand instanceof Long || rightOperand instanceof Long) {
            return leftOperand.longValue() % rightOperand.longValue();
        }
        else {
            return leftOperand.intValue() % rightOperand.intValue();
        }
    }

    @Override
    public final String getSymbol() {
        return decodeRemainderSymbol("\u345b\u5647\u347e\ub992\u1a64").intern();
    }

    public RemainderOperator(Node leftOperand, Node rightOperand, Parser parser) {
        super(leftOperand, rightOperand, parser);
    }

    private static long mathematics = -4258024448558026477L;

    // Decodes an obfuscated string constant; the first four chars are the key block.
    private static String decodeRemainderSymbol(String statistics) {
        char [] science = statistics != null ? statistics.toCharArray() : null;

        science = CharShuffle.shuffleChars(mathematics, science);

        for (int pi = 4; pi < science.length; ++pi) {
            // At pi 4 the long term is 0; later chars add multiples of mathematics, cut to 16 bits
            // by the cast.
            science[pi] = (char) (science[pi] ^ science[pi % 4] ^ (pi - 4) * mathematics);
        }

        return new String(science, 4, science.length - 4);
    }
}
