package com.dralatec.traceback.ads;

/**
 * The S-boxes of BlockCipher. They are part of the key material of the library's hidden strings,
 * which are not recovered: loading this class fails.
 */
final class CipherTables {

    static final CipherTables INSTANCE = refuse();

    final int[][] sBoxes;

    private CipherTables(int[][] sBoxes) {
        this.sBoxes = sBoxes;
    }

    private static CipherTables refuse() {
        throw new UnsupportedOperationException("the library's strings are hidden; no decoder is shipped");
    }
}
