package com.dralatec.traceback.ads;

/**
 * Grid positions for the pair decoding of the library's hidden strings (UnityAdsBridge). The strings
 * are not recovered: every call fails.
 */
final class CipherGrid {

    private CipherGrid() {
    }

    static int row(char c, char size) {
        throw refuse();
    }

    static int column(char c, char size) {
        throw refuse();
    }

    static int next(int position, char size) {
        throw refuse();
    }

    static int cell(int row, int column, char size) {
        throw refuse();
    }

    private static UnsupportedOperationException refuse() {
        return new UnsupportedOperationException("the library's strings are hidden; no decoder is shipped");
    }
}
