/*
 * Base for comparisons that only apply to numbers: when the two operands do not both parse as
 * BigDecimal, compareValues throws a RuntimeException naming both values.
 */
package com.dralatec.traceback.ads;

public abstract class NonOrderedComparison extends ComparisonExpression
{
    public NonOrderedComparison(Node left, Node right, Parser parser)
    {
        super(left, right, parser);
    }

    @Override
    final boolean compareValues(Object aValue, Object bValue)
    {
        // ComparisonExpression calls this from inside its catch block, so the exception leaves
        // evaluate instead of producing a Value.
        throw new RuntimeException(decodeString(new int[] {}, 15).intern() + aValue + decodeString(new int[] {}, 5).intern() + bValue);
    }

    private static int[] keys;
    static
    {
        keys = new int[]{};
    }

    private static String decodeString(int[] data, int len) {
        char[] b_std; char[] wtf;
        // The copy keeps the shared static keys untouched by BlockCipher.process. Each pair of
        // ints becomes four chars, and len picks how many of them are kept.
        int[] keys = NonOrderedComparison.keys.clone();
        char carrier;
        int[] keySet = keys;
        int cycles;

        cycles = 0;
        b_std = new char[4];
        wtf = new char[data.length << 1];

        while (cycles < data.length)
        {
            b_std[0] = (char) (data[cycles] >> 16);
            b_std[1] = (char) data[cycles];
            b_std[2] = (char) (data[cycles + 1] >> 16);
            b_std[3] = (char) data[cycles + 1];

            BlockCipher.process(b_std, keySet, false);
            carrier = b_std[0];
            wtf[cycles << 1] = carrier;

            carrier = b_std[1];
            wtf[(cycles << 1) + 1] = carrier;

            carrier = b_std[2];
            wtf[(cycles << 1) + 2] = carrier;

            carrier = b_std[3];
            wtf[(cycles << 1) + 3] = carrier;


            cycles += 2;
        }

        return new String(wtf, 0, len);
    }
}
