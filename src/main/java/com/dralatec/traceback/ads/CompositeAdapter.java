/*
 * Repeats a fallback expression while a fetcher node resolves to true in the given scope and
 * listener context. Each pass checks the fresh result: a ready result ends the loop, an enabled
 * one is returned at once, and otherwise the condition is resolved again. If the loop ends without
 * returning a result, evaluation yields a new Value holding null. equals and hashCode cover both
 * fields and allow nulls, and toString joins the two fields with text decoded from a shared char
 * table.
 */
package com.dralatec.traceback.ads;

public final class CompositeAdapter
        extends Expression {

    private Node fetcher;
    private Expression fallback;

    public CompositeAdapter(
            final Node fetcher,
            final Expression fallback) {
        this.fetcher = fetcher;
        this.fallback = fallback;
    }

    @Override
    public final Value evaluate(
            final Scope scope,
            final AdsConnectorListener listener) {
        // The fetcher is resolved again before every pass, so its result can change what the loop
        // does on the next round.
        while (this.fetcher.resolve(scope, listener).booleanValue()) {
            Value result = this.fallback.evaluate(scope, listener);
            // isReady is tested before isEnabled, so a result that is both ends the loop and falls
            // through to the null Value instead of being returned.
            if (result.isReady()) {
                break;
            }
            if (result.isEnabled()) {
                return result;
            }
        }

        return new Value(null);
    }

    @Override
    public final String toString() {
        return ("" + decodeChars('\ubbde', 0, 7).intern())
                + this.fetcher + decodeChars('\u9f39', 7, 2).intern()
                + this.fallback;
    }

    @Override
    public final boolean equals(final Object that) {
        if (this == that) {
            return true;
        }

        if (that == null
                || this.getClass() != that.getClass()) {
            return false;
        }

        CompositeAdapter adapter = (CompositeAdapter) that;
        if (this.fetcher != null
                ? !this.fetcher.equals(adapter.fetcher)
                : adapter.fetcher != null) {
            return false;
        }
        return this.fallback != null
                ? this.fallback.equals(adapter.fallback)
                : adapter.fallback == null;
    }

    @Override
    public final int hashCode() {
        int result = this.fetcher != null
                ? this.fetcher.hashCode()
                : 0;
        // Uses the usual 31 multiplier, with 0 for a null field, and covers the same two fields as
        // equals so equal objects hash alike.
        result = 31 * result
                + (this.fallback != null
                ? this.fallback.hashCode()
                : 0);

        return result;
    }

    private static String decodeChars(
            final char key,
            final int offset,
            final int length) {
        char[] chars = new char[length];
        for (int j = 0; j < length; ++j) {
            // Char j is keyChars[offset + j] XORed with j times xorKey and with the key char, cut
            // to 16 bits. toString reads slice 0..7 for the prefix and slice 7..9 for the
            // separator.
            chars[j] = (char) (keyChars[offset + j] ^ j * xorKey
                    ^ key);
        }

        return new String(chars);
    }

    private static char[] keyChars = {};

    private static long xorKey;

    static {
        xorKey = 7749423080640623861L;
    }

}
