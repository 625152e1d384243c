/*
 * Declares the grid arithmetic as ten static methods, covering rows, columns, next positions,
 * shifts and cells for a given width. Each one throws the UnsupportedOperationException that
 * refuse() builds, so a caller gets that exception and never an int.
 */
package com.dralatec.traceback.ads;

/**
 * The character grid of the library's hidden strings. The strings are not recovered, so every
 * step refuses.
 */
final class CharGrid {

    private CharGrid() {
    }

    static int column(int c, int width) {
        throw refuse();
    }

    static int columnOf(int c, int width) {
        throw refuse();
    }

    static int row(int c, int width) {
        throw refuse();
    }

    static int rowOf(int c, int width) {
        throw refuse();
    }

    static int next(int position, int width) {
        throw refuse();
    }

    static int nextPosition(int position, int width) {
        throw refuse();
    }

    static int shift(int position, int width) {
        throw refuse();
    }

    static int cell(int first, int second, int width) {
        throw refuse();
    }

    static int cellIndex(int first, int second, int width) {
        throw refuse();
    }

    static int indexAt(int first, int second, int width) {
        throw refuse();
    }

    /**
     * It returns the exception rather than throwing it, so each int method can end in throw
     * refuse() with no return statement.
     */
    private static UnsupportedOperationException refuse() {
        return new UnsupportedOperationException("the library's strings are hidden; no decoder is shipped");
    }
}
