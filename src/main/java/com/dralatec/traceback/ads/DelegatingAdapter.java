/*
 * Wraps a single node and forwards evaluation to it, giving a new Value holding null when no node
 * is set. Equality and hashing depend only on the wrapped node, and a null node is allowed.
 * toString appends decoded text after the node, or returns decoded text alone when there is no
 * node. getDelegate exposes the node to code in the same package.
 */
package com.dralatec.traceback.ads;

public class DelegatingAdapter
        extends Expression {

    /**
     * Mask mixed into every decoded char; only its low 16 bits survive the char cast.
     */
    private static long xorKey = -6782309899105074242L;

    private Node delegate;

    public DelegatingAdapter(Node delegate) {
        this.delegate = delegate;
    }

    final Node getDelegate() {
        return delegate;
    }

    @Override
    public Value evaluate(
            final Scope scope,
            final AdsConnectorListener listener) {
        // A missing delegate yields an empty Value rather than null, so callers can always call
        // methods on the result.
        return null != delegate ? delegate.resolve(scope, listener) : new Value(null);
    }

    @Override
    public String toString() {
        return null != delegate ? delegate + decodeString("").intern() : decodeString("").intern();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if ((other == null) || (getClass() != other.getClass())) {
            return false;
        } else {
            DelegatingAdapter that = (DelegatingAdapter) other;
            if (null != delegate) {
                return delegate.equals(that.delegate);
            } else {
                return that.delegate == null;
            }
        }
    }

    @Override
    public int hashCode() {
        return null != delegate ? delegate.hashCode() : 0;
    }

    // The first char is the key for the remaining chars.
    private static String decodeString(String encoded) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        char key = chars[0];
        char[] result = new char[chars.length - 1];
        for (int i = 1; i < chars.length; i++) {
            // Char i is XORed with i times the first char and with xorKey, then written one slot
            // earlier because the key char is skipped.
            result[i - 1] = (char) (chars[i] ^ i * key ^ xorKey);
        }
        return new String(result);
    }

}
