/*
 * Holds a literal text that is looked up as a name in the scope when evaluated; equality, hashing
 * and toString all go by that text. A failed lookup is logged and gives a Value holding null.
 */
package com.dralatec.traceback.ads;

public final class StringLiteral extends Node
{
    public StringLiteral(String literal, Parser parser)
    {
        super(parser);
        this.text = StringInterner.intern(literal);
    }

    public final String getText()
    {
        return text;
    }

    @Override
    public final Value evaluate(Scope scope, AdsConnectorListener context)
    {
        Value target = null;

        try
        {
            // The result is the scope's binding for the text, not the text itself.
            target = new Value(scope.lookup(text));
        }
        catch (Exception e)
        {
            ScriptLog.error(context.getTag(), decodeString("", '\u825e', "", "", 0).intern() + this + describe(), e);
            target = new Value(null);
        }

        return target;
    }

    private static long salt;
    private static int keyA;
    private static char keyB;

    @Override
    public final boolean equals(Object other)
    {
        if (this == other)
        {
             return true;
        }
        if (other == null || getClass() != other.getClass())
        {
             return false;
        }
        StringLiteral that = (StringLiteral) other;
        return text.equals(that.text);
    }

    @Override
    public final int hashCode()
    {
        // Agrees with equals, which compares only text, so equal literals hash alike.
        return text != null ? text.hashCode() : 0;
    }

    @Override
    public final String toString()
    {
        return text;
    }

    private String text;

    static
    {
        salt = 2755422083859017433L;
    }

    private static String decodeString(String encoded, char seed, String keyText, String blockText, int shift) {
        char[] block = blockText != null ? blockText.toCharArray() : null;
        char[] key = keyText != null ? keyText.toCharArray() : null;
        char[] content = encoded != null ? encoded.toCharArray() : null;
        // The block and key are cloned so the seed and shift change only this call's copies. block
        // needs four chars and key at least three.
        char[] keyBlock = block.clone();
        char[] compactKey = key.clone();
        int x = 0;
        keyBlock[0] = (char) (keyBlock[0] ^ seed);
        compactKey[2] += shift;

        char[] result = new char[content.length];
        for (; x < content.length; x++) {
            CharMixer.mix(keyBlock, compactKey, x);
            // The XOR is computed as a long because salt is a long, and the char cast keeps only
            // its low 16 bits.
            result[x] =
                    (char) (keyBlock[(x + 3) % 4]
                            ^
                            content[x]
                            ^
                            salt
                            ^
                            keyA
                            ^
                            keyB
                    );
        }

        return new String(result);
    }

}
