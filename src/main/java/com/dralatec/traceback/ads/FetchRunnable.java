package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

final class FetchRunnable extends SafeRunnable {
    private static char gridSize = '\u0004';
    // Obfuscation counters; evenCounter always stays even and oddCounter odd
    private static int evenCounter;
    private static int oddCounter = 1;
    private static char[] alphabet = {};
    final TracebackController outer;
    final boolean skipPackage;
    final String packageName;
    final boolean notifyListener;

    FetchRunnable(TracebackController outer, boolean skipPackage, String packageName, boolean notifyListener) {
        this.outer = outer;
        this.skipPackage = skipPackage;
        this.packageName = packageName;
        this.notifyListener = notifyListener;
    }

    @Override
    public final void safeRun() {
        this.outer.getKeevaStore().getValueAsync(decode((byte) 83, 14, "").intern(), new FetchCallback(this));
        int next = evenCounter + 53;
        oddCounter = next % 128;
        // Opaque branch: the counter parity keeps this from running
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    // Decrypts the string with a character grid, two characters at a time
    private static String decode(byte shift, int length, String s) {
        char[] chars = null;
        if (s != null) {
            int next = evenCounter + 95;
            oddCounter = next % 128;
            chars = s.toCharArray();
            // Opaque branch: the counter parity keeps this from running
            if (next % 2 == 0) {
                ((FetchRunnable) null).superHashCode();
            }
        }
        char[] grid = alphabet;
        char width = gridSize;
        char[] result = new char[length];
        if (length % 2 != 0) {
            length--;
            result[length] = (char) (chars[length] - shift);
        }
        if (length > 1) {
            int next = oddCounter + 99;
            evenCounter = next % 128;
            for (int index = 0; index < length; index += 2) {
                char first = chars[index];
                char second = chars[index + 1];
                if (first == second) {
                    int step = evenCounter + 119;
                    oddCounter = step % 128;
                    result[index] = (char) (first - shift);
                    result[index + 1] = (char) (second - shift);
                } else {
                    int firstColumn = GridCipher.columnOf(first, width);
                    int firstRow = GridCipher.rowOf(first, width);
                    int secondColumn = GridCipher.columnOf(second, width);
                    int secondRow = GridCipher.rowOf(second, width);
                    if (firstRow == secondRow) {
                        int firstShifted = GridCipher.shift(firstColumn, width);
                        int secondShifted = GridCipher.shift(secondColumn, width);
                        result[index] = grid[GridCipher.cellAt(firstShifted, firstRow, width)];
                        result[index + 1] = grid[GridCipher.cellAt(secondShifted, secondRow, width)];
                    } else if (firstColumn == secondColumn) {
                        int step = evenCounter + 95;
                        oddCounter = step % 128;
                        int firstShifted = GridCipher.shift(firstRow, width);
                        int secondShifted = GridCipher.shift(secondRow, width);
                        result[index] = grid[GridCipher.cellAt(firstColumn, firstShifted, width)];
                        result[index + 1] = grid[GridCipher.cellAt(secondColumn, secondShifted, width)];
                    } else {
                        result[index] = grid[GridCipher.cellAt(firstColumn, secondRow, width)];
                        result[index + 1] = grid[GridCipher.cellAt(secondColumn, firstRow, width)];
                        int step = evenCounter + 41;
                        oddCounter = step % 128;
                    }
                }
            }
        }
        String decoded = new String(result);
        int next = oddCounter + 37;
        evenCounter = next % 128;
        return decoded;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
