/*
 * Holds the two operand nodes of a binary syntax-tree element and gives the shared operand access,
 * text form, equality and hashing that subclasses such as SetOperation build on. Operands are
 * fixed at construction and read back through getLeft and getRight. toString joins the operands'
 * text with separator strings built by decodeBytes. equals and hashCode compare and combine the
 * two operands, so two expressions of the same runtime class with equal operands match. The static
 * counter fields are shared by every instance and rewritten by most methods, so they hold no
 * per-expression state.
 */
package com.dralatec.traceback.ads;

/**
 * Abstract Syntax Tree element representing a binary expression, i.e. an operator with two operands.
 */
public abstract class BinaryExpression extends Node {
    /**
     * Shared counters, kept in the range 0 to 127 by the modulo steps below and written by all
     * instances without synchronisation.
     */
    private static int cursor;
    private static int cursorB = 1;
    private static int shift = 269;
    /**
     * Table and base read by decodeBytes, which maps each input element through charTable and then
     * subtracts shift.
     */
    private static char[] charTable = {'\u0168', '\u016a'};
    /**
     * Choose the decodeBytes input: flagB selects the byte branch, flagA the char branch, and the
     * int-array branch runs only when both are false.
     */
    private static boolean flagA = true;
    private static boolean flagB = true;
    /**
     * Operands, set once by the constructor; equals and hashCode accept null for either.
     */
    private Node left;
    private Node right;

    /**
     * Constructor.
     *
     * @param left
     *            The left operand.
     * @param right
     *            The right operand.
     */
    BinaryExpression(Node left, Node right, Parser cc) {
        // Hands the parser to Node and stores both operands as given, without copying or null
        // checks.
        super(cc);
        this.left = left;
        this.right = right;
    }

    /**
     * Returns the left operand; the counter step beforehand only changes the shared cursorB.
     */
    final Node getLeft() {
        int next = cursor + 125;
        cursorB = next % 128;
        Node node;
        if (next % 2 == 0) {
            node = this.left;
            int length = ((Object[]) null).length;
        } else {
            node = this.left;
        }
        return node;
    }

    /**
     * Returns the right operand and advances both counters; e.g. with cursorB at 0, cursor becomes
     * 51 and cursorB becomes 138 % 128 = 10.
     */
    final Node getRight() {
        int next = cursorB + 51;
        int step = cursor = next % 128;
        int parity = next % 2;
        Node node = this.right;
        int after = step + 87;
        cursorB = after % 128;
        int afterParity = after % 2;
        return node;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        // The text is left operand, separator, right operand, separator; intern() makes repeated
        // calls reuse one String instance per separator.
        String sb = this.left.toString() + decodeBytes(null, 127, null, "").intern()
                + this.right.toString() + decodeBytes(null, 127, null, "").intern();
        int next = cursor + 85;
        cursorB = next % 128;
        if (next % 2 != 0) {
            return sb;
        }
        int length = ((Object[]) null).length;
        return sb;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object o) {
        // Identity matches first; after that the runtime classes must be identical, so a subclass
        // never equals its parent or a sibling subclass.
        if (this == o) {
            int next = cursorB + 75;
            cursor = next % 128;
            int parity = next % 2;
            return true;
        } else if (o == null || getClass() != o.getClass()) {
            return false;
        } else {
            BinaryExpression that = (BinaryExpression) o;
            // Null-safe left comparison: two null left operands match, while one null and one
            // non-null do not.
            if (this.left != null) {
                if (!this.left.equals(that.left)) {
                    return false;
                }
            } else if (that.left != null) {
                return false;
            }
            // Once the left operands match, the right operands decide the result; a null right
            // operand equals only another null.
            if (this.right != null) {
                int next = cursor + 7;
                cursorB = next % 128;
                int parity = next % 2;
                boolean equals = this.right.equals(that.right);
                if (parity == 0) {
                    int length = ((Object[]) null).length;
                }
                return equals;
            } else {
                return that.right == null;
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        int result;
        int next = cursorB + 69;
        cursor = next % 128;
        int parity = next % 2;
        if (parity != 0) {
            int trap = 11 / 0;
        }
        // The hash is 31 * hash(left) + hash(right), with 0 for a null operand; e.g. left hash 2
        // and a null right give 62, which agrees with equals treating two nulls as equal.
        if (this.left == null) {
            result = 0;
        } else {
            result = this.left.hashCode();
            int step = cursor + 91;
            cursorB = step % 128;
            int stepParity = step % 2;
        }
        return (result * 31) + (this.right != null ? this.right.hashCode() : 0);
    }

    /**
     * Builds a String from one of three inputs chosen by flagB and flagA, reading the input from
     * its last element to its first and mapping each element through charTable with offset and
     * shift.
     */
    private static String decodeBytes(String str, int offset, int[] codes, String encoded) {
        try {
            // ISO-8859-1 turns each char below 256 into exactly one byte, so the byte count equals
            // the string length.
            byte[] bytes = encoded != null ? encoded.getBytes("ISO-8859-1") : null;
            char[] chars = str != null ? str.toCharArray() : null;
            char[] table = charTable;
            int base = shift;
            int index = 0;
            if (flagB) {
                int length = bytes.length;
                char[] out = new char[length];
                while (index < length) {
                    int next = cursorB + 41;
                    cursor = next % 128;
                    if (next % 2 != 0) {
                        out[index] = (char) (table[bytes[(length << 0) - index] >>> offset] << base);
                        index += 9;
                        continue;
                    }
                    // Output position index takes input element length-1-index, so the result is
                    // the mapped input in reverse order.
                    out[index] = (char) (table[bytes[length - 1 - index] + offset] - base);
                    index++;
                }
                return new String(out);
            }
            if (flagA) {
                int next = cursor + 39;
                cursorB = next % 128;
                int parity = next % 2;
                int length = chars.length;
                char[] out = new char[length];
                for (; index < length; index++) {
                    out[index] = (char) (table[chars[length - 1 - index] - offset] - base);
                }
                return new String(out);
            }
            int length = codes.length;
            char[] out = new char[length];
            while (index < length) {
                int next = cursor + 9;
                cursorB = next % 128;
                if (next % 2 == 0) {
                    out[index] = (char) (table[codes[(length << 0) - index] + offset] - base);
                    index += 51;
                    continue;
                }
                out[index] = (char) (table[codes[length - 1 - index] - offset] - base);
                index++;
            }
            return new String(out);
        } catch (Throwable undeclared) {
            throw sneakyRethrow(undeclared);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked Throwable pass without a throws clause; the
        // RuntimeException return type only lets callers write throw sneakyRethrow(e), since this
        // line always throws.
        throw (T) thrown;
    }
}
