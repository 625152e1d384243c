/*
 * Builds three instance strings and one discarded static string by decoding runs of a byte table,
 * then exposes them through getters and setters; wrap joins the header, a decoded separator and a
 * message. The static block must fill the table and constants before any decode, because
 * decodeString reads byteTable, offset, keyShift and charBase. Every method also steps the shared
 * static counters cursor and mark, which decodeString updates too.
 */
package com.dralatec.traceback.ads;

/**
 * Holds three strings decoded from an embedded table and joins the first
 * of them with a message.
 */
public final class EncodedStrings {
    /**
     * Runs for each new instance after the static block, so the table is already filled. keyEntry
     * -76 plus keyShift 75 gives -1, so the length is read from the table at offset +
     * muddlingKey1, here 932145343 - 932145343 = 0.
     */
    private String header = decodeString(-932145343, (short) 26, -1735035265, -76, (byte) 0).intern();
    /**
     * Same scheme as header; its length byte sits at index 932145343 - 932145319 = 24.
     */
    private String footer = decodeString(-932145319, (short) -119, -1735035265, -76, (byte) 0).intern();
    /**
     * Length byte at index 932145343 - 932145297 = 46.
     */
    private String label = decodeString(-932145297, (short) -58, -1735035253, -76, (byte) 0).intern();

    /**
     * Added to muddlingKey1 to turn each call's key into a table index.
     */
    private static int offset;
    /**
     * Added to keyBase to form the first character; the int sum is cut to its low 16 bits by the
     * char cast.
     */
    private static int charBase;
    // counters stepped on each call; their parity picks the branches below
    private static int cursor = 1;

    private static byte[] byteTable;
    /**
     * Added to keyEntry and to each length entry read from the table.
     */
    private static int keyShift;
    private static short[] shortTable;
    private static int mark;

    static {
        // Must precede every decode: until initTables runs, byteTable and shortTable are both null
        // and offset, keyShift and charBase are 0.
        initTables();

        // The result is interned and dropped; its length byte is at index 62.
        decodeString(-932145281, (short) -107, -1735035320, -76, (byte) 0).intern();

        int i = cursor + 43;
        mark = i % 128;
        int i1 = i % 2;
    }

    /**
     * Joins the header, a decoded separator and the message.
     *
     * @param message - the message to append; null is taken as empty
     * @return the joined string
     */
    public final String wrap(String message) {
        StringBuilder builder = new StringBuilder();
        String string = header;
        // A null header, possible after setHeader(null), is replaced by an empty string below.
        if ((string != null)) {
            int i = cursor + 89;
            mark = i % 128;
            if (((i % 2) != 0)) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            }
        } else {
            int i = mark + 97;
            cursor = i % 128;
            int i1 = i % 2;
            string = "";
        }
        // The separator is decoded again on each call; its length byte is at index 61.
        StringBuilder builder1 = builder.append(string)
                .append(decodeString(-932145282, (short) 88, -1735035322, -76, (byte) 0)
                        .intern());

        if (message != null) {
            int i = mark + 81;
            cursor = i % 128;
            if (((i % 2) == 0)) {
                try {
                    ((EncodedStrings) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            }
        } else {
            // A null message adds nothing rather than the text "null".
            message = "";
        }

        // The result is header, then separator, then message, each possibly empty.
        return builder1.append(message)
                .toString();
    }

    /**
     * get header
     *
     * @return header
     */
    public final String getHeader() {
        int i = cursor + 55;
        mark = i % 128;
        String value;
        if (((i % 2) == 0)) {
            value = header;
        } else {
            value = header;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }

        return value;
    }

    /**
     * get footer
     *
     * @return footer
     */
    public final String getFooter() {
        int i = mark;
        int i1 = i + 75;
        cursor = i1 % 128;
        int i2 = i1 % 2;
        String value = footer;
        int i3 = i + 51;
        cursor = i3 % 128;
        int i4 = i3 % 2;
        return value;
    }

    public final void setHeader(String accountId) {
        int i = cursor + 93;
        mark = i % 128;
        int i1 = i % 2 != 0 ? 0 : 1;
        // Any value, null included, is stored; getHeader then returns it unchanged while wrap
        // treats null as empty.
        header = accountId;
        if ((i1 != 1)) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public final void setFooter(String accountId) {
        int i = mark + 11;
        int step = i % 128;
        cursor = step;
        int i1 = i % 2 == 0 ? 0 : 1;
        // Accepts null as setHeader does.
        footer = accountId;
        if ((i1 != 1)) {
            try {
                int i2 = 62 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }

        step += 21;
        mark = step % 128;
        if ((step % 2) != 0) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public final String getLabel() {
        int i = cursor + 35;
        int step = i % 128;
        mark = step;
        String value;
        if (((i % 2) == 0)) {
            value = label;
        } else {
            value = label;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }

        step += 21;
        cursor = step % 128;
        int i1 = step % 2;
        return value;
    }

    // Decodes one string from the table; when keyEntry gives -1 the length is read from the table too
    private static String decodeString(int muddlingKey1, short muddlingKey2, int keyBase, int keyEntry, byte key) {
        StringBuilder messageBuilder = new StringBuilder();
        int shift = keyShift;
        // For every call in this class -76 + 75 = -1, so the table-length path below is taken.
        int lengthOfString = keyEntry + shift;
        boolean validEncodedString = (lengthOfString == -1);
        if (validEncodedString) {
            if (byteTable != null) {
                // The byte cast wraps the sum into -128..127; a length of zero or less yields an
                // empty string.
                lengthOfString = (byte) (byteTable[offset + muddlingKey1] + shift);
            } else {
                lengthOfString = (short) (shortTable[offset + muddlingKey1] + shift);
            }
        }
        if (lengthOfString > 0) {
            int step = mark + 73;
            cursor = step % 128;
            boolean bool = step % 2 == 0;
            // On an odd step, with base index b = offset + muddlingKey1 and length L, this gives b
            // + L - 2 + 1 = b + L - 1, the last byte of the run.
            int i = (bool ? ((muddlingKey1 + lengthOfString) >> 2) * offset : ((muddlingKey1 + lengthOfString) - 2) + offset) + (validEncodedString ? 1 : 0);
            int j = 1;
            // Only the first character comes from keyBase; each later one is the previous
            // character plus a table-derived delta.
            char current = (char) (keyBase + charBase);
            messageBuilder.append(current);
            while (j < lengthOfString) {
                int next;
                if (byteTable != null) {
                    int step1 = mark + 61;
                    cursor = step1 % 128;
                    boolean bool1 = step1 % 2 == 0;
                    if (bool1) {
                        next = i + 80;
                        current >>>= (byte) (byteTable[i] + muddlingKey2) | key;
                    } else {
                        // Walking down one index per character, the L - 1 later characters use
                        // indexes b + L - 1 down to b + 1, the bytes after the length byte read in
                        // reverse.
                        next = i - 1;
                        short val = (byte) (byteTable[i] + muddlingKey2);
                        // The char addition wraps modulo 65536, so a negative delta lowers the
                        // character.
                        current += val ^ key;
                    }
                } else {
                    next = i - 1;
                    short val = (short) (shortTable[i] + muddlingKey2);
                    current += val ^ key;
                }
                i = next;
                messageBuilder.append(current);
                ++j;
            }
        }
        return messageBuilder.toString();
    }

    // Fills the encoded table and the decoding constants
    static void initTables() {
        byteTable = new byte[] {
                (byte) -51, (byte) -37, (byte) 36, (byte) -89, (byte) -28, (byte) -26, (byte) -30, (byte) 43,
                (byte) -96, (byte) -24, (byte) -23, (byte) -27, (byte) -15, (byte) -33, (byte) -19, (byte) -41,
                (byte) 43, (byte) -26, (byte) -37, (byte) -83, (byte) -23, (byte) -30, (byte) -26, (byte) -14,
                (byte) -53, (byte) 108, (byte) -75, (byte) 56, (byte) 117, (byte) 119, (byte) 115, (byte) -68,
                (byte) 50, (byte) 118, (byte) -122, (byte) 105, (byte) 119, (byte) -119, (byte) -87, (byte) 119,
                (byte) 108, (byte) 62, (byte) 122, (byte) 115, (byte) 119, (byte) -125, (byte) -60, (byte) 56,
                (byte) 112, (byte) -14, (byte) 69, (byte) 119, (byte) -3, (byte) 66, (byte) 60, (byte) 57,
                (byte) 55, (byte) 60, (byte) 60, (byte) 41, (byte) 56, (byte) -74, (byte) -60, (byte) 118,
                (byte) 72, (byte) 120, (byte) 80, (byte) 110, (byte) 125, (byte) 49, (byte) 115, (byte) -105,
                (byte) 74, (byte) 110, (byte) -121, (byte) 76, (byte) -98
        };
        // These three constants are used only inside decodeString.
        charBase = 1735035369;
        keyShift = 75;
        offset = 932145343;
    }

    /**
     * Calls Object.hashCode directly, bypassing any override in a subclass.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
