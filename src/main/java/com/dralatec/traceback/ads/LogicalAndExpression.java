/*
 * Evaluates a short-circuit logical AND, and supplies its operator symbol from encoded int data.
 */
package com.dralatec.traceback.ads;

public final class LogicalAndExpression extends BinaryNode
{
    public LogicalAndExpression(Node left, Node right, Parser parser)
    {
        super(left, right, parser);
    }

    @Override
    public final Value evaluate(Scope scope, AdsConnectorListener context)
    {
        Value target = getLeft().resolve(scope, context);

        // The right operand is resolved only when the left is true, so its side effects and errors
        // are skipped otherwise; a false left gives false.
        boolean result = false;
        if (target.booleanValue())
        {
            result = getRight().resolve(scope, context).booleanValue();
        }
        return new Value(result);
    }

    private static int[] keys;
    static
    {
        keys = new int[]{};
    }

    @Override
    public final String getSymbol()
    {
        // The two ints form one four-char block, and the first two chars are kept. intern makes
        // every call return the same String instance.
        return decodeString(new int[]{ 1388972001, -928020857 }, 2).intern();
    }

    private static String decodeString(int[] data, int length) {
        char[] b_std; char[] wtf;
        // Works on a copy of keys, so whatever BlockCipher.process does to the array never reaches
        // the shared static one.
        int[] keys = LogicalAndExpression.keys.clone();
        char carrier;
        int[] keySet = keys;

        int cycles = 0;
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
        return new String(wtf, 0, length);
    }
}
