/*
 * Holds the two operand nodes of a binary expression and gives it value-based equality, hashing
 * and a text form that places the symbol each subclass returns from getSymbol between the two
 * operands. equals and hashCode look only at left and right, together with the runtime class, so
 * two instances of the same subclass with equal operands are equal.
 */
package com.dralatec.traceback.ads;

public abstract class BinaryNode extends Node {
    // Keys passed to the pair cipher by decode(String)
    private static final char KEY_0 = '\u95e1';
    private static final char KEY_1 = '\u2639';
    private static final char KEY_2 = '\u3f24';
    private static final char KEY_3 = '\ue04d';

    /**
     * May be null; equals matches a null operand only with another null, and hashCode counts it as
     * 0.
     */
    private Node left;
    private Node right;

    public BinaryNode(Node left, Node right, Parser context) {
        super(context);
        this.left = left;
        this.right = right;
    }

    public final Node getLeft() {
        return left;
    }

    public final Node getRight() {
        return right;
    }

    public abstract String getSymbol();

    @Override
    public String toString() {
        // Each operand is turned into text by its own toString, so a null operand appears as the
        // word null.
        return left
            + decode("").intern() + getSymbol()
            + decode("").intern() + right;
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if(o == null || getClass() != o.getClass()) {
            return false;
        }

        BinaryNode that = (BinaryNode)o;
        if(left != null ? !left.equals(that.left) : that.left != null) {
            return false;
        }
        if(right != null ? !right.equals(that.right) : that.right != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Combines the operand hashes as 31 * hash(left) + hash(right); for example, hashes 2 and
        // 5 give 67.
        int result = left != null ? left.hashCode() : 0;
        result = 31 * result + (right != null ? right.hashCode() : 0);
        return result;
    }

    // Deciphers the input two characters at a time; the first output character holds the length.
    private static String decode(String s) {
        char[] chars = s != null ? s.toCharArray() : null;
        char[] result = new char[chars.length];
        char[] block = new char[2];
        // Reads chars[i + 1] on every pass, so the input length must be even.
        for(int i = 0; i < chars.length; i += 2) {
            block[0] = chars[i];
            block[1] = chars[i + 1];
            CharPairCipher.decrypt(block, KEY_0, KEY_1, KEY_2, KEY_3);
            result[i] = block[0];
            result[i + 1] = block[1];
        }
        // Only length characters from index 1 on are kept; anything after them in the buffer is
        // dropped.
        char length = result[0];
        return new String(result, 1, length);
    }
}
