/*
 * Evaluates to Boolean true when either child node resolves true, building on the left/right pair
 * and parser kept by BinaryNode. getSymbol produces the operator text by passing decodeTable
 * through decodeString. The static flipCounter and flipState are stepped modulo 128 by these
 * methods and are shared across all instances.
 */
package com.dralatec.traceback.ads;

import java.nio.charset.StandardCharsets;

/**
 *	This class describes node which is true when at least one of its two other nodes is true
 */
public final class NegativeLookahead extends BinaryNode
{
    private static int flipCounter = 1, flipState = 0;

    private static char[] decodeTable = {'>', '|'};

    public NegativeLookahead(Node left, Node right, Parser parser)
    {
        super(left, right, parser);
    }

    @Override
    public final Value evaluate(Scope scope, AdsConnectorListener context)
    {
        boolean result;
        // Right is resolved only when left is false, so with left true the right side is never
        // run; only both false gives false.
        if (!getLeft().resolve(scope, context).booleanValue() && !getRight().resolve(scope, context).booleanValue()) {
            result = false;
            flipState = (flipCounter + 121) % 128;
        } else {
            result = true;
        }
        return new Value(Boolean.valueOf(result));
    }

    @Override
    public final String getSymbol()
    {
        flipState = (flipCounter + 41) % 128;
        String symbol = decodeString(false, new int[]{}, "\0\0").intern();
        int tick = flipState + 87;
        flipCounter = tick % 128;
        if (tick % 2 == 0)
        {
            // throws NullPointerException
            ((NegativeLookahead) null).hashCode();
        }
        return symbol;
    }

    private static String decodeString(boolean reverse, int[] params, String text) {
        // params must carry offset, length, subtrahend and rotation at indexes 0 to 3, and the
        // text bytes give one flag per character.
        final byte[] EXTRA = (text != null ? text.getBytes(StandardCharsets.ISO_8859_1) : null);
        final int OFFSET = params[0],
                  LENGTH = params[1],
                  RANDOM_LENGTH = params[2],
                  SHIFT = params[3];
        final char[] ARRAY = new char[LENGTH];

        System.arraycopy(decodeTable, OFFSET, ARRAY, 0, LENGTH);

        if (EXTRA != null)
        {
            final char[] EXTRA_ARRAY = new char[LENGTH];
            char temp = (char)0;
            // Each char becomes twice the table char, plus one when its flag is 1, minus the
            // previous result, chaining every position to the one before it.
            for (int i = 0; i < LENGTH; i++)
            {
                if (EXTRA[i] == 1)
                {
                    flipCounter = (flipState + 101) % 128;
                    EXTRA_ARRAY[i] = (char)(((ARRAY[i] << 1) + 1) - temp);
                }
                else
                {
                    EXTRA_ARRAY[i] = (char)((ARRAY[i] << 1) - temp);
                }
                temp = EXTRA_ARRAY[i];
            }
            System.arraycopy(EXTRA_ARRAY, 0, ARRAY, 0, LENGTH);
        }

        if (SHIFT > 0)
        {
            final char[] TEMP_RING = new char[LENGTH];
            System.arraycopy(ARRAY, 0, TEMP_RING, 0, LENGTH);
            // Left rotation by SHIFT: LENGTH 4 and SHIFT 1 turn abcd into bcda.
            System.arraycopy(TEMP_RING, 0, ARRAY, LENGTH - SHIFT, SHIFT);
            System.arraycopy(TEMP_RING, SHIFT, ARRAY, 0, LENGTH - SHIFT);
        }

        if (reverse)
        {
            final char[] result = new char[LENGTH];
            for (int i = 0; i < LENGTH; i++)
            {
                result[i] = ARRAY[LENGTH - i - 1];
            }
            flipCounter = (flipState + 81) % 128;
            System.arraycopy(result, 0, ARRAY, 0, LENGTH);
        }

        // Starts at index 1 or 0 by the parity of the counter sum; each step either subtracts
        // RANDOM_LENGTH and advances by one, or, when its own sum is odd, multiplies by SHIFT and
        // jumps 34 places ahead.
        if (RANDOM_LENGTH > 0)
        {
            int tick = flipCounter + 13;
            flipState = tick % 128;
            int start_index = tick % 2 != 0 ? 1 : 0;
            while (start_index < LENGTH)
            {
                int step = flipCounter + 109;
                flipState = step % 128;
                if (step % 2 != 0) {
                    ARRAY[start_index] *= SHIFT;
                    start_index += 34;
                    continue;
                }
                ARRAY[start_index] -= RANDOM_LENGTH;
                start_index++;
            }
        }

        return new String(ARRAY);
    }

}
