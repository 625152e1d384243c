/*
 * Wraps a single inner node and delegates evaluation to it unchanged. Equality and hashing go by
 * the inner node, with null handled, and toString surrounds the inner node's text with two decoded
 * strings.
 */
package com.dralatec.traceback.ads;

public final class WrappedExpression extends Node
{
    public WrappedExpression(Node inner, Parser parser)
    {
        super(parser);
        this.inner = inner;
    }

    @Override
    public final Value evaluate(Scope scope, AdsConnectorListener context)
    {
        return inner.resolve(scope, context);
    }

    @Override
    public final String toString()
    {
        // intern makes repeated decodes of the same text return one shared String instance.
        return decodeString("").intern() + inner + decodeString("").intern();
    }

    @Override
    public final boolean equals(Object info)
    {
        if (this == info)
        {
             return true;
        }
        if (info == null || getClass() != info.getClass())
        {
             return false;
        }
        final WrappedExpression versus = (WrappedExpression) info;
        if (inner != null)
        {
             return inner.equals(versus.inner);
        }
        return versus.inner == null;
    }

    @Override
    public final int hashCode()
    {
        return inner != null ? inner.hashCode() : 0;
    }

    private Node inner;

    private static char keyC;
    private static char keyA;
    private static char keyB;
    private static char keyD;
    static
    {
        keyA = '\u3265';
        keyB = '\ue9ca';
        keyC = '\u168c';
        keyD = '\u03ac';
    }

    // Decrypts the chars in pairs; the first decrypted char holds the length
    private static String decodeString(String encoded)
    {
        // encoded must have an even length, because each step reads chars i and i+1.
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        char[] result = new char[chars.length];
        char[] pair = new char[2];
        int i = 0;

        for (; i < chars.length; i += 2)
        {
            pair[0] = chars[i];
            pair[1] = chars[i + 1];
            CharCipher.transform(pair, keyA, keyB, keyD, keyC);
            result[i] = pair[0];
            result[i + 1] = pair[1];
        }

        // For example, if the first decoded char has the value 3, chars 1 to 3 form the result, so
        // that value must not exceed chars.length minus 1.
        return new String(result, 1, result[0]);
    }
}
