/*
 * A Node that wraps one string of text. The constructor interns the text. evaluate turns it into a
 * key, looks that key up through the connector's web view provider and returns the result as a
 * Value. equals, hashCode and toString read the same text field, and decode is a private helper
 * that evaluate uses to build a suffix string.
 */
package com.dralatec.traceback.ads;

public final class TextNode
extends Node {
    private static int offset = 161;
    private static int counter = 1;
    private static int state;
    /**
     * This is set only in the constructor in the shown code, and it is the value that equals
     * compares and hashCode hashes.
     */
    private String text;

    public TextNode(String string, Parser parser) {
        super(parser);
        this.text = StringInterner.intern(string);
    }

    @Override
    public Value evaluate(Scope scope, AdsConnectorListener context) {
        // The text goes through Strings.trimSuffix with a decoded suffix, and the result is the
        // lookup key. The scope argument is never read.
        Value value = new Value(context.getWebViewProvider().lookup(Strings.trimSuffix(this.text, TextNode.decode("", 6, false, 257, 6).intern())));
        int n = counter + 39;
        state = n % 128;
        int n2 = n % 2;
        return value;
    }

    @Override
    public String toString() {
        int start = counter;
        int n = start + 5;
        state = n % 128;
        int parity = n % 2;
        String result = this.text;
        int n2 = start + 29;
        state = n2 % 128;
        if (n2 % 2 != 0) {
            ((TextNode) null).superHashCode();
        }
        return result;
    }

    @Override
    public boolean equals(Object object) {
        int n = counter + 27;
        state = n % 128;
        if (n % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        if (this == object) {
            int n2 = counter + 11;
            state = n2 % 128;
            int n3 = n2 % 2;
            return true;
        }
        // The getClass comparison rejects null and every other type before the cast below.
        if (object == null || this.getClass() != object.getClass()) {
            return false;
        }
        TextNode textNode = (TextNode)object;
        // The comparison is null-safe: a non-null text is compared with String.equals, and a null
        // text matches only a null text in the other node.
        if (this.text != null) {
            n = state + 65;
            counter = n % 128;
            int n4 = n % 2;
            boolean bl = this.text.equals(textNode.text);
            if (n4 == 0) {
                int length = ((Object[]) null).length;
            }
            return bl;
        }
        if (textNode.text != null) {
            return false;
        }
        n = counter + 17;
        state = n % 128;
        return n % 2 == 0;
    }

    @Override
    public int hashCode() {
        int n = counter + 49;
        state = n % 128;
        if (n % 2 != 0) {
            String string = this.text;
            ((TextNode) null).superHashCode();
            if (string != null) {
                return this.text.hashCode();
            }
        } else if (this.text != null) {
            // This agrees with equals, because equal non-null texts give the same String hash.
            return this.text.hashCode();
        }
        int n2 = state + 43;
        counter = n2 % 128;
        if (n2 % 2 != 0) {
            return 0;
        }
        int quotient = 65 / 0;
        return 0;
    }

    // Decodes an obfuscated string by shifting, rotating and optionally reversing its characters.
    private static String decode(String string, int length, boolean reverse, int shift, int rotation) {
        char[] chars = string != null ? string.toCharArray() : null;
        // Each output char is the input char plus shift minus offset. For example, 'A' (65) with
        // shift 257 and offset 161 becomes 161.
        char[] cArray = new char[length];
        for (int index = 0; index < length; index++) {
            int n = counter + 11;
            state = n % 128;
            int parity = n % 2;
            cArray[index] = (char)(chars[index] + shift);
            cArray[index] -= offset;
        }
        // This rotates left by rotation, so abcde with rotation 2 becomes cdeab. The arraycopy
        // calls need rotation to be no larger than length.
        if (rotation > 0) {
            int n = state + 15;
            counter = n % 128;
            int parity = n % 2;
            char[] cArray2 = new char[length];
            System.arraycopy(cArray, 0, cArray2, 0, length);
            System.arraycopy(cArray2, 0, cArray, length - rotation, rotation);
            System.arraycopy(cArray2, rotation, cArray, 0, length - rotation);
        }
        // Reversal runs after rotation, so it reverses the already rotated chars.
        if (reverse) {
            int n = state + 63;
            counter = n % 128;
            int parity = n % 2;
            char[] cArray3 = new char[length];
            for (int index = 0; index < length; index++) {
                int step = counter + 39;
                state = step % 128;
                int stepParity = step % 2;
                cArray3[index] = cArray[length - index - 1];
            }
            cArray = cArray3;
        }
        return new String(cArray);
    }

    /**
     * Returns the superclass hashCode, bypassing the text-based override above.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
